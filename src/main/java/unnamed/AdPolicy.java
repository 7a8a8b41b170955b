/*
 * Reads an integer status from the ConfigLoader properties on every call, with no caching, and
 * answers ad-policy questions from its bits. The other methods are aliases of getStatus,
 * isAdsDisabled or isSecondaryBlocked.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import com.zensaza.app.StringCipher;

/**
 * 用户的广告策略状态（服务端下发的属性）：0 为不受限，各位表示去广告组与受限投放
 */
public final class AdPolicy {

    private static final String KEY_STATUS = StringCipher.decode("");

    private static final int FLAG_NO_AD = 1;

    private static final int FLAG_LIMITED = 2;

    public static int getStatus() {
        return ConfigLoader.getInstance(Utils.getApp()).getProperties().getIntValue(KEY_STATUS);
    }

    public static int getPolicy() {
        return getStatus();
    }

    public static int current() {
        return getStatus();
    }

    public static boolean isAllowed() {
        // Only a status of exactly 0 counts as allowed. For example, a status of 4 sets neither
        // known bit but still returns false.
        return getStatus() == 0;
    }

    /**
     * 去广告组
     */
    public static boolean isAdsDisabled() {
        return (getStatus() & FLAG_NO_AD) != 0;
    }

    public static boolean isAdDisabled() {
        return isAdsDisabled();
    }

    public static boolean isAdBlocked() {
        return isAdsDisabled();
    }

    public static boolean isDisabled() {
        return isAdsDisabled();
    }

    /**
     * 受限投放：开屏、每日与预加载广告都不出
     */
    public static boolean isSecondaryBlocked() {
        // Bit 2 is tested on its own. A status of 3 makes both this and isAdsDisabled true, while
        // a status of 2 makes only this one true.
        return (getStatus() & FLAG_LIMITED) != 0;
    }

    public static boolean isLaunchAdBlocked() {
        return isSecondaryBlocked();
    }

    public static boolean isDailyAdBlocked() {
        return isSecondaryBlocked();
    }

    public static boolean isPreloadBlocked() {
        return isSecondaryBlocked();
    }
}
