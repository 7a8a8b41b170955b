/*
 * Holds one ad result's eCPM, timestamp, ad, ad code, source and source session ids, and whether
 * eCPM was obtained successfully, through plain getters and setters. @Keep marks the class to be
 * kept as written when the build shrinks code.
 */
package com.quavafen.stepaward.business.risk.ecmp;

import androidx.annotation.Keep;

import com.zensaza.app.StringCipher;

/**
 * 广告回调结果的加密数据实体类
 */
@Keep
public class EncryptBean {

    private double ecpm;
    private long timestamp;
    private String adId;
    private String adCodeId;
    private String sourceId;
    private String sourceSessionId;
    /**
     * The setter is setEcpmSuccess and the getter isEcpmSuccess, not the usual names derived from
     * this field.
     */
    private boolean isEcpmSuccess;

    public void setAdCodeId(String adCodeId) {
        this.adCodeId = adCodeId;
    }

    public void setEcpmSuccess(boolean ecpmSuccess) {
        isEcpmSuccess = ecpmSuccess;
    }

    public String getAdCodeId() {
        return adCodeId;
    }

    public String getAdId() {
        return adId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceSessionId() {
        return sourceSessionId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isEcpmSuccess() {
        return isEcpmSuccess;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceSessionId(String sourceSessionId) {
        this.sourceSessionId = sourceSessionId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }


    @Override
    public String toString() {
        // Lists every field in one string, adding a closing quote after each of the four string
        // fields and a closing brace at the end.
        return StringCipher.decode("") +
                ecpm +
                StringCipher.decode("") + timestamp +
                StringCipher.decode("") + adId + '\'' +
                StringCipher.decode("") + adCodeId + '\'' +
                StringCipher.decode("") + sourceId + '\'' +
                StringCipher.decode("") + sourceSessionId + '\'' +
                StringCipher.decode("") + isEcpmSuccess +
                '}';
    }
}
