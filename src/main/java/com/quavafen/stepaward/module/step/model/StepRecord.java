/*
 * Step sample built for each accepted step event and serialized to JSON for reporting.
 */
package com.quavafen.stepaward.module.step.model;

import com.zensaza.app.StringCipher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 步数统计数据
 * </p>
 *
 */

public class StepRecord {

    /**
     * 传感器上报步数
     */
    public int sensorSteps;

    /**
     * 今日已走步数
     */
    public int todaySteps;

    public Long lastReportTime;

    /**
     * 当前时间
     */
    public Long timestamp;

    public String extraInfo;

    /**
     * The timestamps are boxed, and JSONObject.put with a null value removes the key, so a null
     * lastReportTime or extraInfo is simply left out. A JSONException stops the filling, and the
     * fields written so far are returned.
     */
    public String toJsonString() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringCipher.decode(""), todaySteps);
            obj.put(StringCipher.decode(""), sensorSteps);
            obj.put(StringCipher.decode(""), timestamp);
            obj.put(StringCipher.decode(""), lastReportTime);
            obj.put(StringCipher.decode(""), extraInfo);
        } catch (JSONException e) {
            //ignore
        }
        return obj.toString();
    }


}
