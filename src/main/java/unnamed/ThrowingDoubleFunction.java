/*
 * Functional interface that maps a double to an R and may throw a checked E.
 */
package unnamed;

public interface ThrowingDoubleFunction<R, E extends Throwable> {
    R apply(double value) throws E;
}
