/*
 * Generic holder that pairs an ad SDK's native ad object with a listener. Both are given to the
 * constructor, and setAdListener can later replace the listener. The fields are protected so that
 * subclasses such as KsNativeAdData can read them directly.
 */
package com.obraren.sceneadsdk.adcore.ad.data.result;

import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * 原生广告数据，包着广告 SDK 返回的原生广告对象
 */
public abstract class NativeAd<T> {

    protected T nativeADData;
    protected IAdListener adListener;

    public NativeAd(T nativeADData, IAdListener adListener) {
        this.nativeADData = nativeADData;
        this.adListener = adListener;
    }

    public void setAdListener(IAdListener adListener) {
        this.adListener = adListener;
    }

    public IAdListener getAdListener() {
        return adListener;
    }
}
