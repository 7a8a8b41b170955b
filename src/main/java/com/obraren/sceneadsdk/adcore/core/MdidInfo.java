/*
 * Holds the anonymous device identifier (OAID) and exposes it read-only.
 */
package com.obraren.sceneadsdk.adcore.core;

/**
 * 移动安全联盟（MSA）给出的设备匿名标识
 */
public class MdidInfo {

    private String oaid;

    public String getOaid() {
        return oaid;
    }
}
