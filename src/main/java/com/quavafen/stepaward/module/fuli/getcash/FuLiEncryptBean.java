/*
 * Plain mutable holder for one ad result: an eCPM value with a success flag, a timestamp and four
 * string identifiers, read and written only through its getters and setters.
 */
package com.quavafen.stepaward.module.fuli.getcash;

import androidx.annotation.Keep;

@Keep
public class FuLiEncryptBean {
    /**
     * Numeric fields start at 0 and the boolean at false until their setters run; the strings
     * start as null.
     */
    private double ecpm;
    private boolean isEcpmSuccess;
    private long timestamp;
    private String sourceId;
    private String adCodeId;
    private String adId;
    private String sourceSessionId;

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

    public void setAdCodeId(String adCodeId) {
        this.adCodeId = adCodeId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    /**
     * The setter and getter drop the "is" of the field name, so the accessor-based property is
     * ecpmSuccess while the field is isEcpmSuccess.
     */
    public void setEcpmSuccess(boolean ecpmSuccess) {
        isEcpmSuccess = ecpmSuccess;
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
}
