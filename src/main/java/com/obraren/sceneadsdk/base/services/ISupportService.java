/*
 * Entry points a module supplies for the sign-in dialog, the Jdd dialog with award coin and time,
 * the SignFuli activity and the withdraw activity.
 */
package com.obraren.sceneadsdk.base.services;

import android.content.Context;
import android.content.Intent;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

/**
 * 业务模块对 SDK 提供的页面、弹窗入口
 */
public interface ISupportService {
    void showSignInDialog(String json, SceneAdPath adPath);

    void openJddDialog(Context context, int awardCoin, int awardTime, SceneAdPath adPath);

    void openSignFuliActivity(Context context, Intent intent);

    void launchWithdrawActivity(Context context);
}
