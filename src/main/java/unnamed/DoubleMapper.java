/*
 * Maps a double to an R; the factories wrap a throwing function so that any failure becomes a
 * fallback result instead of propagating.
 */
package unnamed;

public interface DoubleMapper<R> {
    class DoubleMappers {
        private DoubleMappers() {
        }

        /**
         * A failure yields null.
         */
        public static <R> DoubleMapper<R> of(ThrowingDoubleFunction<? extends R, Throwable> mapper) {
            return ofWithDefault(mapper, null);
        }

        public static <R>DoubleMapper<R> ofWithDefault(
                final ThrowingDoubleFunction<? extends R, Throwable> mapper, final R defaultVal) {
            return new DoubleMapper<R>() {
                @Override public R apply(double param) {
                    try {
                        return mapper.apply(param);
                    } catch (Throwable t) {
                        return defaultVal;
                    }
                }
            };
        }
    }

    R apply(double param);
}
