/*
 * Singleton entry point that turns each content request into a loader and hands that loader back
 * through the request's listener. A video request builds a Kuaishou content page from the numeric
 * contentId, attaches a KsVideoListener made from the whole params, and returns a loader bound to
 * that page. Novel and info requests return loaders that build blank StandInPage fragments.
 * launchXiaoman wraps an entrance id in a new XiaomanLoader. None of the paths here calls
 * onLoadedError. With a null listener, every load returns nothing to the caller, although a video
 * request still creates its page.
 */
package com.obraren.content;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;
import com.obraren.content.info.InfoParams;
import com.obraren.content.novel.NovelParams;
import com.obraren.content.scene.xiaoman.XiaomanLoader;
import com.obraren.content.video.VideoLoader;
import com.obraren.content.video.VideoParams;

import java.util.Collections;

import unnamed.KsVideoListener;

/**
 * 内容 SDK 入口
 */
public class ContentSdk {

    /**
     * Created eagerly when the class loads, so api() returns the same instance without any
     * locking.
     */
    private static final ContentSdk INSTANCE = new ContentSdk();

    public static ContentSdk api() {
        return INSTANCE;
    }

    /**
     * 视频内容: 快手内容页, 播放状态回调给 videoExpandListener
     */
    public void load(Activity activity, VideoParams params) {
        // posId stays 0 when contentId is not a decimal long, for example "abc" or null, because
        // Long.parseLong throws NumberFormatException. The bad id is logged and the page is still
        // requested with id 0.
        long posId = 0;
        try {
            posId = Long.parseLong(params.getContentId());
        } catch (NumberFormatException e) {
            ContentLog.e("video_kuaishou", "sourceId : " + params.getContentId());
        }
        // The page is built before the listener check, so it is created even when no VideoListener
        // is set.
        final KsContentPage page = KsAdSDK.getLoadManager().loadContentPage(new KsScene.Builder(posId).build());
        page.setVideoListener(new KsVideoListener(params));
        if (params.getListener() != null) {
            // The anonymous loader closes over this one page, so every loadFragment call returns
            // the fragment of the same page.
            params.getListener().onLoaded(new VideoLoader() {
                @Override
                public Fragment loadFragment() {
                    return page.getFragment();
                }

                @Override
                public void setUserVisibleHint(boolean isVisibleToUser) {
                    // The visibility hint goes straight to the page's own fragment, which is the
                    // one loadFragment returns.
                    page.getFragment().setUserVisibleHint(isVisibleToUser);
                }
            });
        }
    }

    /**
     * 小说内容: 穿山甲小说SDK不在构建中，小说页是一个普通页面的替身 (stand-in)
     */
    public void load(Activity activity, NovelParams params) {
        if (params.getListener() != null) {
            // The lambda builds a new blank fragment on each loadFragment call, so repeated calls
            // never share a page.
            params.getListener().onLoaded(() -> new StandInPage());
        }
    }

    /**
     * 资讯内容: 百度资讯SDK不在构建中，频道只有请求的 contentId 一个，频道页是一个普通页面的替身 (stand-in)
     */
    public void load(Activity activity, InfoParams params) {
        if (params.getListener() != null) {
            // The channel list holds exactly one entry, the contentId. The loader ignores the
            // channel it is given and returns a new blank fragment for each call.
            params.getListener().onLoaded(channel -> new StandInPage(), Collections.singletonList(params.getContentId()));
        }
    }

    /**
     * 小满活动入口
     */
    public XiaomanLoader launchXiaoman(String entranceId) {
        // A new loader is made on each call and nothing is cached per entrance id.
        return new XiaomanLoader(entranceId);
    }

    /**
     * 外部内容SDK页面的替身: 一个空白的普通页面
     */
    public static class StandInPage extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Returns an empty FrameLayout built from the inflater's context, and does not attach
            // it to container.
            return new FrameLayout(inflater.getContext());
        }
    }
}
