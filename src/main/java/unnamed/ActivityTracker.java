/*
 * Stores, in a static field, the wall-clock time of the latest successful withdrawal.
 */
package unnamed;

/**
 * 记录用户的关键行为
 */
public final class ActivityTracker {

    private static long lastWithdrawSuccessTime;

    private ActivityTracker() {
    }

    /**
     * 提现成功
     */
    public static void onWithdrawSuccess() {
        lastWithdrawSuccessTime = System.currentTimeMillis();
    }
}
