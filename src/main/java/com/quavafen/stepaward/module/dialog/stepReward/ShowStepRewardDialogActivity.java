/*
 * Builds a StepRewardDialog from the code, type and coinId extras, with the two ints defaulting to
 * 0. It shows the dialog and finishes the activity when the listener reports onDismiss, so the
 * activity stays open only as long as the dialog.
 */
package com.quavafen.stepaward.module.dialog.stepReward;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 路由 /main/Dialog/ShowStepRewardDialogActivity：看视频领步数奖励的弹窗，弹窗关闭时页面也关闭
 */
public class ShowStepRewardDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StepRewardDialog dialog = new StepRewardDialog(this, getIntent().getIntExtra("code", 0),
                getIntent().getIntExtra("type", 0), getIntent().getStringExtra("coinId"));
        dialog.setListener(new StepRewardDialog.StepRewardListener() {
            @Override
            public void onVideoFinish() {
            }

            @Override
            public void onDismiss() {
                finish();
            }
        });
        dialog.show();
    }
}
