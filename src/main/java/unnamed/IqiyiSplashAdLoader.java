/*
 * Splash ad loader backed by the QySdk client. loadAfterInit requests a splash slot with the
 * position id and bestWaiting as its timeout, and passes this object as the listener.
 * onSplashAdLoad stores the ad and its view and reports onAdLoaded, while onError and onTimeout
 * route to handleLoadFailure. doShow later attaches the stored view to the banner container and
 * installs a listener that forwards click, show, skip and time-over events to adListener on the UI
 * thread; before a successful load it does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.mcto.sspsdk.IQYNative;
import com.mcto.sspsdk.IQySplash;
import com.mcto.sspsdk.QyAdSlot;
import com.mcto.sspsdk.QyClient;
import com.mcto.sspsdk.QySdk;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.sceneadsdk.iqiyicore.R;

public final class IqiyiSplashAdLoader extends BaseAdLoader implements IQYNative.SplashAdListener {

    /**
     * Set together in onSplashAdLoad; doShow requires both.
     */
    private IQySplash splash;
    private View splashView;


    public IqiyiSplashAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                               IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdPath) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdPath);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public void loadAfterInit() {
        // bestWaiting goes through Long.valueOf and is narrowed to int for the slot timeout.
        QyAdSlot slot = QyAdSlot.newQySplashAdSlot()
                .supportPreRequest(true)
                .codeId(positionId)
                .splashLogo(R.drawable.sceneadsdk_iqiyi_logo)
                .timeout(Long.valueOf(bestWaiting).intValue())
                .build();

        QyClient adClient = QySdk.getAdClient();
        // With no client, nothing is requested and no load or failure callback fires from this
        // loader.
        if (adClient != null) {
            adClient.createAdNative(context).loadSplashAd(slot, this);
        }
    }

    @Override
    public void doShow(Activity activity) {
        // The getParent() check stops the same view from being added twice, which Android rejects
        // for a view that already has a parent.
        if (splash != null && splashView != null && splashView.getParent() == null) {
            if (this.params != null && this.params.getBannerContainer() != null) {
                // The listener is set just before the view is added, so events from the displayed
                // ad reach it.
                splash.setSplashInteractionListener(new IQySplash.IAdInteractionListener() {
                    @Override
                    public void onAdClick() {
                        LogUtils.logd(AD_LOG_TAG, StringCipher.decode(""));
                        // A click reports onAdClicked and then onAdClosed.
                        ThreadUtils.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                // adListener is checked inside the posted Runnable, at the moment
                                // it runs on the UI thread.
                                if (adListener != null) {
                                    adListener.onAdClicked();
                                    adListener.onAdClosed();
                                }
                            }
                        });
                    }

                    @Override
                    public void onAdShow() {
                        LogUtils.logd(AD_LOG_TAG, StringCipher.decode(""));
                        ThreadUtils.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                if (adListener != null) {
                                    adListener.onAdShowed();
                                }
                            }
                        });
                    }

                    @Override
                    public void onAdSkip() {
                        LogUtils.logd(AD_LOG_TAG, StringCipher.decode(""));
                        ThreadUtils.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                if (adListener != null) {
                                    adListener.onAdClosed();
                                }
                            }
                        });
                    }

                    @Override
                    public void onAdTimeOver() {
                        LogUtils.logd(AD_LOG_TAG, StringCipher.decode(""));
                        ThreadUtils.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                if (adListener != null) {
                                    // A natural end of display reports video finished followed by
                                    // closed; a skip reports only closed.
                                    adListener.onVideoFinish();
                                    adListener.onAdClosed();
                                }
                            }
                        });
                    }
                });

                // The view is attached only when params and its banner container exist; otherwise
                // doShow shows nothing.
                this.params.getBannerContainer().addView(splashView);
            }
        }
    }

    @Override
    public void onError(int i) {
        LogUtils.logd(AD_LOG_TAG, StringCipher.decode("") + i);
        // No message is passed, so BaseAdLoader supplies the default text for the SDK's code.
        handleLoadFailure(i, null);
    }

    @Override
    public void onSplashAdLoad(IQySplash iqySplash) {
        // A missing ad or view is treated as error -1, which gets the generic default message.
        if (iqySplash == null || iqySplash.getSplashView() == null) {
            onError(-1);
            return;
        }

        LogUtils.logd(AD_LOG_TAG, StringCipher.decode(""));
        this.splash = iqySplash;
        this.splashView = splash.getSplashView();

        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    @Override
    public void onTimeout() {
        LogUtils.logd(AD_LOG_TAG, StringCipher.decode(""));
        // A timeout is reported as code -1 with a decoded message.
        handleLoadFailure(-1, StringCipher.decode(""));
    }
}
