/*
 * Static wrappers that each request one remote setting by building a URL from a decoded path and
 * passing the caller's IResponse straight to NetworkClient. Three expect a Boolean and one the
 * pop-up AB test info. Results are not stored here; callers receive them only through their
 * callback.
 */
package unnamed;

import com.quavafen.stepaward.business.net.bean.abtest.ABTestMyViewPopUpsInfo;
import com.zensaza.app.StringCipher;
import com.obraren.tool.network.ApiRequestFactory;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.response.IResponse;

/**
 * 远程开关与AB配置
 */
public class RemoteConfigClient {

    public static void requestFeatureFlag(IResponse<Boolean> callback) {
        NetworkClient.build(ApiRequestFactory.getUrl(StringCipher.decode("")))
                .execute(callback);
    }

    public static void requestAdsDisabled(IResponse<Boolean> callback) {
        NetworkClient.build(ApiRequestFactory.getUrl(StringCipher.decode("")))
                .execute(callback);
    }

    public static void requestSecondaryFlag(IResponse<Boolean> callback) {
        NetworkClient.build(ApiRequestFactory.getUrl(StringCipher.decode("")))
                .execute(callback);
    }

    public static void fetchAbPopups(IResponse<ABTestMyViewPopUpsInfo> callback) {
        NetworkClient.build(ApiRequestFactory.getUrl(StringCipher.decode("")))
                .execute(callback);
    }
}
