/*
 * Carries the profile-page user data: a coin count, a flag for the invite-code button, a list of
 * activity entries, a withdraw-failure message and a pop-up title and body. The nested
 * MyViewConfig pairs a title with an icon string for each entry. Everything is plain storage with
 * no validation, so each field holds exactly what was last set, including null.
 */
package com.quavafen.stepaward.business.net.bean.account;

import java.util.List;

/**
 * 我的页面的用户信息
 */
public class UserInfo {

    /**
     * Coin balance as an int; 0 before it is set.
     */
    private int coin;
    private boolean showInvitedCodeButton;
    /**
     * Stored by reference, not copied; null unless set, so code that iterates it must guard
     * against null.
     */
    private List<MyViewConfig> myViewConfigList;
    private String withdrawFailureContent;
    private String popUpTitle;
    private String popUpContent;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public boolean isShowInvitedCodeButton() {
        return showInvitedCodeButton;
    }

    public void setShowInvitedCodeButton(boolean showInvitedCodeButton) {
        this.showInvitedCodeButton = showInvitedCodeButton;
    }

    public List<MyViewConfig> getMyViewConfigList() {
        return myViewConfigList;
    }

    public void setMyViewConfigList(List<MyViewConfig> myViewConfigList) {
        this.myViewConfigList = myViewConfigList;
    }

    public String getWithdrawFailureContent() {
        return withdrawFailureContent;
    }

    public void setWithdrawFailureContent(String withdrawFailureContent) {
        this.withdrawFailureContent = withdrawFailureContent;
    }

    public String getPopUpTitle() {
        return popUpTitle;
    }

    public void setPopUpTitle(String popUpTitle) {
        this.popUpTitle = popUpTitle;
    }

    public String getPopUpContent() {
        return popUpContent;
    }

    public void setPopUpContent(String popUpContent) {
        this.popUpContent = popUpContent;
    }

    /**
     * 我的页面的活动入口
     */
    public static class MyViewConfig {

        private String title;
        /**
         * Plain string; nothing here checks whether it is a URL or some other kind of icon
         * reference.
         */
        private String icon;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
