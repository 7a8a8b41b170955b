/*
 * Sends sign-in related requests through NetworkClient and hands each result to the caller's
 * IResponse. The endpoint paths come from StringCipher.decode, and some of them pass through
 * ApiRequestFactory.buildUrl.
 */
package unnamed;

import com.quavafen.stepaward.business.net.bean.sign.SignDialogRewardResData;
import com.quavafen.stepaward.business.net.bean.sign.SignResponseData;
import com.zensaza.app.StringCipher;
import com.obraren.tool.network.ApiRequestFactory;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.ChannelUtils;

public class SignApi {


    
    public static void requestSignStatus(IResponse response) {
        NetworkClient.get(StringCipher.decode(""))
                     .execute(response);
    }

    
    public static void requestSignIn(IResponse<SignResponseData> response) {
        NetworkClient.post(ApiRequestFactory.buildUrl(StringCipher.decode("")))
                     .execute(response);
    }

    public static void requestSignReward(
        IResponse<SignDialogRewardResData> response) {
        // ChannelUtils.isDebugChannel chooses the base of the reward URL, and the path is appended
        // to it directly instead of going through buildUrl.
        String url = StringCipher.decode(ChannelUtils.isDebugChannel() ? ""
            : "") + StringCipher.decode("");
        NetworkClient.post(url).execute(response);
    }

    
    public static void requestSignInfo(boolean visiable, IResponse<String> response) {
        // The boolean is appended to the decoded path as the text true or false.
        NetworkClient.get(ApiRequestFactory.buildUrl(StringCipher.decode("") + visiable)).execute(response);
    }

}
