package unnamed;

/**
 * Similar to {@link java.util.function.BiConsumer}, with support for throwing exceptions.
 *
 * @param <T1> Consumer parameter 1
 * @param <T2> Consumer parameter 2
 * @see java.util.function.BiConsumer
 */
public interface ThrowingBiConsumer<T1, T2> {
    void accept(T1 obj1, T2 obj2) throws Exception;
}
