/*
 * Reuses the sign-in result screen but takes the coin amount from a SignInfo that fastjson parses
 * from the config extra, passing it to SignInViewModel.getTodayReward.
 */
package com.quavafen.stepaward.module.dialog.signAward;

import com.alibaba.fastjson.JSON;
import com.quavafen.stepaward.module.content.beans.SignInfo;
import com.quavafen.stepaward.module.content.manager.SignInViewModel;
import com.quavafen.stepaward.module.dialog.sign.SignInResultDialogActivity;

/**
 * 路由 /main/Dialog/SignAwardDialog：按签到配置显示今天的签到奖励
 */
public class SignAwardDialogActivity extends SignInResultDialogActivity {

    @Override
    protected int rewardCoin() {
        SignInfo signInfo = JSON.parseObject(getIntent().getStringExtra("config"), SignInfo.class);
        // If parsing yields null, this returns 0, so the screen shows "+0" without calling
        // getTodayReward.
        return signInfo == null ? 0 : SignInViewModel.getTodayReward(signInfo);
    }
}
