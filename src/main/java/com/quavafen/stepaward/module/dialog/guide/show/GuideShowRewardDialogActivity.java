/*
 * Keeps GuideRewardStartDialog's lifecycle and close-event handling, and only swaps the dialog it
 * shows for a NewUserDoubleDialog given the reward extra.
 */
package com.quavafen.stepaward.module.dialog.guide.show;

import android.app.Dialog;

import com.quavafen.stepaward.module.dialog.guide.newUser.NewUserDoubleDialog;
import com.quavafen.stepaward.module.dialog.guide.start.GuideRewardStartDialog;

/**
 * 路由 /main/Dialog/GuideShowRewardDialog：展示奖励并可翻倍
 */
public class GuideShowRewardDialogActivity extends GuideRewardStartDialog {

    @Override
    protected Dialog createGuideDialog() {
        return new NewUserDoubleDialog(this, getReward());
    }
}
