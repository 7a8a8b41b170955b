/*
 * Loads a Mintegral native advanced ad as a feed ad and places its view into the banner container
 * supplied in params. doLoad sizes and configures an MBNativeAdvancedHandler, stores it in
 * adHandler and starts loading. The SDK listener maps clicks, closes, impressions and load results
 * onto adListener, and load failures move on through loadNext. doShow attaches the handler's view
 * only when the ad is ready and the view is still unattached, and otherwise reports a show
 * failure. destroy detaches the view and releases the handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.mbridge.msdk.out.MBMultiStateEnum;
import com.mbridge.msdk.out.MBNativeAdvancedHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.NativeAdvancedAdListener;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.IAdListener2;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.ref.WeakReference;

public class MintegralFeedAdWorker extends BaseBiddingAdLoader {
    /**
     * 在xxxAdWorker中保存广告实体
     */
    private MBNativeAdvancedHandler adHandler;

    /**
     * 展示时从params中拿到父容器并add广告view
     */
    @Override
    protected void doShow(Activity activity) {
        // A null handler means doLoad never ran or destroy has already released it.
        if (adHandler == null) {
            notifyShowFailed(StringCipher.decode(""));
            return;
        }
        boolean isShow = false;
        if (adHandler != null && adHandler.isReady()) {
            ViewGroup adViewGroup = adHandler.getAdViewGroup();//获取广告ViewGroup
            // The view must not already have a parent, because Android throws when adding a child
            // that has one; this check also stops the same ad from being added twice.
            if (params.getBannerContainer() != null && adViewGroup.getParent() == null) {
                isShow = true;
                final WeakReference<Activity> dialogContextRef = new WeakReference<>(activity);
                // The SDK gets only a weak reference to the activity for the dialogs it opens, so
                // it does not keep the activity alive.
                MBridgeSDKFactory.getMBridgeSDK().updateDialogWeakActivity(dialogContextRef);
                params.getBannerContainer().addView(adViewGroup);
                adHandler.onResume();
            }
        }
        // Any path that did not attach the view, such as an unready ad or a missing container,
        // ends here as a show failure.
        if (!isShow && adListener != null) {
            notifyShowFailed(StringCipher.decode(""));
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (adHandler != null) {
            // The view is detached before release, so the container does not keep a view from a
            // released handler; removal errors are printed and ignored.
            if (adHandler.getAdViewGroup() != null && adHandler.getAdViewGroup().getParent() != null) {
                ViewGroup parent = (ViewGroup) adHandler.getAdViewGroup().getParent();
                try {
                    parent.removeView(adHandler.getAdViewGroup());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            adHandler.release();
            // Cleared so that a later doShow reports a failure instead of using the released
            // handler.
            adHandler = null;
        }
    }


    @Override
    protected void doLoad() {

        // Loading needs an activity to build the handler, so without one the failure is recorded
        // and the next loader takes over.
        if (activity == null) {
            String errorMsg = StringCipher.decode("");
            LogUtils.loge(AD_LOG_TAG, errorMsg);
            loadFailStat(errorMsg);
            loadNext(); // Load next ad.
            return;
        }
        int width = 0;
        if (params != null && params.getBannerContainer() != null) {
            width = params.getBannerContainer().getWidth();
        }
        // A width of 0 covers both a missing container and one that is not yet laid out; in either
        // case the screen width is used.
        if (width == 0) {
            width = ScreenUtils.getScreenWidth();
        }
        // The height keeps a 1.28 ratio and is truncated: a 1080 px width gives 1080 / 1.28 =
        // 843.75, so the height is 843 px.
        int height = (int) (width / 1.28f);

        adHandler = new MBNativeAdvancedHandler(activity, portionId, portionId2);
        adHandler.setNativeViewSize(width, height);
        adHandler.setCloseButtonState(MBMultiStateEnum.positive);
        adHandler.setPlayMuteState(1);
        adHandler.autoLoopPlay(3);
        adHandler.setAdListener(new NativeAdvancedAdListener() {
            @Override
            public void closeFullScreen(MBridgeIds ids) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
            }

            @Override
            public void onClick(MBridgeIds ids) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onClose(MBridgeIds ids) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onLeaveApp(MBridgeIds ids) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
            }

            @Override
            public void onLoadFailed(MBridgeIds ids, String s) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode("") + s);
                loadFailStat(s);
                loadNext();
            }

            @Override
            public void onLoadSuccessed(MBridgeIds ids) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                // The handler may already be null if destroy ran first, in which case a null
                // request id is applied.
                String requestId = adHandler != null ? adHandler.getRequestId() : null;
                applyRequestId(new PlacementRequestInfo(requestId));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            // Showing is reported on the SDK's impression event, not when the view is added in
            // doShow.
            @Override
            public void onLogImpression(MBridgeIds ids) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void showFullScreen(MBridgeIds ids) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
            }
        });
        adHandler.load();
    }

    /**
     * The message gets a prefix, is logged and is recorded as a failure stat. Listeners
     * implementing IAdListener2 receive it with code -1, and other listeners get the plain
     * callback.
     */
    private void notifyShowFailed(String errorMsg) {
        errorMsg = StringCipher.decode("") + errorMsg;
        LogUtils.logi(null, StringCipher.decode("") + errorMsg);
        loadFailStat(errorMsg);

        if (adListener instanceof IAdListener2) {
            ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(-1, errorMsg));
        } else {
            adListener.onAdShowFailed();
        }
    }


    @Override
    public boolean isSupportCalculateECPM() {
        return false;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    public MintegralFeedAdWorker(Context context, AdSource ADSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String uid) {
        super(context, ADSource, positionConfigItem, adListener, adWorkerParams, uid);
    }


}
