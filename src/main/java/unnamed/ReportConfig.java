package unnamed;

import com.zensaza.app.StringCipher;

/**
 * 上报数据加密用的密钥
 */
public class ReportConfig {

    private static final String SIGN_KEY = StringCipher.decode("");
    private static final String SIGN_SECRET = StringCipher.decode("");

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
}
