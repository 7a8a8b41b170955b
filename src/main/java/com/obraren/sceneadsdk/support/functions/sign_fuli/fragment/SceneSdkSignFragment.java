/*
 * Fragment holding one SceneSdkWebView whose page loads the first time the fragment has a view and
 * is marked visible. It then pauses and resumes the WebView as visibility and the fragment
 * lifecycle change. mIsInitData limits initData to one run per created view. A ViewPager can call
 * setUserVisibleHint before the view exists, and in that case the load waits for onViewCreated.
 */
package com.obraren.sceneadsdk.support.functions.sign_fuli.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.web.SceneSdkWebView;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;
import com.obraren.sceneadsdk.support.R;

/**
 * 签到福利页：可见时才加载网页
 */
public class SceneSdkSignFragment extends Fragment {

    protected boolean mIsInitData;

    private SceneSdkWebView mSignFuliWebView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sceneadsdk_sign_fuli_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSignFuliWebView = view.findViewById(R.id.sign_fuli_webview);
        // The flag is reset for each new view, so a recreated view loads the page again.
        mIsInitData = false;
        if (getUserVisibleHint() && !mIsInitData) {
            initData();
        }
    }

    protected void initData() {
        mIsInitData = true;
        mSignFuliWebView.initWebViewInterface();
        // The url is the base host plus a path decoded at runtime.
        mSignFuliWebView.loadWebUrl(NetSeverUtils.getBaseHost() + StringCipher.decode(""), true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onViewCreated there is no WebView; returning here leaves the load to the
        // visibility check in onViewCreated.
        if (mSignFuliWebView == null) {
            return;
        }
        if (isVisibleToUser && !mIsInitData) {
            initData();
        }
        if (isVisibleToUser) {
            mSignFuliWebView.onResume();
        } else {
            mSignFuliWebView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a visible fragment resumes the WebView, so an off-screen page in a pager stays
        // paused.
        if (mSignFuliWebView != null && getUserVisibleHint()) {
            mSignFuliWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The WebView is paused whether the fragment is visible or not.
        if (mSignFuliWebView != null) {
            mSignFuliWebView.onPause();
        }
    }
}
