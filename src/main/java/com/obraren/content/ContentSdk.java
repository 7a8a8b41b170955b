package com.obraren.content;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;
import com.obraren.content.info.InfoParams;
import com.obraren.content.novel.NovelParams;
import com.obraren.content.video.VideoLoader;
import com.obraren.content.video.VideoParams;

import unnamed.KsVideoListener;

/**
 * 内容 SDK 入口
 */
public class ContentSdk {

    private static final ContentSdk INSTANCE = new ContentSdk();

    public static ContentSdk api() {
        return INSTANCE;
    }

    /**
     * 视频内容: 快手内容页, 播放状态回调给 videoExpandListener
     */
    public void load(Activity activity, VideoParams params) {
        long posId = 0;
        try {
            posId = Long.parseLong(params.getContentId());
        } catch (NumberFormatException e) {
            ContentLog.e("video_kuaishou", "sourceId : " + params.getContentId());
        }
        final KsContentPage page = KsAdSDK.getLoadManager().loadContentPage(new KsScene.Builder(posId).build());
        page.setVideoListener(new KsVideoListener(params));
        if (params.getListener() != null) {
            params.getListener().onLoaded(new VideoLoader() {
                @Override
                public Fragment loadFragment() {
                    return page.getFragment();
                }

                @Override
                public void setUserVisibleHint(boolean isVisibleToUser) {
                    page.getFragment().setUserVisibleHint(isVisibleToUser);
                }
            });
        }
    }

    /**
     * 小说内容: 穿山甲小说SDK不在构建中，加载以失败回调
     */
    public void load(Activity activity, NovelParams params) {
        ContentLog.e("novel_csj", "sourceId : " + params.getContentId());
        if (params.getListener() != null) {
            params.getListener().onLoadedError(params.getContentId());
        }
    }

    /**
     * 资讯内容: 百度资讯SDK不在构建中，加载以失败回调
     */
    public void load(Activity activity, InfoParams params) {
        ContentLog.e("news_baidu", "sourceId : " + params.getContentId());
        if (params.getListener() != null) {
            params.getListener().onLoadedError(params.getContentId());
        }
    }
}
