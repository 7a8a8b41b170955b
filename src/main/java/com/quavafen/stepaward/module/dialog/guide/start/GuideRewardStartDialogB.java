package com.quavafen.stepaward.module.dialog.guide.start;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 路由 /main/Dialog/GuideRewardStartDialogB
 */
public class GuideRewardStartDialogB extends AppCompatActivity {
}
