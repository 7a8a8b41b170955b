package com.quavafen.stepaward.module.dialog.videoReward;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 路由 /main/Dialog/VideoDialogPage
 */
public class VideoDialogRewardActivity extends AppCompatActivity {
}
