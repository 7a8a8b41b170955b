/*
 * Callback pair for a reward dialog: reward granted, and dismissal with a cancel flag.
 */
package com.quavafen.stepaward.module.main.dialog;

public interface AwardCallback {

    void onReward();

    void onDismiss(boolean cancel);
}
