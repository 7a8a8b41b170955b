/*
 * Shows a short-video feed from a content SDK and lays a floating countdown view over it.
 * loadVideo requests the feed and registers listeners; the expand listener pauses and resumes the
 * countdown as playback pauses, continues or plays. initFragment does two separate one-time tasks,
 * each gated on the view being ready and the fragment being user-visible. It adds the video
 * fragment and starts time reporting, and it loads the countdown, which can happen even before any
 * video has arrived.
 */
package com.quavafen.stepaward.module.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.content.base.BaseVideoContentFragment;
import com.quavafen.stepaward.widget.FloatRedEnvelopesView;
import com.zensaza.app.StringCipher;
import com.obraren.content.ContentSdk;
import com.obraren.content.video.SimpleVideoExpandListener;
import com.obraren.content.video.VideoListener;
import com.obraren.content.video.VideoLoader;
import com.obraren.content.video.VideoParams;
import com.obraren.sceneadsdk.adcore.utils.graphics.ImmersiveUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.tool.utils.Logger;

import java.util.Calendar;

/**
 * 视频类内容
 */

public class KsVideoFragment extends BaseVideoContentFragment {
    /**
     * 视频倒计时显示布局
     */
    private FloatRedEnvelopesView mFloatRedEnvelopesView;
    /**
     * Set once the countdown has been loaded, so later initFragment calls skip that step.
     */
    private boolean isCountdownInit = false;
    private boolean needRequestConfig = false;
    /**
     * 当前Fragment是否是内容页使用
     */
    private boolean isContentContainer = false;

    /**
     * The flag picks between the container layout and the standalone layout in onCreateView.
     */
    public KsVideoFragment(boolean isContentContainer) {
        this.isContentContainer = isContentContainer;
    }

    public KsVideoFragment() {
    }

    /**
     * Returns the day of the year in local time, 1 to 366; it holds no year, so a date one year
     * later gives the same value.
     */
    private int getTodayInt(){
        Calendar calendar = Calendar.getInstance();
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        return dayOfYear;
    }
    @Override
    protected String getContentName() {
        return StringCipher.decode("");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Sets a transparent status bar on the host activity each time the view is created.
        ImmersiveUtils.setTransparentStatusBar(getActivity());
        View rootView;
        if (isContentContainer) {
            rootView = inflater.inflate(R.layout.fragment_content_video_ks, container, false);
        } else {
            rootView = inflater.inflate(R.layout.fragment_video_ks, container, false);
        }
        mFloatRedEnvelopesView = (FloatRedEnvelopesView) rootView.findViewById(R.id.frev_red_envelopes);
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected void initFragment() {
        // Does nothing until the loader has returned a fragment and the view exists; a failed load
        // leaves mVideoFragment null.
        if (mVideoFragment != null && mIsCreateViewed) {
            if (getUserVisibleHint() && !isVideoInit) {
                // commitAllowingStateLoss lets the add go through even after the host state has
                // been saved.
                getChildFragmentManager().beginTransaction().add(R.id.fl_video_fragment, mVideoFragment).commitAllowingStateLoss();
                isVideoInit = true;
                startReportTime();
            }
        }
        // Checked apart from the video so the countdown can start even when no video fragment has
        // arrived yet.
        if (!isCountdownInit && mIsCreateViewed) {
            if (getUserVisibleHint()) {
                mFloatRedEnvelopesView.load(0, StringCipher.decode(""), getViewLifecycleOwner());
                isCountdownInit = true;
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only logs the new value; this override does not itself call initFragment.
        LogUtils.logi(StringCipher.decode(""), StringCipher.decode("") + isVisibleToUser);
    }

    @Override
    public void loadVideo() {
        // Without an activity there is no context for the SDK request, so no request is sent.
        if (getActivity() == null) {
            return;
        }
        ContentSdk.api().load(getActivity(), VideoParams.newBuilder(StringCipher.decode(""))
                .bottomVisibility(true)
                .playVisibility(true)
                .titleVisibility(false)
                .closeVisibility(false)
                .detailDarkMode(false)
                .detailAdBottomOffset(0)
                .detailCloseVisibility(false)
                .videoExpandListener(new SimpleVideoExpandListener() {
                    @Override
                    public void onContinue() {
                        mFloatRedEnvelopesView.resume();
                    }

                    @Override
                    public void onPause() {
                        mFloatRedEnvelopesView.pause();
                    }

                    @Override
                    public void onPlay() {
                        mFloatRedEnvelopesView.resume();
                    }
                })
                .listener(new VideoListener() {
                    @Override
                    public void onLoaded(VideoLoader videoLoader) {
                        mVideoLoader = videoLoader;
                        // Stored first so the initFragment call below can add it.
                        mVideoFragment = videoLoader.loadFragment();
                        initFragment();
                    }

                    @Override
                    public void onLoadedError(String errorMsg) {
                        Logger.error(StringCipher.decode(""), StringCipher.decode("") + errorMsg);
                    }
                }).build());
    }
}
