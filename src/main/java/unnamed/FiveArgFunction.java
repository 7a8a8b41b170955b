/*
 * Declares a function type that takes five non-null arguments, returns a non-null result and may
 * throw.
 */
package unnamed;

import io.reactivex.annotations.NonNull;

public interface FiveArgFunction<T1, T2, T3, T4, T5, R> {
    @NonNull
    R apply(@NonNull T1 t1, @NonNull T2 t2, @NonNull T3 t3, @NonNull T4 t4, @NonNull T5 t5) throws Exception;
}
