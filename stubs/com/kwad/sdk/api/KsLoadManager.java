// Stand-in for the Kuaishou (kwad) SDK: loads pages and ads for a scene; a content page is a plain view that reports play to its listener, an ad load hands back one ad.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.List;

public class KsLoadManager {

    public KsContentPage loadContentPage(KsScene scene) {
        return new ContentPage();
    }

    public KsContentPage loadLivePage(KsScene scene) {
        return new ContentPage();
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        // This load always gives one ad and never calls onError, unlike the real load, which can
        // fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd()));
        });
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFeedAdLoad(Collections.singletonList(new KsFeedAd())));
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> list);
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoad(Collections.singletonList(new KsNativeAd())));
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> list);
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onRequestResult(1);
            listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd()));
        });
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> list);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> list);
    }

    private static class ContentPage implements KsContentPage {

        private KsContentPage.VideoListener videoListener;
        private final Fragment fragment = new PageFragment(this);

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public void setVideoListener(KsContentPage.VideoListener listener) {
            this.videoListener = listener;
        }
    }

    public static class PageFragment extends Fragment {

        private final ContentPage page;
        private boolean started;

        PageFragment(ContentPage page) {
            this.page = page;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The page is an empty frame, so play events come only from this fragment's resume and
            // pause, not from real videos.
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void onResume() {
            super.onResume();
            if (page.videoListener == null) {
                return;
            }
            if (started) {
                page.videoListener.onVideoPlayResume(new KsContentPage.ContentItem());
            } else {
                started = true;
                page.videoListener.onVideoPlayStart(new KsContentPage.ContentItem());
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            if (page.videoListener != null) {
                page.videoListener.onVideoPlayPaused(new KsContentPage.ContentItem());
            }
        }
    }
}
