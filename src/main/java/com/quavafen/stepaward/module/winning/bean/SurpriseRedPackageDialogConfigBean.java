/*
 * Mutable holder for four string settings, flowPosition, closeDialogPosition, videoPosition and
 * from, read and written through plain accessors; @Keep preserves the class and its members under
 * code shrinking.
 */
package com.quavafen.stepaward.module.winning.bean;

import androidx.annotation.Keep;

@Keep
public class SurpriseRedPackageDialogConfigBean {

    /**
     * Every field starts null, and no setter rejects null or empty values.
     */
    private String flowPosition;
    private String closeDialogPosition;
    private String videoPosition;
    private String from;

    public String getCloseDialogPosition() {
        return closeDialogPosition;
    }

    public String getFlowPosition() {
        return flowPosition;
    }

    public String getFrom() {
        return from;
    }

    public String getVideoPosition() {
        return videoPosition;
    }

    public void setCloseDialogPosition(String closeDialogPosition) {
        this.closeDialogPosition = closeDialogPosition;
    }

    public void setFlowPosition(String flowPosition) {
        this.flowPosition = flowPosition;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setVideoPosition(String videoPosition) {
        this.videoPosition = videoPosition;
    }
}
