/*
 * Posts to an endpoint built by ApiRequestFactory.buildUrl and delivers the result to the caller's
 * IResponse as an Integer.
 */
package unnamed;

import com.obraren.tool.network.ApiRequestFactory;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.response.IResponse;
import com.zensaza.app.StringCipher;

/**
 * 向服务端取当前配置的版本号
 */
public class ConfigApi {

    public static void request(IResponse<Integer> response) {
        NetworkClient.post(ApiRequestFactory.buildUrl(StringCipher.decode("")))
                .execute(response);
    }
}
