/*
 * Serializable value for one share: content and platform type codes, title, detail text, URL and
 * share code. toString prints only the two type codes and the title, so detail, url and shareCode
 * stay out of any log line built from it.
 */
package com.quavafen.stepaward.business.share;

import java.io.Serializable;

/**
 * 分享的内容
 */
public class ShareBean implements Serializable {

    private int contentType;
    /**
     * ShareManager treats 2 as the WeChat Moments target; any other value, including the default
     * 0, shares to a WeChat friend.
     */
    private int platformType;
    private String title;
    private String detail;
    private String url;
    private String shareCode;

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    @Override
    public String toString() {
        return "ShareBean{contentType=" + contentType + ", platformType=" + platformType + ", title=" + title + "}";
    }
}
