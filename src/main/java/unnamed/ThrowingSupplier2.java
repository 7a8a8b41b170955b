/*
 * Declares a value supplier whose get may throw the checked type E.
 */
package unnamed;

public interface ThrowingSupplier2<T, E extends Throwable> {
    T get() throws E;
}
