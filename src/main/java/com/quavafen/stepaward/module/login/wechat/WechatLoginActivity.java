/*
 * Hosts WechatLoginFragment full screen under a transparent status bar. From onCreate until
 * onDestroy, it connects a WxLoginEventReceiver to that fragment as its LoginCallback. Back
 * presses show a toast and record a stat instead of closing the activity.
 */
package com.quavafen.stepaward.module.login.wechat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quavafen.stepaward.R;
import com.zensaza.app.StringCipher;

import unnamed.StatusBarHelper;

public class WechatLoginActivity extends AppCompatActivity {
    private WxLoginEventReceiver wxLoginEventDispatcher;


    /**
     * Builds a plain explicit intent with no extras; onCreate reads none.
     */
    public static Intent generateLaunchIntent(Context context) {
        return new Intent(context, WechatLoginActivity.class);
    }

    @Override
    public void onBackPressed() {
        Toast.makeText(this, StringCipher.decode(""), Toast.LENGTH_SHORT).show();
        WxLoginStatReporter.reportRetainExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, Color.TRANSPARENT);
        setContentView(R.layout.activity_wechat_login);
        WechatLoginFragment loginFragment = new WechatLoginFragment();
        // commitAllowingStateLoss lets the replace go through even after state has been saved,
        // accepting that the change may be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_root, loginFragment)
                .commitAllowingStateLoss();
        WxLoginStatReporter.reportWxLoginRequest();
        // Receiver callbacks go straight to the fragment instance created above, not through the
        // fragment manager.
        wxLoginEventDispatcher = new WxLoginEventReceiver(this, loginFragment);
        wxLoginEventDispatcher.registerForEvents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate, so the receiver lives exactly as long as this
        // activity.
        wxLoginEventDispatcher.unregisterFromEvents();
    }
}
