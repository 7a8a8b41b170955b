package com.quavafen.stepaward.module.setting;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 设置页，路由 /main/SettingPage
 */
public class SettingActivity extends AppCompatActivity {

    /**
     * 调试时手动设置的ecpm，大于0时替代广告返回的ecpm
     */
    public static double customEcpm;
}
