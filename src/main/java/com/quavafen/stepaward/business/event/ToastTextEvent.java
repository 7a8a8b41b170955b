/*
 * Immutable event holding dialog text and common content. Both are fixed at construction and may
 * be null.
 */
package com.quavafen.stepaward.business.event;

public class ToastTextEvent {

    private final String dialog;
    private final String commonContent;

    public ToastTextEvent(String dialog, String commonContent) {
        this.dialog = dialog;
        this.commonContent = commonContent;
    }

    public String getDialog() {
        return dialog;
    }

    public String getCommonContent() {
        return commonContent;
    }
}
