/*
 * IAdListener2 with an empty default body for each callback listed, so an implementer overrides
 * only the events it needs. It adds onContentLoaded, which takes an untyped content object and
 * also does nothing by default. The two onAdShowFailed overloads are separate defaults, so
 * overriding one leaves the other empty.
 */
package com.obraren.sceneadsdk.adcore.ad.listener;

import com.obraren.sceneadsdk.adcore.core.IAdListener2;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;

public interface AdWorkerListener extends IAdListener2 {

    @Override
    default void onAdLoaded() {
    }

    @Override
    default void onAdFailed(String msg) {
    }

    @Override
    default void onAdClicked() {
    }

    @Override
    default void onAdShowed() {
    }

    @Override
    default void onAdShowFailed() {
    }

    @Override
    default void onAdShowFailed(ErrorInfo errorInfo) {
    }

    @Override
    default void onAdClosed() {
    }

    @Override
    default void onVideoFinish() {
    }

    @Override
    default void onRewardFinish() {
    }

    @Override
    default void onSkippedVideo() {
    }

    @Override
    default void onStimulateSuccess() {
    }

    /**
     * Extra hook not declared on IAdListener2. The content arrives as a plain Object, so an
     * implementer must cast it to the expected type.
     */
    default void onContentLoaded(Object content) {
    }
}
