/*
 * Loads content through the scene ad SDK's AdWorker. A progress bar shows while it loads, and a
 * failure view with a refresh action that retries appears if it fails. onCreateView looks up
 * loadFailView and progressBar2 before calling tryInit, and firstInit uses both without null
 * checks. Each load, first or retry, replaces mAdWorker with a new worker whose listener hides the
 * spinner on either outcome. A page-view event is reported on every resume.
 */
package com.quavafen.stepaward.module.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.fragment.BaseFragment;
import com.quavafen.stepaward.business.view.LoadFailView;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.listener.AdWorkerListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SensorsEventTracker;

public class KsVideoFragment extends BaseFragment {

    private LoadFailView loadFailView;
    private ProgressBar progressBar2;
    /**
     * Replaced on every loadVideo call. The success callback reads this field rather than a
     * captured local, so it acts on whichever worker is current when it runs.
     */
    private AdWorker mAdWorker;
    /**
     * 上报页面浏览事件
     *
     * @param pageTitle 页面名称
     */
    private void sensorsAnalyticsPageView(String pageTitle) {
        // The page title is stored under a decoded key, with null turned into an empty string. A
        // failed put is ignored, and the event is still sent.
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringCipher.decode(""), pageTitle == null ? "" : pageTitle);
        } catch (JSONException e) {

        }
        SensorsEventTracker.sendEvent(StringCipher.decode(""), properties);
    }

    @Override
    public void firstInit() {
        // On refresh, a new worker is created and the spinner is shown again before the fail
        // view's reload call. The fail view is only made visible again by onAdFailed.
        loadFailView.setOnRefreshListener(() -> {
            loadVideo();
            progressBar2.setVisibility(View.VISIBLE);
            loadFailView.reload();
        });
        loadVideo();
    }

    private void loadVideo() {
        // The request is built from a decoded string. Both callbacks touch views, so they assume
        // this fragment's views are still present when the SDK reports back.
        mAdWorker = new AdWorker(getActivity(), new SceneAdRequest(StringCipher.decode("")), null, new AdWorkerListener() {
            @Override
            public void onAdFailed(String s) {
                // On failure the spinner is hidden and the fail view shown, which exposes the
                // refresh action set up in firstInit.
                AdWorkerListener.super.onAdFailed(s);
                progressBar2.setVisibility(View.GONE);
                loadFailView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onContentLoaded(Object o) {
                // On success the load is reported through trackMGet and only the spinner is
                // hidden. The fail view's visibility is left as it is.
                mAdWorker.trackMGet();
                progressBar2.setVisibility(View.GONE);
            }
        });
        // trackMPrepare is called on the new worker before loadAd starts the request.
        mAdWorker.trackMPrepare();
        mAdWorker.loadAd();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both views are looked up before tryInit is called, because firstInit dereferences them.
        View contentView = inflater.inflate(R.layout.fragment_ks_video, container, false);
        loadFailView = contentView.findViewById(R.id.loadFailView);
        progressBar2 = contentView.findViewById(R.id.progressBar2);
        tryInit();
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        sensorsAnalyticsPageView(StringCipher.decode(""));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
