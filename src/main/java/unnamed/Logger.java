package unnamed;

import android.util.Log;

public final class Logger {

    private static final String messageFormat = "%1$s\n%2$s";

    private static volatile boolean enabled = true;
    private static volatile boolean debugEnabled = false;

    private Logger() {
    }

    /**
     * Enables logging for a special application run.
     *
     * @deprecated - use {@link #setEnabled(boolean enabled)} with 'true' argument instead.
     */
    @Deprecated
    public static void enable() {
        setEnabled(true);
    }

    /**
     * Disables logging for a special application run.
     *
     * @deprecated - use {@link #setEnabled(boolean enabled)} with 'false' argument instead.
     */
    @Deprecated
    public static void disable() {
        setEnabled(false);
    }

    /**
     * Change logging state for a special application run.
     */
    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    /**
     * Change debug logging state for a special application run.
     */
    public static void setDebugEnabled(boolean debugEnabled) {
        Logger.debugEnabled = debugEnabled;
    }


    public static void debug(String message, Object... args) {
        if (debugEnabled) {
            print(Log.DEBUG, null, message, args);
        }
    }

    public static void info(String message, Object... args) {
        print(Log.INFO, null, message, args);
    }

    public static void warn(String message, Object... args) {
        print(Log.WARN, null, message, args);
    }

    public static void errorWithCause(Throwable ex, String message, Object... args) {
        print(Log.ERROR, ex, message, args);
    }
    public static void error(String message, Object... args) {
        print(Log.ERROR, null, message, args);
    }

    public static void logThrowable(Throwable e) {
        print(Log.ERROR, e, null);
    }

    private static void print(int priority, Throwable ex, String message, Object... args) {
        if (!enabled) return;

        if (args.length > 0) {
            message = String.format(message, args);
        }

        if (ex != null) {
            if (message == null) {
                message = ex.getMessage();
            }
            message = String.format(messageFormat, message, Log.getStackTraceString(ex));
        }

        Log.println(priority, com.nostra13.universalimageloader.core.ImageLoader.TAG, message);
    }
}
