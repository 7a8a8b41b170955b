/*
 * Int consumer whose accept may throw the checked exception type E.
 */
package unnamed;

public interface ThrowingIntAction<E extends Throwable> {
    void accept(int value) throws E;
}
