/*
 * Defines a source of int values, plus factories that wrap a throwing supplier so that any
 * Throwable it raises is swallowed and a fixed default is returned instead.
 */
package unnamed;

public interface IntProvider {
    int getValue();

    class IntProviders {
        private IntProviders() {
        }

        public static IntProvider ofDefaultZero(final ThrowingIntSupplier<Throwable> throwingIntSupplier) {
            // Example: a supplier that throws makes getValue return 0.
            return of(throwingIntSupplier, 0);
        }

        public static IntProvider of(final ThrowingIntSupplier<Throwable> throwingIntSupplier, final int defaultInt) {
            return new IntProvider() {
                @Override
                public int getValue() {
                    try {
                        return throwingIntSupplier.getValue();
                    } catch (Throwable throwable) {
                        // no-op
                    }
                    return defaultInt;
                }
            };
        }
    }
}
