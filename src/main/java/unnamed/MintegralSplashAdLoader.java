/*
 * Loads and shows Mintegral splash ads through one MBSplashHandler. doLoad needs an Activity.
 * Without one it logs, moves on to the next source and records a load failure. Otherwise it builds
 * the handler, wires load and show listeners that forward events to adListener, and preloads with
 * or without bidToken. doShow relies on the handler that doLoad created and shows into the banner
 * container, making the same token choice. Lifecycle callbacks and destroy pass through to the
 * handler when it exists.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.mbridge.msdk.out.MBSplashHandler;
import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBSplashShowListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.ref.WeakReference;

/**
 * Mintegral 开屏
 */
public class MintegralSplashAdLoader extends BaseBiddingAdLoader {
    /**
     * 开屏管理
     */
    private MBSplashHandler splashHandler;

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    public MintegralSplashAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected void doLoad() {
        // Without an Activity the handler cannot be built, so the attempt fails over at once
        // through loadNext; the toast appears only in debug mode.
        if (activity == null) {
            String message = StringCipher.decode("");
            LogUtils.logi(AD_LOG_TAG, message);
            loadNext();
            loadFailStat(message);
            if (AdCoreHelper.isDebugMode()) {
                Toast.makeText(context, StringCipher.decode("") + sceneAdId + " " + message, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // portionId and portionId2 are inherited fields; the handler is kept in a field so that
        // doShow and the lifecycle methods reach the same instance.
        splashHandler = new MBSplashHandler(activity, portionId, portionId2, false, 5);
        splashHandler.setLoadTimeOut(8);
        splashHandler.setSplashLoadListener(new MBSplashLoadListener() {
            @Override
            public void onLoadSuccessed(MBridgeIds mBridgeIds, int i) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                // The request id is read only if the handler field is still set; otherwise a null
                // id is passed on.
                String requestId = splashHandler != null ? splashHandler.getRequestId() : null;
                applyRequestId(new PlacementRequestInfo(requestId));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void isSupportZoomOut(MBridgeIds mBridgeIds, boolean b) {

            }

            @Override
            public void onLoadFailed(MBridgeIds mBridgeIds, String s, int i) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                // A failure moves on to the next ad source before the failure code and message are
                // recorded.
                loadNext();
                loadFailStat(i + StringCipher.decode("") + s);
            }
        });
        splashHandler.setSplashShowListener(new MBSplashShowListener() {
            @Override
            public void onShowSuccessed(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                // onPreShow runs only after the listener has been told that the ad showed.
                onPreShow();
            }

            @Override
            public void onShowFailed(MBridgeIds mBridgeIds, String s) {
                handleShowFailed(-1, s);
            }

            @Override
            public void onDismiss(MBridgeIds mBridgeIds, int i) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode("") + i);
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdTick(MBridgeIds mBridgeIds, long l) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode("") + l);
            }

            @Override
            public void onAdClicked(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onZoomOutPlayStart(MBridgeIds mBridgeIds) {

            }

            @Override
            public void onZoomOutPlayFinish(MBridgeIds mBridgeIds) {

            }
        });

        // A null or empty bidToken means a plain preload; otherwise the bidding token selects the
        // ad, and doShow makes the same choice so the two match.
        if (TextUtils.isEmpty(bidToken)) {
            splashHandler.preLoad();
        } else {
            splashHandler.preLoadByToken(bidToken);
        }

    }

    @Override
    protected void doShow(Activity activity) {
        // Without params or a container there is nowhere to show the ad, so the call returns
        // quietly and no show-failed event fires.
        if (params == null || params.getBannerContainer() == null) {
            return;
        }
        // Hands the SDK a weak reference to the showing Activity, so its dialogs can use it
        // without keeping it alive.
        MBridgeSDKFactory.getMBridgeSDK().updateDialogWeakActivity(new WeakReference<>(activity));
        if (TextUtils.isEmpty(bidToken)) {
            splashHandler.show(params.getBannerContainer());
        } else {
            splashHandler.show(params.getBannerContainer(), bidToken);
        }
    }

    @Override
    public boolean isSupportPreLoad() {
        // Preload and caching are offered only when an Activity is present, which matches the
        // requirement in doLoad.
        return activity != null;
    }

    @Override
    public boolean isSupportCache() {
        return activity != null;
    }

    @Override
    public void destroy() {
        // Both destroy and onDestroy release the handler after the parent's cleanup.
        super.destroy();
        if (splashHandler != null) {
            splashHandler.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (splashHandler != null) {
            splashHandler.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (splashHandler != null) {
            splashHandler.onPause();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (splashHandler != null) {
            splashHandler.onDestroy();
        }
    }
}
