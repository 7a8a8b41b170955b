/*
 * Loads and shows a splash ad through the TTAdSdk native API as a subclass of
 * BaseBiddingAdLoader2. loadAd builds an AdSlot and requests the splash with a timeout. On success
 * it stores the ad, binds the click-eye floating view when the position config enables icons,
 * notifies the IAdListener, and wires the download and interaction listeners. Errors and timeouts
 * hand over to the next source through loadNext. doShow later adds the stored splash view to the
 * banner container. The nested listener and the SplashClickEyeManager singleton coordinate the
 * shrink-to-corner animation and its cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.csjcore.TTSplashUtil;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class SplashAdWorker extends BaseBiddingAdLoader2 {

    /**
     * Set only after a load passes request-id validation, so doShow and getReflectionTarget see
     * null before that.
     */
    private TTSplashAd splashAd;
    /**
     * Created only when useIcon is true and the context is an Activity, which is why onAdClicked
     * checks it for null.
     */
    private SplashClickEyeListener clickEyeListener;
    private SplashClickEyeManager clickEyeAnimator;

    /**
     * Copied from the position config. It selects the custom slot path in buildAdSlot3 and turns
     * on click-eye binding and skip hints.
     */
    private boolean useIcon = false;

    public SplashAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String traceId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, traceId);
        useIcon = positionConfigItem.isUseIcon();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    protected Object getReflectionTarget() {
        return splashAd;
    }

    @Override
    protected String getBiddingToken2() {
        // Builds the slot exactly as loadAd does, so the token is requested with the same code id,
        // size and bid settings.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot3(), true, 3);
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reads a declared field of the loaded ad by reflection, then calls a no-argument declared
        // method on that field's value. This needs splashAd to be non-null, and any failure to
        // find either member is thrown to the caller.
        final Field geckSlotMethod = splashAd.getClass().getDeclaredField(StringCipher.decode(""));
        geckSlotMethod.setAccessible(true);
        Object geckSlot = geckSlotMethod.get(splashAd);
        Method method = geckSlot.getClass().getDeclaredMethod(StringCipher.decode(""));
        return (JSONObject) method.invoke(geckSlot);
    }

    @Override
    protected void doShow(Activity activity) {
        // A view that already has a parent is skipped, because ViewGroup.addView throws for a
        // child that already has one, so repeated calls add it only once.
        if (splashAd != null && splashAd.getSplashView().getParent() == null && params != null
                && params.getBannerContainer() != null) {
            params.getBannerContainer().addView(splashAd.getSplashView());
        }
    }

    @Override
    protected void loadAd() {
        AdSlot adSlot = buildAdSlot3();

        final TTAdNative adNative = createAdNative2();
        // The 5000 passed after the listener is the load timeout in milliseconds; when it is
        // reached, onTimeout runs instead of onSplashAdLoad.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                // loadNext runs before the failure is recorded, passing the request on to the next
                // source; the stat message joins the error code and the error text.
                loadNext();
                loadFailStat(i + StringCipher.decode("") + s);
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
            }

            @Override
            public void onTimeout() {
                //同onError(),执行loadNext即可
                loadNext();
                loadFailStat(StringCipher.decode(""));
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // A result whose media extra info fails request-id validation is routed through
                // onError with code 507. It therefore falls back to the next source like any other
                // failure and is never stored.
                if (!validateRequestId(ad.getMediaExtraInfo())) {
                    onError(507, StringCipher.decode(""));
                    return;
                }

                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                splashAd = ad;

                // With icons on, the click-eye binding is made at load time, before the listener
                // receives onAdLoaded.
                if (useIcon) {
                    LogUtils.logw(AD_LOG_TAG, StringCipher.decode(""));
                    // 调用showWithClickEye()进行开屏广告&点睛的绑定
                    showWithClickEye(splashAd, splashAd.getSplashView());
                } else {
                    LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                }

                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                splashAd.setDownloadListener(new com.obraren.sceneadsdk.adcore.ad.listener.AdDownloadListener(SplashAdWorker.this));

                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }

                        // A click removes any floating click-eye view still on screen and clears
                        // the field, so the view is not left behind after the click.
                        if (clickEyeListener != null && clickEyeListener.clickEyeView != null) {
                            TTSplashUtil.removeFromParent(clickEyeListener.clickEyeView);
                            clickEyeListener.clickEyeView = null;
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        // Skipping and the countdown ending both close the ad; only the countdown
                        // path also reports onVideoFinish first.
                        showSkipHint();

                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        showSkipHint();

                        if (adListener != null) {
                            adListener.onVideoFinish();
                            adListener.onAdClosed();
                        }
                    }
                });

            }
        }, 5000);
    }

    private void showWithClickEye(TTSplashAd ttSplashAd, View view) {
        if (ttSplashAd != null && view != null) {
            // The binding needs an Activity for its window's decor view, so a non-Activity context
            // only logs an error and binds nothing.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                clickEyeListener = new SplashClickEyeListener(activity, ttSplashAd, params.getBannerContainer(),
                        params.isShouldShowTTSplashAnim());
                ttSplashAd.setSplashClickEyeListener(clickEyeListener);
                clickEyeAnimator = SplashClickEyeManager.getInstance();
                //绑定开屏广告和点睛View，同时传递点睛动画的目标view
                clickEyeAnimator.bind(ttSplashAd, view, activity.getWindow().getDecorView());
            } else {
                LogUtils.loge(AD_LOG_TAG, StringCipher.decode(""));
            }
        }
    }

    /**
     * Handles click-eye callbacks for one splash ad. It holds the activity through a SoftReference
     * that may be cleared, which showClickEyeView checks before building the view.
     */
    public static class SplashClickEyeListener implements ISplashClickEyeListener {
        private TTSplashAd splashAd;
        private SoftReference<Activity> activityRef;
        private boolean shouldShowAnim = false; // 是否显示点睛动画的标示
        private View container;
        private View clickEyeView;

        /**
         * @param container       开屏广告父容器
         */
        public SplashClickEyeListener(Activity activity, TTSplashAd splashAd, View container, boolean shouldShowAnim) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.shouldShowAnim = shouldShowAnim;
        }

        @Override
        public boolean isSupportSplashClickEye(boolean needShow) {
            SplashClickEyeManager splashClickEyeManager = SplashClickEyeManager.getInstance();
            // Stores needShow in the shared manager, where onSplashClickEyeAnimationFinish reads
            // it back; this method itself always returns false.
            splashClickEyeManager.setEnabled(needShow);
            return false;
        }

        @Override
        public void onSplashClickEyeAnimationStart() {
            // The floating view is built only when the animation flag taken from the ad params was
            // set.
            if (shouldShowAnim) {
                this.showClickEyeView();
            }
        }

        @Override
        public void onSplashClickEyeAnimationFinish() {
            //在点睛动画结束后，按需移除悬浮点睛view
            SplashClickEyeManager splashClickEyeManager = SplashClickEyeManager.getInstance();
            boolean canShowSplashClickeye = splashClickEyeManager.isEnabled();
            if (shouldShowAnim && canShowSplashClickeye) {
                LogUtils.logi(null, StringCipher.decode(""));
                TTSplashUtil.removeFromParent(this.clickEyeView);
            }
            // The manager is cleared whether or not the view was removed, which resets the shared
            // state for this ad.
            splashClickEyeManager.clear();
        }

        /**
         * 点睛动画后，展示的悬浮点睛view
         */
        private void showClickEyeView() {
            if (activityRef.get() != null && splashAd != null && container != null) {
                SplashClickEyeManager splashClickEyeManager = SplashClickEyeManager.getInstance();
                // The activity's content root is passed as both parent arguments of the corner
                // animation; onEnd then tells the ad that the click-eye animation has finished.
                ViewGroup rootContainer = activityRef.get().findViewById(android.R.id.content);
                clickEyeView = splashClickEyeManager.animateToCorner(container, rootContainer, rootContainer, new SplashClickEyeManager.ClickEyeCallback() {
                    @Override
                    public void onStart(int screenW) {

                    }

                    @Override
                    public void onEnd() {
                        if (splashAd != null) {
                            splashAd.splashClickEyeAnimationFinish();
                        }
                    }
                });
            }
        }
    }

    private AdSlot buildAdSlot3() {
        AdSlot adSlot;
        // Without icons the base class slot is used. With icons the size starts at 1080 by 1920,
        // then is replaced by the container size once the container is laid out, or by the app
        // screen size otherwise. For example, a container that still measures 0 by 0 gets the
        // screen size, and a missing container keeps 1080 by 1920.
        if (useIcon) {
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(positionId)
                    .setImageAcceptedSize(1080, 1920);
            ViewGroup adContainer = this.params.getBannerContainer();
            if (adContainer != null) {
                int w = adContainer.getWidth();
                int h = adContainer.getHeight();

                if (w > 0 && h > 0) {
                    builder.setImageAcceptedSize(w, h);
                } else {
                    int screenW = ScreenUtils.getAppScreenWidth();
                    int screenH = ScreenUtils.getAppScreenHeight();
                    builder.setImageAcceptedSize(screenW, screenH);
                }
            }

            if (!TextUtils.isEmpty(bidId)) {
                builder.withBid(bidId);
            }

            configureBuilder(builder);
            adSlot = builder.build();
        } else {
            adSlot = buildAdSlot();
        }
        return adSlot;
    }

    /**
     * 穿山甲Splash展示后（点击跳过/倒计时结束）的提示文案
     */
    private void showSkipHint() {
        // Acts only in icon mode. It logs whether click-eye is supported and, in debug mode when
        // it is not supported, also shows that text as a short toast.
        if (useIcon) {
            boolean showSplashClickeye = TTSplashUtil.isSupportSplashClickEye();
            String text = StringCipher.decode("") + showSplashClickeye;
            LogUtils.logw(null, text);
            boolean isDebugMode = AdCoreHelper.isDebugMode();
            if (isDebugMode && !showSplashClickeye) {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
