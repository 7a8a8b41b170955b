/*
 * Loads one feed ad from the Baidu native SDK and wraps it for rendering, picking a video or a
 * plain feed wrapper. The constructor binds a BaiduNativeManager to positionId, and loadAfterInit
 * requests ads through it. A successful load keeps the first response, records its price when
 * bidding, builds nativeAdData and reports onAdLoaded. Each failure callback records the failure
 * and calls loadNext. doShow later hooks the show event to confirm a won bid, and biddingECPMLoss
 * reports a lost one. Both bidding reports read the same nativeResponse, so they do nothing until
 * a load has succeeded.
 */
package com.obraren.sceneadsdk.baiducore.adloaders;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.zensaza.app.ConfigStrings;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListenerProxy;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.List;

import unnamed.BaiduVideoNativeAd;
import unnamed.BaiduFeedNativeAd;

/**
 * 百度信息流广告
 */
public class BaiduLoader12 extends BaseAdLoader {

    /**
     * Set only by a successful onNativeLoad and never cleared here, so after a later empty or
     * failed load it still holds the previous response.
     */
    private NativeResponse nativeResponse;

    /**
     * Built once in the constructor with positionId from the base class, so every load by this
     * instance asks for the same position.
     */
    private BaiduNativeManager nativeManager;

    public BaiduLoader12(Context context, AdSource position, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, position, positionConfigItem, adListener, adWorkerParams, requestId);
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader loader) {
        // Base bookkeeping runs first. The SDK hears of the loss only when a response exists, and
        // it gets the same reason text that is logged.
        super.biddingECPMLoss(loader);

        if (nativeResponse != null) {
            String bidFailReason = getBidFailReason();
            LogUtils.logd(AD_LOG_TAG, ConfigStrings.decode("") + getSource().getSourceType() + ConfigStrings.decode("") + positionId + ConfigStrings.decode("") + bidFailReason);
            nativeResponse.biddingFail(bidFailReason);
        }
    }

    @Override
    protected void doShow(Activity activity) {

        if (nativeAdData != null) {

            // The listener is swapped just before rendering. Show events then reach adListener
            // through the proxy, and in bidding mode they also confirm the win using the same ECPM
            // level that priced the ad at load time. When nativeAdData is null, no listener is
            // set, but the style is still set and renderNativeView still runs.
            nativeAdData.setAdListener(new SimpleAdListenerProxy(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    if (isBidding()) {
                        if (nativeResponse != null) {
                            LogUtils.logd(AD_LOG_TAG, ConfigStrings.decode("") + getSource().getSourceType() + ConfigStrings.decode("") + positionId + ConfigStrings.decode("") + nativeResponse.getECPMLevel());
                            nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                        }
                    }
                }
            });
        }

        adStyle = 2;
        renderNativeView();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    protected void loadAfterInit() {
        // The builder is used with nothing set, so the request carries default parameters.
        RequestParameters requestParameters = new RequestParameters.Builder().build();
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                // A closed landing page is only logged; no listener is told.
                LogUtils.logi(AD_LOG_TAG, ConfigStrings.decode(""));

            }

            @Override
            public void onNativeFail(int i, String s) {
                // Code and message are joined once so that the log line and loadFailStat get the
                // same text.
                String msg = String.valueOf(i) + ConfigStrings.decode("") + s;
                LogUtils.loge(AD_LOG_TAG, ConfigStrings.decode("") + msg);
                loadFailStat(msg);
                // Calling loadNext after recording the failure lets loading move on past this
                // source instead of stopping here.
                loadNext();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                LogUtils.logi(AD_LOG_TAG, ConfigStrings.decode(""));
                // A null or empty list is treated like a failure: it is recorded, loading moves
                // on, and nativeResponse keeps its old value.
                if (list == null || list.size() == 0) {
                    loadFailStat(ConfigStrings.decode(""));
                    loadNext();
                    return;
                }
                // Only the first response is used; any further entries in the list are ignored.
                nativeResponse = list.get(0);
                if (isBidding()) {
                    // The price is stored before onAdLoaded fires, so it is already in place when
                    // the load is reported.
                    double ecpmPrice = convertEcpmToPrice(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpmPrice);
                }
                // As the comment below says, style type 37 gets the video wrapper and its material
                // is preloaded. The cast assumes the response is an XAdNativeResponse; any other
                // class throws ClassCastException here.
                if (nativeResponse.getStyleType() == 37) {
                    //视频类型广告
                    LogUtils.logi(AD_LOG_TAG, ConfigStrings.decode(""));
                    nativeAdData = new BaiduVideoNativeAd(context, nativeResponse, adListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    //其他类型广告
                    LogUtils.logi(AD_LOG_TAG, ConfigStrings.decode(""));
                    nativeAdData = new BaiduFeedNativeAd(nativeResponse, adListener);
                }
                // onAdLoaded fires only after nativeAdData is assigned, so a following doShow has
                // data to render.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                String msg = String.valueOf(i) + ConfigStrings.decode("") + s;
                LogUtils.loge(AD_LOG_TAG, ConfigStrings.decode("") + msg);
                loadFailStat(msg);
                loadNext();
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Video download results are only logged and do not change load state.
                LogUtils.logi(AD_LOG_TAG, ConfigStrings.decode(""));
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtils.logi(AD_LOG_TAG, ConfigStrings.decode(""));
            }
        });
    }
}
