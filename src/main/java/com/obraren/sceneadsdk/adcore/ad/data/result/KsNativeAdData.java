/*
 * Native ad data wrapping a Kuaishou KsNativeAd; getKsNativeAd returns the object given to the
 * constructor, typed as KsNativeAd.
 */
package com.obraren.sceneadsdk.adcore.ad.data.result;

import com.kwad.sdk.api.KsNativeAd;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * 快手原生广告数据
 */
public class KsNativeAdData extends NativeAd<KsNativeAd> {

    public KsNativeAdData(KsNativeAd ksNativeAd, IAdListener adListener) {
        super(ksNativeAd, adListener);
    }

    public KsNativeAd getKsNativeAd() {
        return nativeADData;
    }
}
