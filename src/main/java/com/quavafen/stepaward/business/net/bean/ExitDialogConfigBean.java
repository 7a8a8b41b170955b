/*
 * Holds the exit-retention dialog settings as a plain getter and setter bean. Its one field nests
 * a RetainActivitiesConfigBean with an image URL, a jump title, jump content and a jump URL. Both
 * classes carry @Keep, so code shrinking keeps their names and accessors.
 */
package com.quavafen.stepaward.business.net.bean;

import androidx.annotation.Keep;

/**
 * 退出挽留弹窗配置
 */
@Keep
public class ExitDialogConfigBean {

    /**
     * Null until set, so callers must check it before reading the nested strings, which are null
     * by default.
     */
    private RetainActivitiesConfigBean retainActivitiesConfig;

    public RetainActivitiesConfigBean getRetainActivitiesConfig() {
        return retainActivitiesConfig;
    }

    public void setRetainActivitiesConfig(RetainActivitiesConfigBean retainActivitiesConfig) {
        this.retainActivitiesConfig = retainActivitiesConfig;
    }

    @Keep
    public static class RetainActivitiesConfigBean {

        private String imgUrl;
        private String jumpTitle;
        private String jumpContent;
        private String jumpUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getJumpTitle() {
            return jumpTitle;
        }

        public void setJumpTitle(String jumpTitle) {
            this.jumpTitle = jumpTitle;
        }

        public String getJumpContent() {
            return jumpContent;
        }

        public void setJumpContent(String jumpContent) {
            this.jumpContent = jumpContent;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }
}
