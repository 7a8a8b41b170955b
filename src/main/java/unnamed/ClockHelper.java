/*
 * Singleton wrapper around System.currentTimeMillis that gives callers one instance to ask for the
 * current time.
 */
package unnamed;

public class ClockHelper {

    private static final ClockHelper INSTANCE = new ClockHelper();

    public static ClockHelper getInstance() {
        return INSTANCE;
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
