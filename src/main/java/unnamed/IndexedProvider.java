/*
 * Declares a lookup that returns a non-null value for an integer index and may throw any
 * exception.
 */
package unnamed;

import io.reactivex.annotations.NonNull;

public interface IndexedProvider<T> {
  @NonNull T get(int index) throws Exception;
}
