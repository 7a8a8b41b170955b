/*
 * Shows a web page in a SceneSdkWebView, loading the URL given to setUrl once the view exists,
 * with two query parameters from a SceneAdPath appended. The web view's onPause and onResume
 * follow both the fragment lifecycle and the user-visible hint. Each overridden hook also reports
 * to the Sensors FragmentTrackHelper. setUrl has to be called before onViewCreated, since init
 * reads url only once.
 */
package com.quavafen.stepaward.module.fuli.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.quavafen.stepaward.R;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.utils.common.UrlUtils;
import com.obraren.sceneadsdk.adcore.web.SceneSdkWebView;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

import java.util.HashMap;
import java.util.Map;

public class NewWebFragment extends Fragment{
    /**
     * Read only in init, so a value set after onViewCreated is not loaded.
     */
    private String url;
    private SceneSdkWebView mSceneSdkWebView;

    /**
     * Returns a null or empty url unchanged. Otherwise a null path is replaced by a new
     * SceneAdPath, and its activity entrance and source are added as query parameters under
     * decoded names through UrlUtils.addParams.
     */
    private String buildUrl(String url, SceneAdPath path) {
        if(TextUtils.isEmpty(url)) {
            return url;
        }
        if (path == null) {
            path = new SceneAdPath();
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringCipher.decode(""), path.getActivityEntrance());
        params.put(StringCipher.decode(""), path.getActivitySource());
        url = UrlUtils.addParams(url, params);

        return url;
    }
    private void init(View contentView){
        // The web view comes from the layout inflated in onCreateView, so this must run after the
        // view exists, as it does from onViewCreated.
        mSceneSdkWebView = contentView.findViewById(R.id.sign_fuli_webview);

        // The web view's interface is set up before the first page load below.
        mSceneSdkWebView.initWebViewInterface();

        // A fresh SceneAdPath is passed, so the appended parameters carry that object's default
        // entrance and source.
        mSceneSdkWebView.loadWebUrl(buildUrl(this.url, new SceneAdPath()), true);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sceneadsdk_sign_fuli_fragment,container,false);

    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        // The web view is null until init runs, so pausing is skipped if the view was never
        // created.
        super.onPause(); if(mSceneSdkWebView !=null){
            mSceneSdkWebView.onPause();
        }
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Resuming only while the hint says visible keeps an off-screen page paused.
        // setUserVisibleHint resumes it when it is shown.
        if(getUserVisibleHint() && mSceneSdkWebView != null) {
            mSceneSdkWebView.onResume();
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
    public void setUrl(String url){
        this.url = url;
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint can arrive before the view exists. Then only the tracker is notified, and
        // onResume applies the hint later.
        if(mSceneSdkWebView != null) {
            if(isVisibleToUser) {
                mSceneSdkWebView.onResume();
            } else {
                mSceneSdkWebView.onPause();
            }
        }
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }
}
