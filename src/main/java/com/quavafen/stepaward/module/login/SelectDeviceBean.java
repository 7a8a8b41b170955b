/*
 * Serializable holder for the device list JSON string, so it can travel as an intent extra.
 */
package com.quavafen.stepaward.module.login;

import java.io.Serializable;

/**
 * 登录时账号已绑定多台设备, 服务端返回的设备选择数据
 */
public class SelectDeviceBean implements Serializable {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
