package com.quavafen.stepaward.module.dialog.newUserVideo;

import com.quavafen.stepaward.module.dialog.guide.start.GuideRewardStartDialog;

/**
 * 路由 /main/Dialog/NewUserVideoRewardDialog：新手看视频领奖，即 NewUserDialog
 */
public class NewUserVideoRewardDialog extends GuideRewardStartDialog {
}
