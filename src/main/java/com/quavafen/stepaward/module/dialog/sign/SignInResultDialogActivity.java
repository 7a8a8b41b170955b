/*
 * Shows the rewardCoin amount prefixed with "+", and an "x" multiplier only when the multiple
 * extra is above 1; the close view finishes the activity. rewardCoin is the hook subclasses
 * override to get the amount from somewhere else.
 */
package com.quavafen.stepaward.module.dialog.sign;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quavafen.stepaward.R;

/**
 * 路由 /main/Dialog/SignInResultDialog：签到得到的金币
 */
public class SignInResultDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reward_coin);
        ((TextView) findViewById(R.id.tv_reward_coin)).setText("+" + rewardCoin());
        // A missing extra defaults to 0. So multiple 3 sets "x3", while 0 or 1 leaves
        // tv_reward_extra_coin as the layout defines it.
        int multiple = getIntent().getIntExtra("multiple", 0);
        if (multiple > 1) {
            ((TextView) findViewById(R.id.tv_reward_extra_coin)).setText("x" + multiple);
        }
        findViewById(R.id.tv_reward_close).setOnClickListener(v -> finish());
    }

    protected int rewardCoin() {
        return getIntent().getIntExtra("rewardCoin", 0);
    }
}
