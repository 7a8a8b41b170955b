/*
 * Mutable settings holder for a coin-winning dialog, made of three flags, a coin count and five
 * strings, each reached only through its getter and setter with no validation. @Keep stops code
 * shrinking from removing or renaming the class, so its member names survive release builds.
 */
package com.quavafen.stepaward.module.winning.bean;

import androidx.annotation.Keep;

@Keep
public class CoinWinningDialogConfigBean {

    /**
     * The three flags start false and coinNumber starts at 0 until their setters are called.
     */
    private boolean rewardDialog;
    private boolean loadHighPrice;
    private boolean hideMultipleButton;
    /**
     * Any int is accepted, including zero or a negative value.
     */
    private int coinNumber;
    /**
     * These string fields start null, so callers reading them must handle an unset value.
     */
    private String flowPosition;
    private String closeDialogPosition;
    private String videoPosition;
    private String from;
    private String taskId;

    public String getCloseDialogPosition() {
        return closeDialogPosition;
    }

    public int getCoinNumber() {
        return coinNumber;
    }

    public String getFlowPosition() {
        return flowPosition;
    }

    public String getFrom() {
        return from;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getVideoPosition() {
        return videoPosition;
    }

    public boolean isHideMultipleButton() {
        return hideMultipleButton;
    }

    public boolean isLoadHighPrice() {
        return loadHighPrice;
    }

    public boolean isRewardDialog() {
        return rewardDialog;
    }

    public void setCloseDialogPosition(String closeDialogPosition) {
        this.closeDialogPosition = closeDialogPosition;
    }

    public void setCoinNumber(int coinNumber) {
        this.coinNumber = coinNumber;
    }

    public void setFlowPosition(String flowPosition) {
        this.flowPosition = flowPosition;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setHideMultipleButton(boolean hideMultipleButton) {
        this.hideMultipleButton = hideMultipleButton;
    }

    public void setLoadHighPrice(boolean loadHighPrice) {
        this.loadHighPrice = loadHighPrice;
    }

    public void setRewardDialog(boolean rewardDialog) {
        this.rewardDialog = rewardDialog;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setVideoPosition(String videoPosition) {
        this.videoPosition = videoPosition;
    }
}
