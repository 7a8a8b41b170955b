/*
 * Returns the device wall-clock time in epoch milliseconds, with no server offset applied.
 */
package unnamed;

/**
 * 网页上报用的当前时间
 */
public class TimeSync {

    public static long getTime() {
        return System.currentTimeMillis();
    }
}
