package com.quavafen.stepaward.module.winning;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 倒计时奖励弹窗，路由 /main/activity/CountdownRewardDialogAct
 */
public class CountdownRewardDialogAct extends AppCompatActivity {

    int type;
    int coinNum;
    int doubleNum;
    String activityEnter;
}
