/*
 * Functional interface that supplies an int and may throw a checked E.
 */
package unnamed;

public interface ThrowingIntSupplier<E extends Throwable> {
    int getValue() throws E;
}
