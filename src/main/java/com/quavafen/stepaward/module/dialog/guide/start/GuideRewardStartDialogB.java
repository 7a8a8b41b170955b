package com.quavafen.stepaward.module.dialog.guide.start;

/**
 * 路由 /main/Dialog/GuideRewardStartDialogB：B 组的后续弹窗由 NewUserDialog 按实验选择
 */
public class GuideRewardStartDialogB extends GuideRewardStartDialog {
}
