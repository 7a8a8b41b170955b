/*
 * Holds a TTNativeAd reference, set once at construction and never changed.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTNativeAd;

/**
 * 穿山甲原生广告，交给点击、曝光回调
 */
public class NativeAdWrapper {

    private final TTNativeAd nativeAd;

    public NativeAdWrapper(TTNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
