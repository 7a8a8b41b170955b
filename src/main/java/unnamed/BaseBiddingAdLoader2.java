/*
 * Loads an ad slot on top of u15f5, either in bidding mode or through the regular path 㷉(). In
 * bidding mode, loadAfterInit asks BiddingRequestManager for a bid using the token from
 * getBiddingToken2. On the UI thread it then either passes the bid id, price and notice URL lists
 * to Ⳝ, or reports a failure through postFailure and handleFailure. The bidId stored there is
 * later rewritten by 䈽 and attached to the AdSlot by buildAdSlot. Several methods read JSON arrays
 * of URLs from inherited string fields, substitute tokens and send one GET request per URL, with
 * callbacks that only log.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.u15f5;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdkHelper;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.net.GETNetRequest;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseBiddingAdLoader2 extends u15f5 {

    /**
     * 竞价ID
     */
    protected String bidId;

    /**
     * When true, buildAdSlot calls supportRenderControl on the builder; nothing in this class sets
     * it.
     */
    protected boolean supportRenderControl;

    protected BaseBiddingAdLoader2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigBean, IAdListener adListener, AdWorkerParams params, String appId) {
        super(context, adSource, positionConfigBean, adListener, params, appId);
    }

    /**
     * An empty or null token makes loadAfterInit fail with code 504 before any request is sent. It
     * is read twice per load, once for that check and once for the request.
     */
    protected abstract String getBiddingToken2();

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    /**
     * Does nothing unless the field 㝜 is non-null and the loader is in bidding mode. Otherwise it
     * parses 㝜 as a JSON array of URL strings and sends one GET per entry. A null parse result
     * sends nothing.
     */
    @Override
    protected void 㚕() {
        if (㝜 == null) {
            return;
        }

        if (!isBiddingMode()) {
            return;
        }

        List<String> biddingUrls = JSON.parseArray(㝜, String.class);
        if (biddingUrls != null) {
            for (String url : biddingUrls) {

                GETNetRequest request = (GETNetRequest) GETNetRequest.requestBuilder(SceneAdSdkHelper.ᾥ())
                        .Url(url)
                        .Success(response -> onPreloadSuccess(response))
                        .Fail(error -> onPreloadError(error))
                        .build();

                request.request();
            }
        }
    }

    /**
     * Both preload callbacks only write a log line; the response body and the error are ignored.
     */
    private void onPreloadSuccess(String response) {
        LogUtils.logd(AD_LOG_TAG, StringCipher.decode(""));
    }

    private void onPreloadError(VolleyError error) {
        LogUtils.logd(AD_LOG_TAG, StringCipher.decode(""));
    }

    /**
     * 竞价失败，上报地址
     */
    @Override
    protected void biddingS2sHadLoadGetNoAD() {
        // Runs the base handling first, then reads the URL list stored in the field 㴙, replaces
        // one decoded token in each URL and sends a GET per entry.
        super.biddingS2sHadLoadGetNoAD();

        List<String> biddingUrls = JSON.parseArray(㴙, String.class);
        if (biddingUrls != null) {
            for (String url : biddingUrls) {
                // String.replace replaces every occurrence and returns a new string, so the loop
                // variable is reassigned before it is logged and requested.
                url = url.replace(
                        StringCipher.decode(""),
                        StringCipher.decode("")
                );

                LogUtils.logd(AD_LOG_TAG + StringCipher.decode(""), StringCipher.decode("") + url);

                GETNetRequest request = (GETNetRequest) GETNetRequest.requestBuilder(SceneAdSdkHelper.ᾥ())
                        .Url(url)
                        .Success(response -> onReportSuccess(response))
                        .Fail(error -> onReportError(error))
                        .build();

                request.request();
            }
        }
    }

    /**
     * The report callbacks only log; a failed report is not retried.
     */
    private void onReportSuccess(String response) {
        LogUtils.logd(AD_LOG_TAG + StringCipher.decode(""), StringCipher.decode(""));

    }

    private void onReportError(VolleyError error) {
        LogUtils.logd(AD_LOG_TAG + StringCipher.decode(""), StringCipher.decode(""));

    }

    @Override
    protected void loadAfterInit() {
        // Non-bidding loads go straight to 㷉(); bidding loads need a bid first.
        if (isBiddingMode()) {

            // A missing token ends the load through postFailure, so this failure is also handled
            // on the UI thread and subject to the timeout check.
            if (TextUtils.isEmpty(getBiddingToken2())) {
                postFailure(String.valueOf(504), StringCipher.decode(""));
                return;
            }

            // The bid is requested with the token, sceneAdId and positionId, and the result comes
            // back through this listener.
            BiddingRequestManager.getInstance().requestBid(getBiddingToken2(), sceneAdId, positionId, new ICommonRequestListener<BidResult>() {
                @Override
                public void onSuccess(BidResult result) {
                    // Handling moves to the UI thread, where isTimeOut is checked, so a bid that
                    // arrives after the load timed out is dropped.
                    ThreadUtils.runInUIThread(() -> handleResponse(result));
                }

                private void handleResponse(BidResult bean) {
                    if (isTimeOut) {
                        return;
                    }

                    // bidId is stored even when it is empty, but only a non-empty id with a
                    // parseable price counts as a successful bid and returns early.
                    bidId = bean.bidId;
                    if (!TextUtils.isEmpty(bidId)) {
                        try {
                            // Double.parseDouble turns "1.5" into 1.5 but throws on a null or
                            // non-numeric price such as "abc"; the catch then falls through to the
                            // failure report below.
                            Double price = Double.parseDouble(bean.price);

                            List<String> winNotice = bean.winNoticeUrls;
                            List<String> loseNotice = bean.lossNoticeUrls;

                            Ⳝ(bidId, price, JSON.toJSONString(winNotice), JSON.toJSONString(loseNotice));
                            return;
                        } catch (Exception e) {
                            // 价格无效时按加载失败处理
                        }
                    }

                    // Reached when bidId is empty or the price failed to parse. The response's own
                    // code and message are reported, with a decoded default when the message is
                    // empty.
                    String errorCode = bean.code;
                    String errorMsg = bean.message;
                    postFailure(errorCode, TextUtils.isEmpty(errorMsg) ? StringCipher.decode("") : errorMsg);
                }

                @Override
                public void onFail(String errorMsg) {
                    // Network failures are reported as code 504 with the request's error message.
                    postFailure(String.valueOf(504), errorMsg);
                }
            });

        } else {
            㷉();
        }
    }

    /**
     * Sends the URLs stored in the field 㴙, in bidding mode only. Each URL first has three tokens
     * filled in: a fixed decoded value, the value of field Ⳝ, and winSdkName.
     */
    @Override
    protected void 㴙() {
        if (㴙 == null) {
            return;
        }

        if (!isBiddingMode()) {
            return;
        }

        // winSdkName stays "" when จ is null or its source type matches none of the six compared
        // values, and that token is then replaced with "".
        String winSdkName = "";
        if (จ != null) {

            // The chain stops at the first matching source type, so the order of the comparisons
            // decides which name is used.
            String sourceType = จ.getSource().getSourceType();
            if (sourceType.equals(StringCipher.decode(""))) {
                winSdkName = StringCipher.decode("");
            } else if (sourceType.equals(StringCipher.decode(""))) {
                winSdkName = StringCipher.decode("");
            } else if (sourceType.equals(StringCipher.decode(""))) {
                winSdkName = StringCipher.decode("");
            } else if (sourceType.equals(StringCipher.decode(""))) {
                winSdkName = StringCipher.decode("");
            } else if (sourceType.equals(StringCipher.decode(""))) {
                winSdkName = StringCipher.decode("");
            } else if (sourceType.equals(StringCipher.decode(""))) {
                winSdkName = StringCipher.decode("");
            }
        }

        List<String> biddingUrls = JSON.parseArray(㴙, String.class);
        if (biddingUrls != null) {
            for (String url : biddingUrls) {

                // The replace calls run in order, so text inserted by an earlier call can itself
                // be matched by a later token.
                url = url.replace(
                        StringCipher.decode(""),
                        StringCipher.decode("")
                ).replace(
                        StringCipher.decode(""),
                        String.valueOf(Ⳝ)
                ).replace(
                        StringCipher.decode(""),
                        winSdkName
                );

                LogUtils.logd(AD_LOG_TAG + StringCipher.decode(""),
                        StringCipher.decode("") + Ⳝ +
                        StringCipher.decode("") + winSdkName);

                GETNetRequest request = (GETNetRequest) GETNetRequest.requestBuilder(SceneAdSdkHelper.ᾥ())
                        .Url(url)
                        .Success(response -> onTrackSuccess(response))
                        .Fail(error -> onTrackError(error))
                        .build();

                request.request();
            }
        }
    }

    private void onTrackSuccess(String response) {
        LogUtils.logd(AD_LOG_TAG + StringCipher.decode(""), StringCipher.decode(""));
    }

    private void onTrackError(VolleyError error) {
        LogUtils.logd(AD_LOG_TAG + StringCipher.decode(""), StringCipher.decode(""));

    }

    @Override
    protected void 䈽() {
        // Divides 㷉 by 1000 and then by 100; for example, 㷉 = 250000 gives 250000 / 1000 / 100 =
        // 2.5. That value, as text, replaces a decoded token in bidId before the base
        // implementation runs, so the base sees the rewritten id. bidId has to be set here,
        // because replace is called on it directly.
        double price = 㷉 / 1000d / 100d;
        bidId = bidId.replace(
                StringCipher.decode(""),
                String.valueOf(price));

        super.䈽();
    }

    /**
     * Builds a slot for one ad on positionId, sized to the app screen, carrying the reward
     * callback user id and extra data, with orientation value 1. configureBuilder runs before
     * render control and the bid id are added.
     */
    protected AdSlot buildAdSlot() {
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setUserID(makeRewardCallbackUserid())
                .setMediaExtra(makeRewardCallbackExtraData())
                .setOrientation(1);

        configureBuilder(builder);

        // 开启自渲染
        if (supportRenderControl) {
            builder.supportRenderControl();
        }

        // 设置竞价ID
        if (!TextUtils.isEmpty(bidId)) {
            builder.withBid(bidId);
        }

        // Splash slots use the banner container's measured size instead of the screen. A container
        // not yet laid out, e.g. 0x1920, falls back to the screen size. Without params or a
        // container, the screen size set above stays.
        if (getAdSourceType() == AdSourceType.SPLASH) {
            // 开屏更新广告大小
            if (params != null) {
                ViewGroup container = params.getBannerContainer();
                if (container != null) {
                    int containerWidth = container.getWidth();
                    int containerHeight = container.getHeight();
                    if (containerWidth > 0 && containerHeight > 0) {
                        builder.setImageAcceptedSize(containerWidth, containerHeight);

                    } else {
                        builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                    }
                }
            }
        }

        return builder.build();
    }

    /**
     * When the flag returned by u375c.㣈().ބ() is on, logs and applies targetCSJPrimeId and
     * randomCsjSeqId to the builder; otherwise it only logs. Subclasses can override this.
     */
    protected void configureBuilder(AdSlot.Builder builder) {
        if (com.obraren.sceneadsdk.adcore.ad.loader.config.u375c.㣈().ބ()) {
            LogUtils.logi(AD_LOG_TAG, StringCipher.decode("") + positionId +
                    StringCipher.decode("") + targetCSJPrimeId
                    + StringCipher.decode("") + randomCsjSeqId);
            builder.setPrimeRit(targetCSJPrimeId).setAdloadSeq(randomCsjSeqId);
        } else {
            LogUtils.logi(AD_LOG_TAG, StringCipher.decode("") + positionId +
                    StringCipher.decode(""));
        }
    }

    /**
     * Creates a new TTAdNative for this loader's context on each call.
     */
    protected TTAdNative createAdNative2() {
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    /**
     * Rejects duplicate responses: a String request id already in RequestIdCache returns false and
     * is not recorded again. A new id is recorded and copied into both request id fields of
     * mStatisticsAdBean. Null data, a missing key or a non-String value skip the check and return
     * true.
     */
    protected boolean validateRequestId(Map<String, Object> customData) {
        if (customData != null) {
            Object requestId = customData.get(StringCipher.decode(""));
            if (requestId instanceof String) {
                String reqId = (String) requestId;

                if (RequestIdCache.isRecorded(reqId)) {
                    LogUtils.logw(
                            StringCipher.decode(""),
                            StringCipher.decode("") + reqId + StringCipher.decode(""));
                    return false;
                }

                RequestIdCache.record(reqId);

                mStatisticsAdBean.setCsjRequestId(reqId);
                mStatisticsAdBean.setPlacementRequestId(reqId);
            }
        }
        return true;
    }

    /**
     * Copies app name, developer, package, description and title into mStatisticsAdBean from a
     * nested JSON string inside getAdvertisersInformation(). Returns without changes when that
     * info is null or lacks the expected key.
     */
    @Override
    protected void setAdvertisersEvent() {

        JSONObject extraJson = null;
        try {
            JSONObject advertisersInfoJson = (JSONObject) getAdvertisersInformation();
            if (advertisersInfoJson == null || !advertisersInfoJson.has(StringCipher.decode(""))) {
                return;
            }
            // The nested value is itself JSON text; two fields from the outer object are copied
            // into it before the lookups below.
            extraJson = new JSONObject(advertisersInfoJson.optString(StringCipher.decode(""), StringCipher.decode("")));
            extraJson.put(StringCipher.decode(""), advertisersInfoJson.optString(StringCipher.decode(""), null));
            extraJson.put(StringCipher.decode(""), advertisersInfoJson.optString(StringCipher.decode(""), null));
        } catch (Throwable th) {
            // Any failure, such as a failed cast or bad nested JSON, is logged, and the class name
            // of getReflectionTarget() is recorded. In this class that target is null, so nothing
            // is recorded unless a subclass overrides it.
            try {
                LogUtils.loge(null, StringCipher.decode(""));

                if (getReflectionTarget() != null) {
                    mStatisticsAdBean.setAdReflectionAbnormalClassName(getReflectionTarget().getClass().getName());
                }
            } catch (Throwable thx) {
                // Only if that recovery itself throws are the fields of an already parsed
                // extraJson copied before the error is rethrown.
                if (extraJson != null) {
                    mStatisticsAdBean.setAdAppName(extraJson.optString(StringCipher.decode(""), null));
                    mStatisticsAdBean.setAdAppDeveloperName(extraJson.optString(StringCipher.decode(""), null));
                    mStatisticsAdBean.setAdAppPackageName(extraJson.optString(StringCipher.decode(""), null));
                    mStatisticsAdBean.setAdDesc(extraJson.optString(StringCipher.decode(""), null));
                    mStatisticsAdBean.setAdTitle(extraJson.optString(StringCipher.decode(""), null));
                }

                throw thx;
            }

            // If parsing failed, extraJson is null and the method ends. If it was built before a
            // later put failed, its fields are still copied below.
            if (extraJson == null) {
                return;
            }

        }

        mStatisticsAdBean.setAdAppName(extraJson.optString(StringCipher.decode(""), null));
        mStatisticsAdBean.setAdAppDeveloperName(extraJson.optString(StringCipher.decode(""), null));
        mStatisticsAdBean.setAdAppPackageName(extraJson.optString(StringCipher.decode(""), null));
        mStatisticsAdBean.setAdDesc(extraJson.optString(StringCipher.decode(""), null));
        mStatisticsAdBean.setAdTitle(extraJson.optString(StringCipher.decode(""), null));
    }

    /**
     * 广告商信息异常时，获取异常信息的反射目标
     *
     * @return 反射目标
     */
    protected Object getReflectionTarget() {
        return null;
    }

    /**
     * Each failure in loadAfterInit goes through here, so handleFailure runs on the UI thread.
     */
    private void postFailure(String code, String message) {
        ThreadUtils.runInUIThread(() -> handleFailure(code, message));
    }

    /**
     * Ignored once the load has timed out. Otherwise it moves on with loadNext, records the code
     * and message joined by a decoded separator, then calls 㴙() to send its URLs.
     */
    private void handleFailure(String code, String message) {
        if (isTimeOut) {
            return;
        }

        loadNext();
        loadFailStat(code+StringCipher.decode("")+message);
        㴙();
    }
}
