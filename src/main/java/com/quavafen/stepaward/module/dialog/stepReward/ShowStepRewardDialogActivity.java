package com.quavafen.stepaward.module.dialog.stepReward;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 路由 /main/Dialog/ShowStepRewardDialogActivity
 */
public class ShowStepRewardDialogActivity extends AppCompatActivity {
}
