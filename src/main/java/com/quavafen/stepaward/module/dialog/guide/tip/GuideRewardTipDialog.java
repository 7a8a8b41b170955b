/*
 * Uses GuideRewardStartDialog's lifecycle and close handling but shows a NewUserWithDrawDialog
 * built with the reward from getReward.
 */
package com.quavafen.stepaward.module.dialog.guide.tip;

import android.app.Dialog;

import com.quavafen.stepaward.module.dialog.guide.newUser.NewUserWithDrawDialog;
import com.quavafen.stepaward.module.dialog.guide.start.GuideRewardStartDialog;

/**
 * 路由 /main/Dialog/GuideTipRewardDialog：提示奖励可提现
 */
public class GuideRewardTipDialog extends GuideRewardStartDialog {

    @Override
    protected Dialog createGuideDialog() {
        return new NewUserWithDrawDialog(this, getReward());
    }
}
