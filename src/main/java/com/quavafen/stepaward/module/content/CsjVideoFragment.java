/*
 * Shows a short-video feed from a content SDK with a transparent status bar. loadVideo asks for
 * the feed with fixed display options. On success it stores the loader and fragment in fields of
 * the base class and calls initFragment. initFragment adds that fragment to the layout once the
 * view is ready and the fragment is user-visible, and isVideoInit stops it from being added twice.
 * Load errors are only logged.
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
import com.zensaza.app.StringCipher;
import com.obraren.content.ContentSdk;
import com.obraren.content.video.VideoListener;
import com.obraren.content.video.VideoLoader;
import com.obraren.content.video.VideoParams;
import com.obraren.sceneadsdk.adcore.utils.graphics.ImmersiveUtils;
import com.obraren.tool.utils.Logger;

/**
 * 视频类内容
 */
public class CsjVideoFragment extends BaseVideoContentFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Sets a transparent status bar on the host activity each time the view is created.
        ImmersiveUtils.setTransparentStatusBar(getActivity());
        return inflater.inflate(R.layout.fragment_video_csj, container, false);
    }

    @Override
    protected String getContentName() {
        return StringCipher.decode("");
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
            }
        }
    }


    @Override
    protected void loadVideo() {
        ContentSdk.api().load(getActivity(), VideoParams.newBuilder(StringCipher.decode(""))
                .bottomVisibility(true)
                .playVisibility(true)
                .titleVisibility(false)
                .closeVisibility(false)
                .detailDarkMode(false)
                .detailAdBottomOffset(0)
                .detailCloseVisibility(false)
                .listener(new VideoListener() {
                    @Override
                    public void onLoaded(VideoLoader loader) {
                        mVideoLoader = loader;
                        // Stored first so the initFragment call below can add it.
                        mVideoFragment = loader.loadFragment();
                        initFragment();
                    }

                    @Override
                    public void onLoadedError(String s) {
                        Logger.error(StringCipher.decode(""), StringCipher.decode("") + s);

                    }
                }).build());
    }
}
