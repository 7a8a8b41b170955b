/*
 * Mutable event pairing a type string with a JSON payload. Both start null until their setters
 * run.
 */
package com.quavafen.stepaward.business.event;

import org.json.JSONObject;

public class DataEvent {

    private String type;
    private JSONObject data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
