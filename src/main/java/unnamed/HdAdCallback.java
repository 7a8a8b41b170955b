/*
 * Callbacks for an interactive ad: a load result with its data or a failure message, then click
 * and close.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.adsources.hudong_ad.data.HdAdData;

/**
 * 互动广告回调
 */
public interface HdAdCallback {

    void onAdLoaded(HdAdData data);

    void onFail(String msg);

    void onAdClick();

    void onClose();
}
