/*
 * Mutable holder for the user fields taken from WeChat authorization: avatar url, nickname, openId
 * and unionId, each a nullable string with no checks.
 */
package com.obraren.sceneadsdk.base.wx;

/**
 * 微信授权拿到的用户信息
 */
public class WxUserInfo {

    private String iconUrl;
    private String nickName;
    /**
     * openId and unionId are stored as given; nothing here checks that they are present or
     * consistent with each other.
     */
    private String openId;
    private String unionId;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
