/*
 * Loads one native ad through the ByteDance open ad SDK, keeps it for display and release, and
 * reports outcomes to the base loader. loadAd and getBiddingToken2 build their request from the
 * same slot builder. The load callback stores the first returned ad in nativeAd, checks its
 * request id, wraps it for the ad listener and signals onAdLoaded. destroy and
 * getAdvertisersInformation then work on that stored ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.ToutiaoNativeAdData;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class ToutiaoNativeAdWorker extends BaseBiddingAdLoader2 {

    private TTNativeAd nativeAd;

    public ToutiaoNativeAdWorker(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adWorkerLoadListener, AdWorkerParams params, String positionBiddingId) {
        super(context, sourceConfig, positionConfig, adWorkerLoadListener, params, positionBiddingId);
    }

    /**
     * The slot asks for one ad with deep-link support and a 600x257 accepted image size; bidId is
     * attached only when non-empty, and configureBuilder may then adjust the builder before build.
     */
    private AdSlot buildAdSlot2() {
        AdSlot.Builder slotBuilder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);

        if (!TextUtils.isEmpty(bidId)) {
            slotBuilder.withBid(bidId);
        }
        configureBuilder(slotBuilder);
        return slotBuilder.build();
    }

    @Override
    public void destroy() {
        // nativeAd stays null until a load returns an ad, so destroy may run before or after a
        // failed load.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
    }

    @Override
    protected void doShow(Activity activity) {
        renderNativeView();
    }

    @Override
    protected String getBiddingToken2() {
        // Uses the same slot as loadAd, so the token carries the same position id and bid setting.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), false, 1);
    }

    @Override
    protected void loadAd() {
        AdSlot adSlot = buildAdSlot2();
        TTAdNative adNative = createAdNative2();
        adNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                // The next loader is started before the failure is recorded, with the code and
                // message joined into one string.
                loadNext();
                loadFailStat(i + StringCipher.decode("") + s);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                // A null or empty list counts as a failed load.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    loadFailStat( StringCipher.decode(""));
                    return;
                }
                nativeAd = list.get(0);
                // The ad is stored before the request-id check, so a mismatched ad still sits in
                // nativeAd for destroy to release; the mismatch goes through onError with code
                // 507.
                if (!validateRequestId(nativeAd.getMediaExtraInfo())) {
                    onError(507, StringCipher.decode(""));
                    return;
                }
                nativeAdData = new ToutiaoNativeAdData(nativeAd, adListener, ToutiaoNativeAdWorker.this);
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                // adListener may be null, in which case the load completes without a callback.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Needs a loaded ad: before a successful load nativeAd is null and this line throws
        // NullPointerException, which the throws clause passes on. Reads a field declared on the
        // ad's superclass, then invokes a no-argument method on that field's value to get the
        // JSON.
        Field field = nativeAd.getClass().getSuperclass().getDeclaredField(StringCipher.decode(""));
        field.setAccessible(true);
        Object adMaterial = field.get(nativeAd);
        Method getAdSourceInfo = adMaterial.getClass().getDeclaredMethod(StringCipher.decode(""));
        return (JSONObject) getAdSourceInfo.invoke(adMaterial);
    }
}
