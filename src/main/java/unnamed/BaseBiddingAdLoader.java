/*
 * Puts a bid request in front of the real ad load when property equals 5, and loads directly
 * otherwise. In the bid path, loadAfterInit asks MobvistaBidRequester for a bid; the inner
 * listener moves each result to the UI thread, drops it if the loader already timed out, and
 * either passes the first bid's price to applyBidResult or moves on to the next loader and records
 * a failure. The same property gates the tracking and redirect GET requests, whose outcomes are
 * only logged. notifyShowFailed reports show failures, using the richer IAdListener2 callback when
 * it can.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.BaseAdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.IAdListener2;
import com.obraren.sceneadsdk.adcore.core.IAdListenerProxy;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.base.net.GETNetRequest;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.sceneadsdk.mobvistacore.mobvistaSource;

import java.util.List;

/**
 * 需要竞价的广告Loader
 */
public abstract class BaseBiddingAdLoader extends BaseAdLoader {

    /**
     * Resolved from the context, falling back to the top activity; it can still be null if neither
     * is available.
     */
    protected Activity activity;


    public BaseBiddingAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adPositionId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, adPositionId);
        activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
    }

    /**
     * Success and error callbacks for the tracking request only log; their arguments are not read.
     */
    private void logTrackSuccess(String response) {
        LogUtils.logd(StringCipher.decode("") + sceneAdId, StringCipher.decode(""));
    }

    private void logTrackError(VolleyError error) {
        LogUtils.logd(StringCipher.decode("") + sceneAdId, StringCipher.decode(""));
    }

    @Override
    protected void loadAfterInit() {
        // This path casts the source to mobvistaSource, so property 5 requires that source type or
        // the cast throws.
        if (property == 5) {
            BidListenerImpl listener = new BidListenerImpl();
            com.obraren.sceneadsdk.mobvistacore.MobvistaBidRequester.getInstance().requestBid(((mobvistaSource) getSource()).getAppId(), params, getAdSourceType(), positionId, BidManager.getBuyerUid(context), listener);
        } else {
            doLoad();
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    /**
     * Receives the bid result off the UI thread; both outcomes are reposted to the UI thread
     * before touching loader state.
     */
    private class BidListenerImpl implements ICommonRequestListener<BidResponse2> {

        private void postFailure(String errorCode, String msg) {
            ThreadUtils.runInUIThread(() -> handleFailure(errorCode, msg));
        }

        private void handleFailure(String errorCode, String msg) {
            // A late reply after a timeout is ignored so it cannot start a second fallback or a
            // duplicate failure stat.
            if (isTimeOut) {
                //超时，不处理
                return;
            }
            // Falls through to the next loader first, then records the failure, then fires the
            // tracking URL.
            loadNext();
            loadFailStat(errorCode + StringCipher.decode("") + msg);
            trackOnLoad();
        }

        private void handleResponse(BidResponse2 response) {
            if (isTimeOut) {
                //超时，不处理
                return;
            }
            // Only the first seat and its first bid are read; e.g. a seat holding bids priced
            // "1.5" and "2.0" yields applyBidResult with 1.5.
            String bidId = response.bidId;
            List<BidResponse2.SeatBid> seatBids = response.seatBids;
            if (seatBids != null && !seatBids.isEmpty()) {
                List<BidResponse2.SeatBid.Bid> bids = seatBids.get(0).bids;
                if (bids != null && !bids.isEmpty()) {
                    BidResponse2.SeatBid.Bid bid = bids.get(0);
                    String priceStr = bid.price;
                    if (!TextUtils.isEmpty(priceStr)) {
                        try {
                            // An unparsable price is swallowed here and falls through to the
                            // no-bid failure below, as do missing seats, bids or an empty price.
                            Double price = Double.parseDouble(priceStr);
                            applyBidResult(bidId, price, bid.noticeUrl, bid.lossUrl);
                            return;
                        } catch (Exception e) {

                        }
                    }
                }
            }
            String noBidReason = response.noBidReason;
            postFailure(noBidReason, StringCipher.decode(""));
            return;
        }

        @Override
        public void onFail(String msg) {
            // A transport failure is reported with code "504" and the listener's message.
            postFailure(String.valueOf(504), msg);
        }

        @Override
        public void onSuccess(BidResponse2 response) {
            ThreadUtils.runInUIThread(() -> handleResponse(response));
        }
    }

    /**
     * A null info object or an empty id leaves the statistics bean unchanged.
     */
    protected void applyRequestId(PlacementRequestInfo requestInfo) {
        if (requestInfo == null) {
            return;
        }
        String requestId = requestInfo.requestId;
        if (!TextUtils.isEmpty(requestId)) {
            mStatisticsAdBean.setPlacementRequestId(requestId);
        }
    }

    /**
     * 获取追踪链接，并请求
     */
    protected void requestTrackUrl() {
        if (trackUrl == null) {
            return;
        }
        // Tracking is only requested in the bid path; other properties return without a request.
        if (property == 5) {
            LogUtils.logd(StringCipher.decode("") + sceneAdId, StringCipher.decode("") + trackUrl);
            GETNetRequest netRequest = (GETNetRequest) GETNetRequest.requestBuilder(AdCoreHelper.getContext())
                    .Url(trackUrl)
                    .Success(this::logTrackSuccess)
                    .Fail(this::logTrackError)
                    .build();
            netRequest.request();
        }
    }

    private void logRedirectError(VolleyError error) {
        LogUtils.logd(StringCipher.decode("") + sceneAdId, StringCipher.decode(""));
    }

    private void logRedirectSuccess(String redirectUrl) {
        LogUtils.logd(StringCipher.decode("") + sceneAdId, StringCipher.decode(""));
    }

    /**
     * Records the failure stat and log line before notifying, so the stat is kept even when no
     * listener is set.
     */
    protected void notifyShowFailed(int errorCode, String msg) {
        String fullMsg = errorCode + StringCipher.decode("") + msg;
        LogUtils.logi(AD_LOG_TAG, getClass().getSimpleName() + StringCipher.decode("") + fullMsg);
        showFailStat(fullMsg);
        Class<?> class1 = null;
        Class<?> class2 = null;
        try {
            // Both lookups must succeed; if either class is missing its reference stays null and
            // the plain callback on adListener is used instead.
            class1 = Class.forName(StringCipher.decode(""));
            class2 = Class.forName(StringCipher.decode(""));
        } catch (ClassNotFoundException e) {
            LogUtils.loge(null, StringCipher.decode(""));
        }

        boolean isSupport = class1 != null && class2 != null;
        // Unwraps the proxy so the caller's own listener gets the call, with code and message when
        // it implements IAdListener2.
        if (isSupport && adListener instanceof IAdListenerProxy) {
            IAdListenerProxy proxy = (IAdListenerProxy) adListener;
            IAdListener sourceListener = proxy.getSourceListener();
            if (sourceListener instanceof IAdListener2) {
                ErrorInfo errorInfo = new ErrorInfo(errorCode, msg);
                ((IAdListener2) sourceListener).onAdShowFailed(errorInfo);
            } else {
                // A proxy with no source listener gets no callback at all.
                if (sourceListener != null) {
                    sourceListener.onAdShowFailed();
                }
            }
        } else if (adListener != null) {
            adListener.onAdShowFailed();
        }
    }

    /**
     * 满足条件时请求重定向链接
     */
    @Override
    protected void fetchRedirectUrl() {
        // Needs a URL, the bid path and the redirect switch all at once; any one missing skips the
        // request.
        if (redirectUrl == null || property != 5 || !redirectEnabled) {
            return;
        }
        LogUtils.logd(StringCipher.decode("") + sceneAdId, StringCipher.decode("") + redirectUrl);
        GETNetRequest netRequest = (GETNetRequest) GETNetRequest.requestBuilder(AdCoreHelper.getContext())
                .Url(redirectUrl)
                .Success(this::logRedirectSuccess)
                .Fail(this::logRedirectError)
                .build();
        netRequest.request();
    }

    /**
     * Also run from the bid-failure path, so a tracking URL is requested after both load outcomes.
     */
    @Override
    protected void trackOnLoad() {
        requestTrackUrl();
    }

    /**
     * Carries a placement request id into applyRequestId.
     */
    protected static class PlacementRequestInfo {

        String requestId;

        public PlacementRequestInfo(String requestId) {
            this.requestId = requestId;
        }

    }

    /**
     * No-op hook that subclasses may override.
     */
    protected void onPreShow() {

    }
}
