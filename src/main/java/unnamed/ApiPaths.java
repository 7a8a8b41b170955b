/*
 * Holds page address constants. Each is obtained through StringCipher.decode once, when the class
 * is first initialized, so callers read fixed strings instead of decoding on each use.
 */
package unnamed;

import com.zensaza.app.StringCipher;

/**
 * 页面地址
 */
public class ApiPaths {
    public static final String FIRST_PROTOCOL_URL = StringCipher.decode("");
    public static final String SECOND_PROTOCOL_URL = StringCipher.decode("");
    public static final String USER_AGREEMENT = StringCipher.decode("");
    public static final String PRIVACY_POLICY = StringCipher.decode("");
    public static final String USER_AGREEMENT_URL = StringCipher.decode("");
    public static final String PRIVACY_POLICY_URL = StringCipher.decode("");
    public static final String WITHDRAW_PROBLEM_URL = StringCipher.decode("");
}
