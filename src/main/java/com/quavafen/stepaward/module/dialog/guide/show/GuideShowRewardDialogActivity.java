package com.quavafen.stepaward.module.dialog.guide.show;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 路由 /main/Dialog/GuideShowRewardDialog
 */
public class GuideShowRewardDialogActivity extends AppCompatActivity {
}
