/*
 * Holds one ad callback result (status code, eCPM, ad id, encrypted data and error message) with
 * plain getters and setters.
 */
package com.quavafen.stepaward.business.risk.ecmp;

import com.zensaza.app.StringCipher;

/**
 * 广告回调实体类
 */

public class EcpmCallbackBean {

    private int code;
    private double ecpm;
    private String adId;
    /**
     * 加密数据
     */
    private String signE;

    private String error_message;


    public String getAdId() {
        return adId;
    }

    public int getCode() {
        return code;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getError_message() {
        return error_message;
    }

    public String getSignE() {
        return signE;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public void setSignE(String signE) {
        this.signE = signE;
    }

    @Override
    public String toString() {
        // Joins every field into one string, adding a closing quote after adId, signE and
        // error_message and a closing brace at the end.
        return StringCipher.decode("") +
                code +
                StringCipher.decode("") + ecpm +
                StringCipher.decode("") + adId + '\'' +
                StringCipher.decode("") + signE + '\'' +
                StringCipher.decode("") + error_message + '\'' +
                '}';
    }
}
