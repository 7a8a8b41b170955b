/*
 * Sends one ad revenue figure to a server endpoint. reportRevenue formats the price through an
 * encryption helper, logs both forms, posts the price with an action type and source name, and
 * logs the outcome either way. isSupportedSource separately checks a source name against a fixed
 * list.
 */
package com.quavafen.stepaward.module.lauch.statistics;

import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.tool.network.ApiRequestFactory;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.response.IResponse;

import unnamed.ReportConfig;

public class RevenueReporter {

    /**
     * Entries are compared by exact, case-sensitive string equality.
     */
    private static final String[] SUPPORTED_SOURCES = {
            StringCipher.decode(""),
            StringCipher.decode(""),
            StringCipher.decode(""),
    };

    /**
     * Returns true on the first match, and false for null because each entry's equals receives the
     * argument.
     */
    public static boolean isSupportedSource(String adSourceType) {
        for (String source : SUPPORTED_SOURCES) {
            if (source.equals(adSourceType)) {
                return true;
            }
        }
        return false;
    }

    public static void reportRevenue(int actionType, double revenue, String sourceName) {
        // Falls back to the plain value if encryption fails
        String encryptedPrice;
        // Any exception from the helper, including one thrown while reading the app ID or the
        // channel, falls to the catch branch.
        try {
            encryptedPrice = com.obraren.tool.utils.EncryptUtils.getInstance().formatPrice(
                    String.valueOf(revenue),
                    StringCipher.decode(""),
                    ReportConfig.getAppId(),
                    ReportConfig.getChannel());
        } catch (Exception e) {
            e.printStackTrace();
            // In that case the request carries the plain value, so a revenue of 0.5 is sent as
            // "0.5".
            encryptedPrice = String.valueOf(revenue);
        }

        LogUtils.logi(StringCipher.decode(""),
                StringCipher.decode("")
                        + String.valueOf(revenue) +
                        StringCipher.decode("") + encryptedPrice);

        // The outcome reaches only the two logging callbacks, and nothing is returned to the
        // caller.
        NetworkClient.request(
                        ApiRequestFactory.build(StringCipher.decode("")))
                .addParam(StringCipher.decode(""), encryptedPrice)
                .addParam(StringCipher.decode(""), actionType)
                .addParam(StringCipher.decode(""), sourceName)
                .execute(new IResponse<String>() {
                    @Override
                    public void onFailure(String code, String msg) {
                        LogUtils.logi(StringCipher.decode(""),
                                StringCipher.decode("") + code + StringCipher.decode("") + msg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        LogUtils.logi(StringCipher.decode(""),
                                StringCipher.decode("") + data);
                    }
                });
    }
}
