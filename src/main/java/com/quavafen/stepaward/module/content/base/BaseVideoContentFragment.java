/*
 * Base for content pages that host a video feed. It builds on the timed content page, and duration
 * counting starts only once isVideoInit is true. initFragment runs after onActivityCreated and
 * again on every visibility change, so subclasses must make it repeatable. loadVideo runs from
 * onViewCreated when isFistPage is set, and otherwise each time the page becomes visible.
 * Visibility changes are also passed on to mVideoLoader once a subclass has assigned one.
 */
package com.quavafen.stepaward.module.content.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zensaza.app.StringCipher;
import com.obraren.content.video.VideoLoader;

public abstract class BaseVideoContentFragment extends ContentFragment {


    public static final String SP_FILE_NAME = StringCipher.decode("");


    /** 已调用onViewCreated*/
    protected boolean mIsCreateViewed = false;

    /**视频信息流*/
    protected Fragment mVideoFragment;

    protected boolean isVideoInit = false;

    protected VideoLoader mVideoLoader;

    @Override
    public void firstInit() {
        super.firstInit();
    }

    @Override
    protected boolean isContentFgInit() {
        // Gates duration reporting in ContentFragment.setSceneVisible. Subclasses must set
        // isVideoInit once the feed is ready, or no time is ever counted.
        return isVideoInit;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIsCreateViewed = true;
        tryInit();
        if (isFistPage) {
            loadVideo();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stays null until a subclass assigns a loader, so this check keeps early visibility
        // callbacks from failing.
        if (mVideoLoader != null) {
            mVideoLoader.setUserVisibleHint(isVisibleToUser);
        }
        initFragment();
        if (!isFistPage && isVisibleToUser) {
            loadVideo();
        }

    }

    protected abstract void initFragment();

    protected abstract void loadVideo();



    @Override
    protected int getReportTimeType() {
        // Type 8 is also the value ActivityTimeTracker sends for its fragment-hosting activities,
        // so both report under one type.
        return 8;
    }
}
