/*
 * Loads and shows a full-style banner from the QySdk ad client within the BaseAdLoader flow.
 * loadAfterInit asks the client for a banner under positionId. The SDK answers through
 * onBannerAdLoad, which keeps the banner and its view and reports onAdLoaded, or through onError,
 * which passes the code to handleLoadFailure. doShow then attaches the stored view to the
 * container from params and forwards the banner's interaction events to adListener on the UI
 * thread. destroy releases the SDK banner before the base cleanup runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mcto.sspsdk.IQYNative;
import com.mcto.sspsdk.IQyBanner;
import com.mcto.sspsdk.QyAdSlot;
import com.mcto.sspsdk.QyBannerStyle;
import com.mcto.sspsdk.QyClient;
import com.mcto.sspsdk.QySdk;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.IAdListener2;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.zensaza.app.StringCipher;

public final class QyBannerAd extends BaseAdLoader implements IQYNative.BannerAdListener {

    /**
     * Taken from the loaded banner. It is set once onBannerAdLoad succeeds and is removed from its
     * parent when the ad closes.
     */
    private View bannerView;
    /**
     * Null before a load and after destroy; isVideo depends on this.
     */
    private IQyBanner banner;

    public QyBannerAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem
        positionConfigItem,
                      IAdListener
                              sceneAdRequestListener, AdWorkerParams params, String ration) {
        super(context, adSource, positionConfigItem, sceneAdRequestListener, params, ration);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.BANNER;
    }

    @Override
    public boolean isVideo() {
        // Returns false until a banner has loaded and after destroy. Otherwise the render type is
        // compared, ignoring case, with a fixed string.
        if (banner != null) {
            String renderType = banner.getRenderType();
            if (StringCipher.decode("").equalsIgnoreCase(renderType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void loadAfterInit() {
        // The slot uses the inherited positionId as its code id, the full banner style, and
        // negative feedback enabled.
        QyAdSlot banner_full = QyAdSlot.newQyBannerAdSlot().codeId(positionId)
                .bannerStyle(QyBannerStyle.QYBANNER_FULL).supportNegativeFeedback(true).build();
        QyClient qyClient = QySdk.getAdClient();

        // Without a client the request is skipped and onError is not called, so no load result is
        // reported from this path.
        if (null != qyClient) {
            IQYNative iqyNative = qyClient.createAdNative(context);
            iqyNative.loadBannerAd(banner_full, this);
        }

    }

    @Override
    public void onBannerAdLoad(IQyBanner iqyBanner) {
        // A banner without a view cannot be shown, so it is handled like an SDK error with code
        // -1.
        if (null == iqyBanner || null == iqyBanner.getBannerView()) {
            onError(-1);
            return;
        }
        LogUtils.logd(AD_LOG_TAG, StringCipher.decode(""));
        // Both fields are set before onAdLoaded, so a show that the listener triggers finds them
        // ready.
        banner = iqyBanner;
        bannerView = banner.getBannerView();

        if (adListener != null) {
            adListener.onAdLoaded();
        }

    }

    @Override
    public void onError(int errorCode) {
        LogUtils.logd(AD_LOG_TAG, StringCipher.decode("") + errorCode);
        // Only the code is passed here; the error message argument is null.
        handleLoadFailure(errorCode, null);
    }

    @Override
    public void doShow(Activity activity) {
        // Does nothing unless a view exists, has no parent yet, and params supplies a container.
        // The parent check prevents adding the same view twice, which ViewGroup.addView rejects.
        if (bannerView != null && bannerView.getParent() == null && params != null && params.getBannerContainer() != null) {
            // Each callback that reaches adListener is posted through ThreadUtils.runInUIThread,
            // so the listener runs on the UI thread whatever thread the SDK calls from.
            banner.setBannerInteractionListener(new IQyBanner.IAdInteractionListener() {

                @Override
                public void onAdStart() {
                    LogUtils.logd(AD_LOG_TAG, StringCipher.decode(""));
                }

                @Override
                public void onAdComplete() {
                    LogUtils.logd(AD_LOG_TAG, StringCipher.decode(""));

                    // Completion is reported as onAdClosed, the same as an explicit close, but the
                    // view stays in the container.
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (null != adListener) {
                                adListener.onAdClosed();
                            }
                        }
                    });
                }

                @Override
                public void onAdClose() {
                    LogUtils.logd(AD_LOG_TAG, StringCipher.decode(""));
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (null != adListener) {
                                adListener.onAdClosed();
                            }

                            // params is read again because this runnable runs after doShow has
                            // returned.
                            ViewGroup viewGroup = (null == params) ? null : params.getBannerContainer();

                            if (viewGroup != null) {
                                // Removing the view only when it is attached lets a later doShow
                                // add it again, since doShow requires getParent() to be null.
                                if (bannerView != null && bannerView.getParent() != null) {
                                    viewGroup.removeView(bannerView);
                                }
                            }
                        }
                    });

                }

                @Override
                public void onAdStop() {
                    LogUtils.logd(AD_LOG_TAG, StringCipher.decode(""));
                }

                @Override
                public void onAdShow() {
                    LogUtils.logd(AD_LOG_TAG, StringCipher.decode(""));
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (null != adListener) {
                                adListener.onAdShowed();
                            }
                        }
                    });
                }

                @Override
                public void onAdClick() {
                    LogUtils.logd(AD_LOG_TAG, StringCipher.decode(""));
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (null != adListener) {
                                adListener.onAdClicked();
                            }
                        }
                    });
                }

                @Override
                public void onRenderSuccess() {
                    LogUtils.logd(AD_LOG_TAG, StringCipher.decode(""));

                }

                @Override
                public void onAdPlayError() {
                    LogUtils.logd(AD_LOG_TAG, StringCipher.decode(""));
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            // A listener that implements IAdListener2 gets an ErrorInfo with code
                            // -1 and its message. Any other listener gets the no-argument failure
                            // call, and a null listener gets nothing.
                            if (adListener instanceof IAdListener2) {
                                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(-1, getErrorMessage(-1, null)));

                            } else if (adListener instanceof IAdListener) {
                                adListener.onAdShowFailed();

                            }
                        }
                    });
                }
            });

            params.getBannerContainer().addView(bannerView);
        }
    }


    @Override
    public void destroy() {
        // Releases the SDK banner once and then nulls it, so a second destroy and isVideo skip it.
        // bannerView is not cleared.
        if (null != banner) {
            banner.destroy();
            banner = null;
        }
        super.destroy();
    }
}
