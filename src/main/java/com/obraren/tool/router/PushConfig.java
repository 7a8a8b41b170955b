/*
 * Holder of per-vendor push credentials: an app id and key for two vendors and a key and secret
 * for a third. It has only getters and no constructor arguments, so every getter returns null
 * unless the fields are filled from outside this class.
 */
package com.obraren.tool.router;

/**
 * 各厂商推送的应用标识与密钥
 */
public class PushConfig {

    private String xiaomiAppId;
    private String xiaomiAppKey;
    private String meizuAppId;
    private String meizuAppKey;
    private String oppoAppKey;
    private String oppoAppSecret;

    public String getXiaomiAppId() {
        return xiaomiAppId;
    }

    public String getXiaomiAppKey() {
        return xiaomiAppKey;
    }

    public String getMeizuAppId() {
        return meizuAppId;
    }

    public String getMeizuAppKey() {
        return meizuAppKey;
    }

    public String getOppoAppKey() {
        return oppoAppKey;
    }

    public String getOppoAppSecret() {
        return oppoAppSecret;
    }
}
