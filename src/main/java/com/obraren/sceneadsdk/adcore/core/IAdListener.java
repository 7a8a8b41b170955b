/*
 * Callback contract through which an ad reports loading, showing, clicking, closing and video or
 * reward progress.
 */
package com.obraren.sceneadsdk.adcore.core;

public interface IAdListener {

    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdClicked();

    void onAdShowed();

    void onAdShowFailed();

    void onAdClosed();

    void onVideoFinish();

    void onRewardFinish();

    void onSkippedVideo();

    void onStimulateSuccess();
}
