/*
 * Login host. onCreate picks one of three login fragments from the intent extras and registers for
 * LoginEvent. A success event then routes to the targetUri query parameter of the URI that ARouter
 * used to open this screen. The registration is undone in onDestroy.
 */
package com.quavafen.stepaward.module.login;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.business.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 登录页，路由 /account/login：delay 时延时关闭的登录页，from 时带来源的登录页，否则不带UI直接微信授权；
 * 登录成功后打开拦截时带来的 targetUri
 */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long delay = getIntent().getLongExtra("delay", 0L);
        String from = getIntent().getStringExtra("from");
        Fragment fragment;
        // delay wins over from: an intent with delay 500 and a from value still gets the delay
        // fragment.
        if (delay > 0) {
            fragment = LoginFragmentWithDelay.newInstance(delay);
        } else if (!TextUtils.isEmpty(from)) {
            fragment = LoginFragmentWithFrom.newInstance(true, from);
        } else {
            fragment = LoginNoViewFragment.newInstance(true, "");
        }
        EventBus.getDefault().register(this);
        // commitAllowingStateLoss lets the fragment swap go ahead even after state has been saved.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitAllowingStateLoss();
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        String rawUri = getIntent().getStringExtra(ARouter.RAW_URI);
        String targetUri = rawUri == null ? null : Uri.parse(rawUri).getQueryParameter("targetUri");
        // Code 3 is what LoginPresenter posts on success; the failure code 2 does not trigger
        // routing here.
        if (event.getCode() == 3 && !TextUtils.isEmpty(targetUri)) {
            ARouter.getInstance().build(Uri.parse(targetUri)).navigation(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
