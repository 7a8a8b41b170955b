/*
 * Functional interface that supplies a double, not a generic value, and may throw a checked E.
 */
package unnamed;

public interface ThrowingSupplier<E extends Throwable> {
    double get() throws E;
}
