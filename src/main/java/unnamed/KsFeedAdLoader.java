/*
 * Loads one feed ad from KsAdSDK, keeps it in feedAd, and on show adds its view to the banner
 * container from params. loadAfterInit asks for a single ad sized to the container width, wires
 * its interaction events to adListener, records its ECPM and then reports the load; an error or
 * empty result moves on to the next loader with a failure stat. doShow does nothing until a load
 * has stored feedAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

/**
* <p>快手-信息流广告加载</p>
*/
public class KsFeedAdLoader extends KsAdLoader {

    private KsFeedAd feedAd;

    public KsFeedAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adPositionId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, adPositionId);
    }

    @Override
    protected void doShow(Activity activity) {
        // The parent check keeps the same view from being added twice, which Android's addView
        // rejects with an exception.
        if (feedAd != null && activity != null && feedAd.getFeedView(activity).getParent() == null) {
            if (params != null && params.getBannerContainer() != null) {
                if (curADSourceEcpmPrice != null && curADSourceEcpmPrice > 0) {
                    // Price goes back to the SDK in hundredths, truncated: 12.345 becomes 1234,
                    // the inverse of the division on load.
                    feedAd.setBidEcpm((int)(curADSourceEcpmPrice * 100));
                }

                params.getBannerContainer().addView(feedAd.getFeedView(activity));
            }
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads a private field of the loaded ad by reflection; throws if called before a load or
        // if the field is absent.
        Field field = feedAd.getClass().getDeclaredField(StringCipher.decode(""));
        field.setAccessible(true);
        return (AdInfo) field.get(feedAd);
    }

    @Override
    protected void loadAfterInit() {
        KsScene.Builder builder = createKsSceneBuilder();
        // Asks for one ad, as only the first list entry is used.
        builder.adNum(1);

        if (params != null && params.getBannerContainer() != null) {
            int width = params.getBannerContainer().getWidth();
            // Width is 0 before layout, in which case the SDK's own width is kept.
            if (width != 0) {
                builder.width(width);
            }
        }

        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.loge(AD_LOG_TAG, StringCipher.decode("") + i + StringCipher.decode("") + s);
                // Falls through to the next loader before recording the failure with code and
                // message.
                loadNext();
                loadFailStat(i + StringCipher.decode("") + s);
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                LogUtils.loge(AD_LOG_TAG, StringCipher.decode(""));

                if (list != null && list.size() > 0 && list.get(0) != null) {
                    feedAd = list.get(0);
                    // Video starts muted.
                    feedAd.setVideoSoundEnable(false);

                    feedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {

                        @Override
                        public void onAdShow() {
                            LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }


                        // A dislike is reported to the listener as a close.
                        @Override
                        public void onDislikeClicked() {
                            LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {

                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {

                        }
                    });
                    // ECPM is stored only when positive; e.g. 1234 from the SDK becomes 12.34.
                    if (feedAd.getECPM() > 0) {
                        setCurADSourceEcpmPrice(feedAd.getECPM() / 100.0);
                    }

                    // Called after the listeners and price are set, so a listener reacting to the
                    // load already sees the ECPM.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    loadFailStat(StringCipher.decode(""));
                }
            }
        });
    }

    /**
     * Tells the base loader this ad supplies an ECPM value.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
