/*
 * A supplier of a long time value, plus SafeTimer, which wraps a supplier that may throw so that
 * any Throwable becomes a fixed fallback value.
 */
package unnamed;

/**
 * 提供时间的功能接口，返回的时间单位由具体的实现类决定
 */
public interface TimeSupplier {

    /**
     * 获取时间戳
     *
     * @return 时间戳
     */
    long get();

    /**
     * 安全的计时器，用于包装 {@link ThrowingLongSupplier}，出现异常时返回默认值
     */
    class SafeTimer {

        /**
         * 隐藏构造方法
         */
        private SafeTimer() {
            // do nothing
        }

        public static TimeSupplier wrap(ThrowingLongSupplier<Throwable> timerSupplier) {
            // Uses 0 as the fallback, so a failing supplier reads as time 0.
            return wrapWithFallback(timerSupplier, 0);
        }

        public static TimeSupplier wrapWithFallback(ThrowingLongSupplier<Throwable> timerSupplier, long fallbackValue) {
            return new TimeSupplier() {
                @Override
                public long get() {
                    // The wrapped supplier is called again on every get, so one failure does not
                    // stick, and Errors are caught as well as Exceptions.
                    try {
                        return timerSupplier.getAsLong();
                    } catch (Throwable throwable) {
                        return fallbackValue;
                    }
                }
            };
        }

    }
}
