/*
 * Pushes ad-related values into AdCoreHelper config slots and keeps two persisted show counters
 * that advance only within 24 hours of a stored first time. storeFirstTime or markFirstTime should
 * run early so the window has a start; until a time is stored, trackA and trackB keep counting.
 * Each track call checks the window, then bumps and persists its counter through SpHelper, then
 * reports the new count to its own slot. The remaining methods set fixed codes on slots, bump a
 * counter kept in SpUtils, or only write log lines.
 */
package unnamed;

import com.quavafen.stepaward.business.utils.DebugLog;
import com.quavafen.stepaward.business.utils.SpHelper;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper;
import com.obraren.tool.utils.SpUtils;

public class AdShowStats {

    // 广告位ID（位 a-e）
    private static final int AD_POSITION_A = 10256;
    private static final int AD_POSITION_B = 1070;
    private static final int AD_POSITION_D = 10376;
    private static final int AD_POSITION_E = 10255;
    private static final int AD_POSITION_C = 13;

    // 持久化存储 key
    static final String TAG = StringCipher.decode("");
    private static final String KEY_COUNT_A = StringCipher.decode("");
    private static final String KEY_COUNT_B = StringCipher.decode("");
    private static final String KEY_FIRST_TIME = StringCipher.decode("");

    /**
     * In-memory copies of the persisted counters; 0 means not yet loaded, so the next bump first
     * reads the stored value.
     */
    private static int countA = 0;
    private static int countB = 0;
    /**
     * Latches to false once the window has passed and stays false for the rest of the process, so
     * later checks skip storage entirely.
     */
    private static boolean withinDay = true;

    /**
     * 判断是否在首次打开后的 24 小时内
     */
    private static boolean shouldTrack() {
        if (!withinDay) {
            return false;
        }
        long firstTime = SpHelper.getLong(KEY_FIRST_TIME);
        // No stored first time counts as inside the window.
        if (firstTime == 0) {
            withinDay = true;
            return true;
        }
        long elapsed = System.currentTimeMillis() - firstTime;
        // The window is 86,400,000 ms; for example, a first time stored 90,000,000 ms ago gives
        // false, and that result latches.
        withinDay = elapsed < 24 * 60 * 60 * 1000;
        return withinDay;
    }

    /**
     * A 计数 +1，持久化并记录日志
     */
    private static void bumpCountA() {
        if (countA == 0) {
            countA = SpHelper.getInt(KEY_COUNT_A, 0);
        }
        countA++;
        // Persisted before the caller reports it, so the stored value and the reported value
        // match.
        SpHelper.putInt(KEY_COUNT_A, countA);
        DebugLog.log(TAG, StringCipher.decode("") + countA);
    }

    /**
     * B 计数 +1，持久化并记录日志
     */
    private static void bumpCountB() {
        if (countB == 0) {
            countB = SpHelper.getInt(KEY_COUNT_B, 0);
        }
        countB++;
        SpHelper.putInt(KEY_COUNT_B, countB);
        DebugLog.log(TAG, StringCipher.decode("") + countB);
    }

    /**
     * 设置 A 位：true 为 1，false 为 3
     */
    public static void setPositionA(boolean enable) {
        AdCoreHelper.setConfig(AD_POSITION_A, String.valueOf(enable ? 1 : 3));
    }

    /**
     * 设置 E 位：true 为 1，false 为 3
     */
    public static void setPositionE(boolean enable) {
        AdCoreHelper.setConfig(AD_POSITION_E, String.valueOf(enable ? 1 : 3));
    }

    /**
     * D 位计数 +1，上报并持久化
     */
    public static void incrementPositionD() {
        // Reads the stored value on every call and keeps no cache; for example, a stored 4 becomes
        // 5, which is both reported and saved.
        int currentValue = SpUtils.getInt(StringCipher.decode(""), 0);
        int newValue = currentValue + 1;
        AdCoreHelper.setConfig(AD_POSITION_D, String.valueOf(newValue));
        SpUtils.putInt(StringCipher.decode(""), newValue);
    }

    /**
     * 记录起始时间用于 24 小时窗口判断
     */
    public static void markFirstTime() {
        storeFirstTime();
    }

    /**
     * 24 小时内 A 计数 +1，并上报到 B 位
     */
    public static void trackA() {
        if (!shouldTrack()) {
            DebugLog.log(TAG, StringCipher.decode(""));
            return;
        }
        bumpCountA();
        // Reports the count after the bump; for example, a count of 2 becomes 3 and 3 is sent.
        AdCoreHelper.setConfig(AD_POSITION_B, String.valueOf(countA));
        DebugLog.log(TAG, StringCipher.decode("") + countA);
    }

    /**
     * 24 小时内 B 计数 +1，并上报到 C 位
     */
    public static void trackB() {
        if (!shouldTrack()) {
            DebugLog.log(TAG, StringCipher.decode(""));
            return;
        }
        bumpCountB();
        AdCoreHelper.setConfig(AD_POSITION_C, String.valueOf(countB));
        DebugLog.log(TAG, StringCipher.decode("") + countB);
    }

    /**
     * 保存类关键行为上报
     */
    public static void onSaveKeyBehavior() {
        DebugLog.log(TAG, StringCipher.decode(""));
    }

    public static void onSaveKeyBehaviorAlt() {
        DebugLog.log(TAG, StringCipher.decode(""));
    }

    /**
     * 提现类关键行为上报，区分微信和支付宝
     */
    public static void onWithdrawKeyBehavior(boolean isWeChat) {
        DebugLog.log(TAG, StringCipher.decode("") + isWeChat);
    }

    public static void onWithdrawKeyBehaviorAlt(boolean isWeChat) {
        DebugLog.log(TAG, StringCipher.decode("") + isWeChat);
    }

    /**
     * 将 A 位置为 2
     */
    public static void resetPositionA() {
        AdCoreHelper.setConfig(AD_POSITION_A, String.valueOf(2));
    }

    /**
     * 将 E 位置为 2
     */
    public static void resetPositionE() {
        AdCoreHelper.setConfig(AD_POSITION_E, String.valueOf(2));
    }

    /**
     * 仅在尚未记录时保存首次时间
     */
    public static void storeFirstTime() {
        // Only the first call writes, so repeated calls keep the earliest time.
        if (SpHelper.getLong(KEY_FIRST_TIME) == 0) {
            SpHelper.putLong(KEY_FIRST_TIME, System.currentTimeMillis());
        }
    }
}
