/*
 * Groups the material and callback interfaces that AdData uses. It has image and video material
 * holders, a click and show callback that receives the NativeAdWrapper, and a playback callback
 * that carries positions and durations.
 */
package unnamed;

import android.view.View;

/**
 * 广告数据 AdData 对外的回调与素材接口
 */
public interface AdInterfaces {

    /** 一张图片素材 */
    interface ImageInfo {
        String getImageUrl();
    }

    /** 自定义播放的视频素材 */
    interface VideoInfo {
    }

    /** 广告被点击、曝光 */
    interface InteractionCallback {
        void onClick(View view, NativeAdWrapper ad);

        void onCreativeClick(View view, NativeAdWrapper ad);

        void onShow(NativeAdWrapper ad);
    }

    /** 视频广告播放进度 */
    interface VideoCallback {
        void onLoad(AdData ad);

        void onStart(AdData ad);

        void onProgress(long current, long duration);

        void onPause(AdData ad, long current, long duration);

        void onContinue(AdData ad);

        void onComplete(AdData ad, long duration);

        /**
         * Unlike the other playback events, this one carries only two numeric codes and no
         * reference to the ad.
         */
        void onError(int errorCode, int extraCode);
    }
}
