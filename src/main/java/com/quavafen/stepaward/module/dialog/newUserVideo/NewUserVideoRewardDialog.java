package com.quavafen.stepaward.module.dialog.newUserVideo;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 路由 /main/Dialog/NewUserVideoRewardDialog
 */
public class NewUserVideoRewardDialog extends AppCompatActivity {
}
