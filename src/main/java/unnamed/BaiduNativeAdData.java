/*
 * Wraps a Baidu NativeResponse as a NativeAd; the Context argument is neither stored nor passed
 * on, and only the response and listener reach super.
 */
package unnamed;

import android.content.Context;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * 百度原生广告数据
 */
public class BaiduNativeAdData extends NativeAd<NativeResponse> {

    public BaiduNativeAdData(Context context, NativeResponse nativeResponse, IAdListener adListener) {
        super(nativeResponse, adListener);
    }
}
