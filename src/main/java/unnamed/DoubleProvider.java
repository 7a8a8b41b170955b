/*
 * Supplies a double on demand; the factory wraps a throwing supplier so that each getValue call
 * asks it afresh and returns a fixed default whenever the call throws.
 */
package unnamed;

public interface DoubleProvider {

    class Factory {

        private Factory() {}

        public static DoubleProvider create(ThrowingSupplier<Throwable> supplier) {
            return createWithDefault(supplier, 0.0);
        }

        public static DoubleProvider createWithDefault(ThrowingSupplier<Throwable> supplier, double defauleValue) {
            return new DoubleProvider() {
                @Override
                public double getValue() {
                    // Any Throwable, errors included, is swallowed here; create passes 0.0 as the
                    // fallback.
                    try {
                        return supplier.get();
                    } catch (Throwable ignored) {
                    }
                    return defauleValue;
                }
            };
        }
    }

    double getValue();
}
