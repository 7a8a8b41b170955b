/*
 * Sends the network request for the user's risk level and hands the caller's IResponse, typed for
 * UserRiskLevel, to the enqueued call. It adds no caching or retry. The class is reached as a
 * lazily created singleton.
 */
package com.quavafen.stepaward.business.risk;

import com.obraren.tool.network.ApiRequestFactory;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.Logger;

import com.zensaza.app.StringCipher;

public class RiskLevelRepository {
    public static final String TAG = StringCipher.decode("");

    private static RiskLevelRepository instance;

    public static RiskLevelRepository getInstance() {
        if (instance == null) {
            instance = new RiskLevelRepository();
        }
        return instance;
    }

    public void requestRiskLevel(IResponse<UserRiskLevel> response) {
        Logger.log(TAG, StringCipher.decode(""));
        // enqueue queues the request instead of waiting for it, so results arrive only through
        // response.
        NetworkClient.request(ApiRequestFactory.create(StringCipher.decode("")))
                .enqueue(response);
    }
}
