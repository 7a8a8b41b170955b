/*
 * Static holder for signing and encryption strings, each decoded once when the class loads.
 * Several getters are aliases: getAppKey returns the same value as getSignKey, getSecret the same
 * as getSignSecret, and getAppId and getChannel return the price key and price IV.
 */
package unnamed;

import com.zensaza.app.StringCipher;

/**
 * 上报数据加密用的密钥
 */
public class ReportConfig {

    private static final String SIGN_KEY = StringCipher.decode("");
    private static final String SIGN_SECRET = StringCipher.decode("");
    private static final String AES_KEY = StringCipher.decode("");
    private static final String AES_IV = StringCipher.decode("");
    private static final String PRICE_KEY = StringCipher.decode("");
    private static final String PRICE_IV = StringCipher.decode("");

    public static String getSignKey() {
        return SIGN_KEY;
    }

    public static String getSignSecret() {
        return SIGN_SECRET;
    }

    public static String getAppKey() {
        return SIGN_KEY;
    }

    public static String getSecret() {
        return SIGN_SECRET;
    }

    public static String getKey() {
        return AES_KEY;
    }

    public static String getIv() {
        return AES_IV;
    }

    /**
     * 上报收益时加密价格用的密钥
     */
    public static String getAppId() {
        return PRICE_KEY;
    }

    public static String getChannel() {
        return PRICE_IV;
    }
}
