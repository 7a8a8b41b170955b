/*
 * Singleton holding three POST requests. Each request builds its endpoint with
 * ApiRequestFactory.buildUrl and hands the JSON response to the caller's IResponse. The three
 * methods differ only in the path string they decode.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.zensaza.app.StringCipher;
import com.obraren.tool.network.ApiRequestFactory;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.response.IResponse;

/**
 * 新人引导弹窗的金币/提现奖励接口
 */
public class CoinRewardApi {

    private static final CoinRewardApi INSTANCE = new CoinRewardApi();

    public static CoinRewardApi getInstance() {
        return INSTANCE;
    }

    public void requestWithdrawMoneyNum(IResponse<JSONObject> response) {
        NetworkClient.post(ApiRequestFactory.buildUrl(StringCipher.decode(""))).execute(response);
    }

    public void requestDoubleReward(IResponse<JSONObject> response) {
        NetworkClient.post(ApiRequestFactory.buildUrl(StringCipher.decode(""))).execute(response);
    }

    public void requestDoubleCoin(IResponse<JSONObject> response) {
        NetworkClient.post(ApiRequestFactory.buildUrl(StringCipher.decode(""))).execute(response);
    }
}
