/*
 * A consumer of a long whose accept may throw the checked type E.
 */
package unnamed;

public interface ThrowingLongConsumer<E extends Throwable> {
    void accept(long value) throws E;
}
