/*
 * Single-method sink: implementers receive a JSONObject through report() and decide where it goes.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 统计批量上报的出口：收到拼好的一批事件
 */
public interface StatsConfig {

    void report(JSONObject json);
}
