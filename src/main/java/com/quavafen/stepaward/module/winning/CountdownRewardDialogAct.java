/*
 * Shows a reward dialog screen with the coins granted when a countdown ends and, if present, an
 * extra coin amount. The values arrive as route extras that ARouter injects, and tapping the close
 * view finishes the screen.
 */
package com.quavafen.stepaward.module.winning;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.R;

/**
 * 倒计时奖励弹窗，路由 /main/activity/CountdownRewardDialogAct：倒计时结束得到的金币与额外金币
 */
public class CountdownRewardDialogAct extends AppCompatActivity {

    @Autowired
    int type;
    @Autowired
    int coinNum;
    @Autowired
    int doubleNum;
    @Autowired
    String activityEnter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the fields are read below. Otherwise coinNum and doubleNum
        // keep their default value of 0.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.dialog_reward_coin);
        ((TextView) findViewById(R.id.tv_reward_coin)).setText("+" + coinNum);
        if (doubleNum > 0) {
            ((TextView) findViewById(R.id.tv_reward_extra_coin)).setText("+" + doubleNum);
        }
        findViewById(R.id.tv_reward_close).setOnClickListener(v -> finish());
    }
}
