/*
 * Holds three static boolean flags filled asynchronously from RemoteConfigClient. init starts the
 * three requests; each callback writes its field whenever it arrives, so the getters return false
 * until then. On failure fetchFeatureFlag and fetchAdsDisabled keep the prior value, while
 * fetchSecondaryFlag resets to false.
 */
package unnamed;

import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.tool.network.response.IResponse;

public class FeatureFlags {

    private final static String LOG_TAG = StringCipher.decode("");

    private static boolean featureFlag;
    private static boolean adsDisabled = false;
    private static boolean secondaryFlag = false;

    public static boolean getAdsDisabled() {
        return adsDisabled;
    }

    public static void init() {
        fetchFeatureFlag();
        fetchAdsDisabled();
        fetchSecondaryFlag();
    }

    private static void fetchFeatureFlag() {
        RemoteConfigClient.requestFeatureFlag(new IResponse<Boolean>() {

            @Override
            public void onSuccess(Boolean data) {
                LogUtils.logd(StringCipher.decode(""), StringCipher.decode("") + data);
                // Auto-unboxing: a null Boolean response would throw NullPointerException here.
                featureFlag = data;
            }

            @Override
            public void onFailure(String errorCode, String msg) {
            }
        });
    }

    public static boolean getFeatureFlag() {
        return featureFlag;
    }

    public static boolean getSecondaryFlag() {
        return secondaryFlag;
    }

    private static void fetchSecondaryFlag() {
        RemoteConfigClient.requestSecondaryFlag(new IResponse<Boolean>() {

            @Override
            public void onFailure(String errorCode, String msg) {
                LogUtils.logd(StringCipher.decode(""), StringCipher.decode(""));
                // Unlike the other two fetchers, a failure here overwrites the flag with false.
                secondaryFlag = false;
            }

            @Override
            public void onSuccess(Boolean data) {
                LogUtils.logd(StringCipher.decode(""), StringCipher.decode("") + data);
                secondaryFlag = data;
            }

        });
    }

    private static void fetchAdsDisabled() {
        RemoteConfigClient.requestAdsDisabled(new IResponse<Boolean>() {

            @Override
            public void onFailure(String errorCode, String msg) {
                LogUtils.logd(StringCipher.decode(""), StringCipher.decode(""));
            }

            @Override
            public void onSuccess(Boolean data) {
                LogUtils.logd(StringCipher.decode(""), StringCipher.decode("") + !data);
                // The stored value is the negation of the response, so a true response leaves
                // adsDisabled false.
                adsDisabled = !data;
            }

        });
    }

}
