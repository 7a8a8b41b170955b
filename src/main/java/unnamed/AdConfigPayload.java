/*
 * Fastjson-bound holder for a "token" string and an "adsLots" string list.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AdConfigPayload {
    @JSONField(name = "token")
    public String token;
    @JSONField(name = "adsLots")
    public List<String> adsLots;
}
