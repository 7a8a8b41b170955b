/*
 * Launch screen. onCreate starts the main tab prefetch and the withdrawal-qualification query. The
 * query's callback lands in onResult, which opens the main page once and closes this screen.
 * Navigation happens whatever value qualified holds.
 */
package com.quavafen.stepaward.module.lauch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.strategy.RewardConfigManager;

import unnamed.MainTabLoader;

/**
 * 启动页：预取首页tab，查询提现资格后进入首页
 */
public class LaunchActivity extends AppCompatActivity {

    /**
     * Guards against a second navigation if onResult is delivered more than once.
     */
    private boolean navigated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);

        MainTabLoader.initialize(this);
        MainTabLoader.loadTabs();
        RewardConfigManager.INSTANCE.queryWithdrawQualified(new LaunchActivityCallback(this));
    }

    /**
     * 提现资格查询完成（成功或失败）后进入首页
     */
    public void onResult(Boolean qualified) {
        // The callback may arrive off the main thread, so the check and the navigation run on the
        // UI thread.
        runOnUiThread(() -> {
            if (navigated || isFinishing()) {
                return;
            }
            navigated = true;
            ARouter.getInstance().build("/main/MainPage").navigation(this);
            finish();
        });
    }
}
