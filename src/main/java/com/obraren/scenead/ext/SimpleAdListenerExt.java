/*
 * Abstract no-op base for IAdListenerExt in which every listed callback does nothing, so
 * subclasses override only the events they handle. The two onAdShowFailed overloads are separate
 * empty methods. Overriding one does not route calls made to the other.
 */
package com.obraren.scenead.ext;

import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;

public abstract class SimpleAdListenerExt implements IAdListenerExt {

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed(String msg) {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public void onAdShowFailed() {
    }

    /**
     * Overload carrying ErrorInfo; it is independent of the no-argument onAdShowFailed above.
     */
    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onVideoFinish() {
    }

    @Override
    public void onRewardFinish() {
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onStimulateSuccess() {
    }
}
