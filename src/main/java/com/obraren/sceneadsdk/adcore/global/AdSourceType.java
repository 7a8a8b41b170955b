/*
 * Maps each ad kind to the numeric adType used in position configuration, for example REWARD_VIDEO
 * to 11.
 */
package com.obraren.sceneadsdk.adcore.global;

/**
 * 广告类型，type 为广告位配置里的 adType
 */
public enum AdSourceType {
    SPLASH(2),
    FEED(3),
    BANNER(7),
    INTERACTION(10),
    REWARD_VIDEO(11),
    FULL_VIDEO(14);

    private final int type;

    AdSourceType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
