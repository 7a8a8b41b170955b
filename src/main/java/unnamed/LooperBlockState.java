/*
 * Volatile flag so a write on one thread is seen by others.
 */
package unnamed;

/**
 * 主线程卡顿状态
 */
public class LooperBlockState {

    private static volatile boolean sBlocked;

    public static void setBlocked(boolean blocked) {
        sBlocked = blocked;
    }
}
