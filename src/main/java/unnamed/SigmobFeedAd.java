/*
 * Loads one native feed ad for an AdWorker3 slot and wraps it in a SigmobNativeAdView. loadAd
 * needs an activity. Without one, or when the request errors or returns no data, it calls loadNext
 * and records a failure stat. On success it keeps the first returned item, wraps it and tells the
 * listener the ad loaded. doShow then renders it, wrapperRender wraps the render around that view,
 * and onResume, onStop and destroy pass lifecycle events on to the kept data and request objects.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.NativeADData;
import com.sigmob.windad.natives.WindNativeAdRequest;
import com.sigmob.windad.natives.WindNativeUnifiedAd;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdkHelper;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.List;

public class SigmobFeedAd extends AdWorker3 {

    /**
     * Holds only the first item of the loaded list; any further items are ignored.
     */
    private NativeADData feedNativeData;
    private WindNativeUnifiedAd unifiedAd;


    public SigmobFeedAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                        IAdListener adListener, AdWorkerParams adWorkParams, String adLogTag) {
        super(context, adSource, positionConfigItem, adListener, adWorkParams, adLogTag);
    }

    @Override
    protected void loadAd() {
        // Here and in both failure callbacks, loadNext is called before loadFailStat, so the next
        // source starts loading before the failure is counted.
        if (activity == null){
            String errorMsg = StringCipher.decode("");
            LogUtils.logi(AD_LOG_TAG, errorMsg);
            loadNext();
            // 统计失败
            loadFailStat(errorMsg);
            // debug模式下提示
            if (SceneAdSdkHelper.getParams().isDebug()) {
                Toast.makeText(context, StringCipher.decode("") + sceneAdId + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        WindNativeAdRequest request = new WindNativeAdRequest(positionId, null, 3,null);
        // Kept in a field because onFeedAdLoad reads the result list back from this same object.
        unifiedAd = new WindNativeUnifiedAd(activity, request);
        unifiedAd.loadAd(new WindNativeUnifiedAd.NativeAdLoadListener() {
            @Override
            public void onError(WindAdError windAdError, String s) {
                loadNext();
                // 统计失败
                loadFailStat(windAdError != null ? windAdError.getErrorCode() + StringCipher.decode("") + windAdError.toString() : s);
            }

            @Override
            public void onFeedAdLoad(String s) {
                List<NativeADData> nativeADDataList = unifiedAd.getNativeADDataList();
                // A null or empty list is handled like a load error.
                if (nativeADDataList != null && nativeADDataList.size() > 0) {
                    feedNativeData = nativeADDataList.get(0);
                    // nativeAdData must be set before onAdLoaded fires, because wrapperRender
                    // later casts it to SigmobNativeAdView.
                    nativeAdData = new SigmobNativeAdView(activity, SigmobFeedAd.this, feedNativeData, adListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    // 统计失败
                    loadFailStat(StringCipher.decode(""));
                }
            }
        });
    }


    @Override
    protected void doShow(Activity activity) {
        renderNativeView();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (nativeAdData != null) {
            feedNativeData.destroy();
        }
        if (unifiedAd != null) {
            unifiedAd.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (feedNativeData != null) {
            feedNativeData.resumeVideo();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (feedNativeData != null) {
            feedNativeData.pauseVideo();
        }
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender wrapperRender) {
        // The cast holds because onFeedAdLoad is the only place in this class that assigns
        // nativeAdData.
        return new NativeAdRenderWrapper(wrapperRender, (SigmobNativeAdView) nativeAdData);
    }
}
