/*
 * Builds Runnables that run two cleanup steps in order, so the second step still runs when the
 * first throws. When both fail, the first failure propagates and the second is dropped.
 */
package unnamed;

import java.io.Closeable;

public final class Runnables {
    private Runnables() {
    }

    // Closes both; the second is closed even when closing the first fails.
    public static Runnable closeBoth(final Closeable first, final Closeable second) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    first.close();
                } catch (Throwable e) {
                    try {
                        second.close();
                    } catch (Throwable ignored) {
                    }
                    if (e instanceof RuntimeException) {
                        throw (RuntimeException) e;
                    }
                    if (e instanceof Error) {
                        throw (Error) e;
                    }
                    // Checked exceptions from close, such as IOException, are wrapped because
                    // Runnable.run cannot declare them.
                    throw new RuntimeException(e);
                }
                try {
                    second.close();
                } catch (Throwable e) {
                    if (e instanceof RuntimeException) {
                        throw (RuntimeException) e;
                    }
                    if (e instanceof Error) {
                        throw (Error) e;
                    }
                    throw new RuntimeException(e);
                }
            }
        };
    }

    public static Runnable runBoth(final Runnable first, final Runnable second) {
        return new Runnable() {
            @Override
            public void run() {
                // threw stays true unless first.run returns normally, which tells the finally
                // block whether an exception is already in flight.
                boolean threw = true;
                try {
                    first.run();
                    threw = false;
                } finally {
                    try {
                        second.run();
                    } catch (Throwable e) {
                        // A failure from the second runnable is rethrown only when the first
                        // succeeded; otherwise it is swallowed so the first exception is not
                        // replaced.
                        if (!threw) throw e;
                    }
                }
            }
        };
    }
}
