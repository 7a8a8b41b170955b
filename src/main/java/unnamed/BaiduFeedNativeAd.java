/*
 * Wraps a Baidu NativeResponse as the ad core's NativeAd by passing the response and listener
 * straight to the NativeAd constructor.
 */
package unnamed;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * 百度原生广告数据
 */
public class BaiduFeedNativeAd extends NativeAd<NativeResponse> {

    public BaiduFeedNativeAd(NativeResponse nativeResponse, IAdListener adListener) {
        super(nativeResponse, adListener);
    }
}
