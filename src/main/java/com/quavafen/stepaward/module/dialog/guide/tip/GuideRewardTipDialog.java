package com.quavafen.stepaward.module.dialog.guide.tip;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 路由 /main/Dialog/GuideTipRewardDialog
 */
public class GuideRewardTipDialog extends AppCompatActivity {
}
