/*
 * Base for loaders whose source may take a server bid before loading. applyBidResult stores the
 * token, tracking and redirect links and the price, then calls doLoad. Losing a bid comparison
 * also calls fetchRedirectUrl. The tracking and lifecycle hooks do nothing by default.
 */
package com.obraren.sceneadsdk.adcore.ad.loader;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * 需竞价广告源（Mintegral 等）的加载器基类：竞价结果、追踪链接和生命周期
 */
public abstract class BaseAdLoader extends AdLoader {

    /** 广告源的 placementId 与 unitId，配置里只有一个广告位 id，两者都取它 */
    protected String portionId;
    protected String portionId2;
    protected int adType;
    /** 服务端竞价得到的 token，为空时按普通方式加载 */
    protected String bidToken;
    protected String trackUrl;
    protected String redirectUrl;
    protected boolean redirectEnabled;
    protected boolean isTimeOut;

    public BaseAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                        IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, source, positionConfigItem, adListener, params, sceneAdId);
        // Both ids start as the config ad id; subclasses may change either.
        this.portionId = positionId;
        this.portionId2 = positionId;
        // 0 when there is no config item.
        this.adType = positionConfigItem != null ? positionConfigItem.getAdType() : 0;
    }

    /** 调用广告 SDK 加载 */
    protected abstract void doLoad();

    /** 竞价成功：记下价格与链接后加载 */
    protected void applyBidResult(String bidToken, Double price, String trackUrl, String redirectUrl) {
        this.bidToken = bidToken;
        this.trackUrl = trackUrl;
        this.redirectUrl = redirectUrl;
        // Redirect is on only when a redirect link came with the bid.
        this.redirectEnabled = redirectUrl != null;
        // A null price keeps the config eCPM in the statistics.
        if (price != null) {
            setCurADSourceEcpmPrice(price);
        }
        // Runs last, so the subclass sees the bid token and links when it loads.
        doLoad();
    }

    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        super.biddingECPMLoss(winner);
        fetchRedirectUrl();
    }

    protected void trackOnLoad() {
    }

    protected void fetchRedirectUrl() {
    }

    protected void resetLoadAdTimeOutHandler() {
        isTimeOut = false;
    }

    protected void handleShowFailed(int errorCode, String message) {
        showFailStat(errorCode + " " + message);
        if (adListener != null) {
            // Only the no-argument callback is used, so listeners get no ErrorInfo; the code and
            // message go only to the log.
            adListener.onAdShowFailed();
        }
    }

    public boolean isSupportPreLoad() {
        return false;
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onDestroy() {
    }
}
