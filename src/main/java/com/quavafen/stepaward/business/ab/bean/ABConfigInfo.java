/*
 * Plain data holder for one configuration record: product id, description, config data as a raw
 * string, series, device letter, status and result code. Each field has a getter and setter with
 * no checks. @Keep stops code shrinking from removing or renaming the class, so its field and
 * member names stay as written.
 */
package com.quavafen.stepaward.business.ab.bean;

import androidx.annotation.Keep;

@Keep
public class ABConfigInfo {
    /**
     * Unset int fields read as 0 and unset String fields as null, so a missing value cannot be
     * told apart from an explicit 0.
     */
    private int id;
    /**
     * 配置对应产品ID
     */
    private String prdId;
    /**
     * 配置描述
     */
    private String desc;
    /**
     * 配置数据
     */
    private String configData;
    private int prdSeries;
    private String deviceLastLetter;
    /**
     * 配置状态
     */
    private int status;
    /**
     * 返回码
     */
    private int code;

    public int getCode() {
        return code;
    }

    public String getConfigData() {
        return configData;
    }

    public String getDesc() {
        return desc;
    }

    public String getDeviceLastLetter() {
        return deviceLastLetter;
    }

    public int getId() {
        return id;
    }

    public String getPrdId() {
        return prdId;
    }

    public int getPrdSeries() {
        return prdSeries;
    }

    public int getStatus() {
        return status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setConfigData(String configData) {
        this.configData = configData;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDeviceLastLetter(String deviceLastLetter) {
        this.deviceLastLetter = deviceLastLetter;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrdId(String prdId) {
        this.prdId = prdId;
    }

    public void setPrdSeries(int prdSeries) {
        this.prdSeries = prdSeries;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
