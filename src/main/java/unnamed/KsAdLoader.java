/*
 * Base for AdLoader subclasses that use the com.kwad SDK. setAdvertisersEvent copies app and
 * description details of the loaded AdInfo into mStatisticsAdBean, and createKsSceneBuilder builds
 * a KsScene request for positionId carrying reward-callback extras.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class KsAdLoader extends AdLoader {

    public KsAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String mediaId) {
        super(context, source, positionConfigItem, adListener, adWorkerParams, mediaId);
    }

    @Override
    protected void setAdvertisersEvent() {
        AdInfo adInfo;
        try {
            // A failed cast or lookup is logged and swallowed, and a null result also returns
            // early; either way the statistics bean is left unchanged.
            adInfo = (AdInfo) getAdvertisersInformation();

            if (adInfo == null) {
                return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.loge(null, StringCipher.decode(""));
            return;
        }
        AdInfo.AdBaseInfo adBaseInfo = adInfo.adBaseInfo;
        if (adBaseInfo != null) {
            // With no app name, the product name fills the app-name field and developer and
            // package names stay unset.
            if (!TextUtils.isEmpty(adBaseInfo.appName)) {
                mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.appName);
                mStatisticsAdBean.setAdAppDeveloperName(adInfo.adBaseInfo.corporationName);
                mStatisticsAdBean.setAdAppPackageName(adInfo.adBaseInfo.appPackageName);
            } else {
                mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.productName);
            }

            mStatisticsAdBean.setAdDesc(adInfo.adBaseInfo.adDescription);
        }
    }

    KsScene.Builder createKsSceneBuilder() {
        // positionId must be numeric; Long.parseLong throws NumberFormatException otherwise, which
        // is not caught here.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(positionId));

        // Two entries, the reward user id and extra data from the base class, are keyed by
        // StringCipher-decoded names.
        Map<String, String> callbackExtraData = new HashMap<>();
        callbackExtraData.put(StringCipher.decode(""), makeRewardCallbackUserid());
        callbackExtraData.put(StringCipher.decode(""), makeRewardCallbackExtraData());

        builder.rewardCallbackExtraData(callbackExtraData);
        return builder;
    }
}
