/*
 * Foreground splash that closes itself in onCreate, returning straight to the page beneath it.
 */
package com.quavafen.stepaward.module.lauch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 回到前台时的开屏页；没有开屏广告时直接关闭，回到原页面
 */
public class LaunchAdActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
