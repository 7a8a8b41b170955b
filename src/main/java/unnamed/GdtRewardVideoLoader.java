/*
 * Base loader for reward-video ads from the GDTAdSdk source within the bidding ad framework:
 * subclasses create and show the ad, while this class decides how loading starts and how prices
 * and bidding results are reported. loadAfterInit branches on the inherited property and on
 * biddingMode. In server-side (S2S) bidding it first requests a bid from AdRequestService and
 * either records the first bid through saveS2sBidResult or falls back to loadNext with a failure
 * report. In the other cases it clears any stored S2S bid and calls startLoadAd directly.
 * applyEcpmPrice picks its price source by the same branches, requestReportUrl and sendCallbackUrl
 * only send GET reports in S2S bidding, and client-side wins and losses go to the abstract notify
 * methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.InteractionAdRenderWrapper;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAdRenderWrapper;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.loader.AdSourceTypeUtils;
import com.obraren.sceneadsdk.adcore.ad.loader.BiddingAdLoader;
import com.obraren.sceneadsdk.adcore.ad.loader.config.BiddingConfigManager;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.view.style.IInteractionAdRender;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.net.GETNetRequest;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;
import com.obraren.sceneadsdk.base.utils.device.Md5Utils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.sceneadsdk.gdtcore.GDTSource;

import java.util.List;

import org.json.JSONObject;

public abstract class GdtRewardVideoLoader extends BiddingAdLoader {

    /**
     * Tokens replaced inside the report URLs: requestReportUrl fills all three (rank, code,
     * request type), while sendCallbackUrl fills only the index one.
     */
    private static final String INDEX_PLACEHOLDER = StringCipher.decode("");
    private static final String SOURCE_PLACEHOLDER = StringCipher.decode("");
    private static final String COUNT_PLACEHOLDER = StringCipher.decode("");

    /**
     * TYPE_* values are compared with biddingMode and PROPERTY_TYPE_* values with the inherited
     * property field; within this class only TYPE_S2S and PROPERTY_TYPE_BIDDING are actually
     * tested.
     */
    public interface BiddingConstants {
        int TYPE_NONE = -1;
        int TYPE_S2S = 1;
        int TYPE_CLIENT = 2;

        int PROPERTY_TYPE_BIDDING = 5;
        int PROPERTY_TYPE_LOAD = 3;
        int PROPERTY_TYPE_SHOW = 4;
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        super.biddingECPMLoss(adLoader);
        // Client-side bidding only. The reason code passed to the subclass depends on the source
        // type of the given loader, and it is sent together with the current biddingRank.
        if (isBiddingMode() && !isBiddingModeS2s()) {
            notifyBiddingLoss(adLoader.getSource().getSourceType().equals(StringCipher.decode(""))
                    ? StringCipher.decode("") : StringCipher.decode(""), biddingRank);
        }
    }

    @Override
    protected void biddingECPMWin(AdLoader adLoader) {
        super.biddingECPMWin(adLoader);
        // S2S mode skips the subclass win notification here.
        if (isBiddingMode() && !isBiddingModeS2s()) {
            notifyBiddingWin();
        }
    }

    /**
     * These four log helpers serve as the Success and Fail handlers of the report requests; each
     * ignores the response or error it receives and logs a fixed message.
     */
    private void logSendError(VolleyError error) {
        LogUtils.logd(AD_LOG_TAG + StringCipher.decode(""), StringCipher.decode(""));
    }

    private void logSendSuccess(String response) {
        LogUtils.logd(AD_LOG_TAG + StringCipher.decode(""), StringCipher.decode(""));
    }

    private void logCallbackError(VolleyError error) {
        LogUtils.logd(AD_LOG_TAG + StringCipher.decode(""), StringCipher.decode(""));
    }

    private void logCallbackSuccess(String response) {
        LogUtils.logd(AD_LOG_TAG + StringCipher.decode(""), StringCipher.decode(""));
    }

    @Override
    public boolean isSupportCache() {
        // Caching is offered only when the constructor managed to resolve an Activity.
        return activity != null;
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender nativeAdRender) {
        return new NativeAdRenderWrapper(nativeAdRender);
    }

    @Override
    protected IInteractionAdRender wrapperRender(IInteractionAdRender insertScreenAdRender) {
        return new InteractionAdRenderWrapper(insertScreenAdRender);
    }

    /**
     * Read once from BiddingConfigManager when the loader is built, so later config changes are
     * not seen by this instance.
     */
    protected final int biddingMode = BiddingConfigManager.getInstance().getBiddingMode();

    /**
     * Resolved from the given context, or from the top activity when the context yields none; it
     * can still end up null, which turns off caching.
     */
    protected Activity activity;

    public GdtRewardVideoLoader(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String adChannel) {
        super(context, sourceConfig, positionConfigItem, listener, adWorkerParams, adChannel);
        activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
    }

    @Override
    protected void loadAfterInit() {
        if (property == BiddingConstants.PROPERTY_TYPE_BIDDING) {
            // 需要竞价
            // 服务端竞价，需要先获取价格
            if (biddingMode == BiddingConstants.TYPE_S2S) {
                // 获取广点通广告联盟buyerId
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId();
                // The bid request completes asynchronously, and both outcomes are posted to the UI
                // thread before any loader state is touched.
                AdRequestService.getInstance().requestBid(getGdtAppId(), positionId, buyerId,
                        new ICommonRequestListener<BidResponse>() {
                            @Override
                            public void onFail(String msg) {
                                // Request failures are reported with the code 504, passed as a
                                // string.
                                postFailure(String.valueOf(504), msg);
                            }

                            @Override
                            public void onSuccess(BidResponse data) {
                                ThreadUtils.runInUIThread(() -> handleSuccess(data));
                            }

                            /**
                             * 处理竞价成功情况：1.广告填充无价格失败 2.竞价成功
                             */
                            private void handleSuccess(BidResponse data) {
                                // A bid result that arrives after isTimeOut is set is discarded
                                // without reporting success or failure.
                                if (isTimeOut) {
                                    return;
                                }
                                String mediaRequestID = data.id;
                                List<BidResponse.BidGroup> bidGroups = data.groups;
                                if (bidGroups == null || bidGroups.isEmpty()) {
                                    // 广告填充无价格，按失败处理
                                    postFailure(data.message, StringCipher.decode(""));
                                    return;
                                }
                                // Only the first item of the first group is taken as the winning
                                // bid; all other groups and items are ignored.
                                List<BidResponse.BidGroup.BidItem> bids = bidGroups.get(0).items;
                                if (bids == null || bids.isEmpty()) {
                                    // 广告填充无价格，按失败处理
                                    postFailure(data.message, StringCipher.decode(""));
                                    return;
                                }
                                BidResponse.BidGroup.BidItem winBid = bids.get(0);
                                String price = winBid.price;
                                if (price != null) {
                                    // For example, the price string "1500" is saved as 15.0. An
                                    // unparsable price lands in the catch and takes the failure
                                    // path, as does a null price.
                                    try {
                                        // 保存竞价价格，单位分转元
                                        Double priceInYuan = Double.parseDouble(price) / 100;
                                        // Records the winning bid through the inherited
                                        // saveS2sBidResult; this branch does not itself call
                                        // startLoadAd.
                                        saveS2sBidResult(mediaRequestID, priceInYuan, winBid.adId, winBid.extra);
                                    } catch (Exception e) {
                                        postFailure(data.message, StringCipher.decode(""));
                                    }
                                } else {
                                    postFailure(data.message, StringCipher.decode(""));
                                }
                            }

                            // Every failure from this listener goes through here, so handleFailure
                            // always runs on the UI thread.
                            private void postFailure(String errorCode, String errorMessage) {
                                ThreadUtils.runInUIThread(() -> handleFailure(errorCode, errorMessage));
                            }

                            /**
                             * 处理竞价失败或广告填充无价格（失败）情况
                             */
                            private void handleFailure(String errorCode, String msg) {
                                if (isTimeOut) {
                                    return;
                                }
                                // Moves on to the next loader, records the code and message joined
                                // together as a load failure, and reports request type 4 with an
                                // empty code and rank 0, which requestReportUrl turns into an
                                // empty index.
                                GdtRewardVideoLoader.this.loadNext();
                                loadFailStat(errorCode + StringCipher.decode("") + msg);
                                requestReportUrl("", 0,
                                        4);
                            }
                        });
            } else {
                // Client-side bidding and non-bidding positions drop any previous S2S bid result
                // before loading right away.
                s2sBidInfo = null;
                s2sBidPrice = null;
                // 客户端竞价，直接开始加载
                startLoadAd();
            }
        } else {
            s2sBidInfo = null;
            s2sBidPrice = null;
            startLoadAd();
        }

    }

    @Override
    protected void setAdvertisersEvent() {
        // Builds a five-value eventDetails object, three values taken from the advertiser JSON and
        // two from a JSON string nested in it, then copies them into mStatisticsAdBean as app
        // name, developer, package name, description and title. Missing keys become null through
        // optString.
        JSONObject eventDetails = null;
        try {
            // A result that is not a JSONObject throws ClassCastException, which is caught below
            // while eventDetails is still null, so nothing is copied.
            JSONObject advertisersInformation = (JSONObject) getAdvertisersInformation();
            // Without advertiser information nothing is recorded.
            if (advertisersInformation == null) {
                return;
            }

            eventDetails = new JSONObject();
            eventDetails.put(StringCipher.decode(""), advertisersInformation.optString(StringCipher.decode(""), null));
            eventDetails.put(StringCipher.decode(""), advertisersInformation.optString(StringCipher.decode(""), null));
            eventDetails.put(StringCipher.decode(""), advertisersInformation.optString(StringCipher.decode(""), null));

            // If the nested string is not valid JSON, the constructor throws. eventDetails then
            // holds only the first three values, and after the error is logged those three are
            // still copied below.
            JSONObject extraBean = new JSONObject(advertisersInformation.optString(StringCipher.decode(""), StringCipher.decode("")));
            eventDetails.put(StringCipher.decode(""), extraBean.optString(StringCipher.decode(""), null));
            eventDetails.put(StringCipher.decode(""), extraBean.optString(StringCipher.decode(""), null));
        } catch (Throwable e) {
            try {
                e.printStackTrace();
                LogUtils.loge(null, StringCipher.decode(""));
            } catch (Throwable throwable) {
                // Reached only when printing or logging the error itself throws; the partial
                // details are still copied before that throwable is rethrown.
                if (eventDetails != null) {
                    mStatisticsAdBean.setAdAppName(eventDetails.optString(StringCipher.decode(""), null));
                    mStatisticsAdBean.setAdAppDeveloperName(eventDetails.optString(StringCipher.decode(""), null));
                    mStatisticsAdBean.setAdAppPackageName(eventDetails.optString(StringCipher.decode(""), null));
                    mStatisticsAdBean.setAdDesc(eventDetails.optString(StringCipher.decode(""), null));
                    mStatisticsAdBean.setAdTitle(eventDetails.optString(StringCipher.decode(""), null));
                }
                throw throwable;
            }
        }
        if (eventDetails != null) {
            mStatisticsAdBean.setAdAppName(eventDetails.optString(StringCipher.decode(""), null));
            mStatisticsAdBean.setAdAppDeveloperName(eventDetails.optString(StringCipher.decode(""), null));
            mStatisticsAdBean.setAdAppPackageName(eventDetails.optString(StringCipher.decode(""), null));
            mStatisticsAdBean.setAdDesc(eventDetails.optString(StringCipher.decode(""), null));
            mStatisticsAdBean.setAdTitle(eventDetails.optString(StringCipher.decode(""), null));
        }
    }

    /**
     * bidding竞价模式，通知竞胜
     */
    protected abstract void notifyBiddingWin();

    /**
     * bidding竞价模式，通知竞败
     */
    protected abstract void notifyBiddingLoss(String code, int biddingPrice);

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceTypeUtils.getAdSourceType(this);
    }

    @Override
    protected boolean isBiddingModeS2s() {
        return biddingMode == BiddingConstants.TYPE_S2S;
    }

    /**
     * A non-empty payload selects the constructor that also takes true and the payload, while a
     * null or empty payload uses the plain one. Both get the same server-side verification
     * options, built from makeRewardCallbackUserid and makeRewardCallbackExtraData.
     */
    protected RewardVideoAD createRewardVideoAd(Context context, String appId, RewardVideoADListener listener, String payload) {
        RewardVideoAD rewardVideoAD;
        if (TextUtils.isEmpty(payload)) {
            rewardVideoAD = new RewardVideoAD(context, appId, listener);
        } else {
            rewardVideoAD = new RewardVideoAD(context, appId, listener, true, payload);
        }
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                .setUserId(makeRewardCallbackUserid())
                .setCustomData(makeRewardCallbackExtraData())
                .build();
        rewardVideoAD.setServerSideVerificationOptions(options);
        return rewardVideoAD;
    }

    public String getGdtAppId() {
        // Throws ClassCastException if the configured source is not a GDTSource.
        GDTSource source = (GDTSource) getSource();
        return source.getAppId();
    }

    /**
     * 替换竞价汇报地址中的参数后发起请求
     */
    protected void requestReportUrl(String code, int rank,
                                    int requestType) {
        // Does nothing unless a report URL is present and the loader is on a bidding position in
        // S2S mode.
        if (mRequestReportCallBackUrl == null) {
            return;
        }
        if (property != BiddingConstants.PROPERTY_TYPE_BIDDING
                || biddingMode != BiddingConstants.TYPE_S2S) {
            return;
        }

        // Rank 0 is sent as an empty value. For example, rank 2 with requestType 1 fills the index
        // placeholder with "2" and the count placeholder with "1".
        String rankStr = rank == 0 ? "" : String.valueOf(rank);
        String realReportUrl = mRequestReportCallBackUrl.replace(INDEX_PLACEHOLDER, rankStr)
                .replace(SOURCE_PLACEHOLDER, code)
                .replace(COUNT_PLACEHOLDER, String.valueOf(requestType));
        // Because the filled URL is stored back, a later call finds its placeholders already
        // replaced and requests the same filled URL again.
        mRequestReportCallBackUrl = realReportUrl;
        LogUtils.logd(AD_LOG_TAG + StringCipher.decode(""), StringCipher.decode("") + realReportUrl);
        // The GET request is fire-and-forget; its outcome is only logged.
        GETNetRequest getNetRequest = (GETNetRequest) GETNetRequest
                .requestBuilder(AdCoreHelper.getContext())
                .Url(realReportUrl)
                .Success(this::logSendSuccess)
                .Fail(this::logSendError)
                .build();
        getNetRequest.request();
    }

    /**
     * Sets the current source's eCPM in yuan from one of three inputs. S2S bidding uses the stored
     * s2sBidPrice when present. Client bidding uses price in fen, where -1 means none and 250
     * becomes 2.5. Other positions parse ecpm, and a null or unparsable string leaves the price
     * unchanged.
     */
    protected void applyEcpmPrice(int price, String ecpm) {
        if (property == BiddingConstants.PROPERTY_TYPE_BIDDING) {
            if (biddingMode == BiddingConstants.TYPE_S2S) {
                // 服务端竞价，使用竞价请求返回的价格
                if (s2sBidPrice != null) {
                    setCurADSourceEcpmPrice(s2sBidPrice);
                }
            } else {
                if (price != -1) {
                    // 客户端竞价，单位分转元
                    double d_price = (double) price / 100;
                    setCurADSourceEcpmPrice(d_price);
                }
            }
        } else {
            try {
                setCurADSourceEcpmPrice(Double.valueOf(ecpm));
            } catch (Exception e) {
            }
        }
    }

    /**
     * 替换回调地址中的参数后发起请求
     */
    @Override
    protected void sendCallbackUrl() {
        // Uses the same gating as requestReportUrl, but fills only the index placeholder, from
        // callbackRank, and stores the result back in mReportCallBackUrl.
        if (mReportCallBackUrl == null) {
            return;
        }
        if (property != BiddingConstants.PROPERTY_TYPE_BIDDING
                || biddingMode != BiddingConstants.TYPE_S2S) {
            return;
        }

        String rankStr = callbackRank == 0 ? "" : String.valueOf(callbackRank);
        String realReportUrl = mReportCallBackUrl.replace(INDEX_PLACEHOLDER, rankStr);
        mReportCallBackUrl = realReportUrl;
        LogUtils.logd(AD_LOG_TAG + StringCipher.decode(""), StringCipher.decode("") + realReportUrl);
        GETNetRequest getNetRequest = (GETNetRequest) GETNetRequest
                .requestBuilder(AdCoreHelper.getContext())
                .Url(realReportUrl)
                .Success(this::logCallbackSuccess)
                .Fail(this::logCallbackError)
                .build();
        getNetRequest.request();

    }

    @Override
    protected void sendBidRequest() {
        // Reports request type 1, with the MD5 of the winning loader's source type as the code and
        // biddingRank as the rank. winningLoader must already be set, or this throws
        // NullPointerException.
        requestReportUrl(Md5Utils.MD5Encode(winningLoader.getSource().getSourceType()), biddingRank, 1);
    }

}
