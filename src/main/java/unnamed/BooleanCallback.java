/*
 * A callback that takes one boolean result, plus a helper that chains two callbacks into one.
 */
package unnamed;

public interface BooleanCallback {

    void accept(boolean result);

    class CallbackCombiner {

        private CallbackCombiner() {
        }

        public static BooleanCallback combine(
                final BooleanCallback first, final BooleanCallback second) {
            return new BooleanCallback() {
                @Override
                public void accept(boolean result) {
                    // The first callback always runs before the second. A null callback, or an
                    // exception thrown by first, stops second from running.
                    first.accept(result);
                    second.accept(result);
                }
            };
        }
    }
}
