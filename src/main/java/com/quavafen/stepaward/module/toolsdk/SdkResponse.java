/*
 * Holds one configuration entry with a business code, a variable value and an audience id, filled
 * through setters, and turns the value into an on/off switch by comparing it with a fixed string.
 */
package com.quavafen.stepaward.module.toolsdk;

import androidx.annotation.Keep;

import com.zensaza.app.ConfigStrings;

@Keep
public class SdkResponse {

    private String businessCode;
    private String variableValue;
    private String audienceId;

    private static final String ENABLE = ConfigStrings.get("");
    private static final String DISABLE = ConfigStrings.get("");

    public SdkResponse() {
    }

    public String getAudienceId() {
        return audienceId;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public String getVariableValue() {
        return variableValue;
    }

    public boolean isSwitchEnable() {
        // Returns true only on an exact, case-sensitive match with ENABLE, so null or any other
        // value reads as off.
        return ENABLE.equals(variableValue);
    }

    public void setAudienceId(String audienceId) {
        this.audienceId = audienceId;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public void setVariableValue(String variableValue) {
        this.variableValue = variableValue;
    }

    @Override
    public String toString() {
        // Builds the text by joining labels from ConfigStrings with the three field values, each
        // value followed by a quote, and ends with a closing brace.
        return ConfigStrings.get("") + businessCode + '\'' +
                ConfigStrings.get("") + variableValue + '\'' +
                ConfigStrings.get("") + audienceId + '\'' +
                '}';
    }
}
