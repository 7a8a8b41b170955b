/*
 * Static null-aware helpers for hashing, equality, comparison and null checks, mostly thin
 * wrappers over java.util.Objects and Arrays.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Objects;

public final class ObjectUtils {

  private ObjectUtils() {

  }

  /**
   * Starts at 1, multiplies by 31 and adds each element's hash, with null counting as 0; two nulls
   * give 31*(31*1+0)+0 = 961. A null array returns 0, while an empty one returns 1.
   */
  public static int hashOf(Object... values) {
    if (values == null) {
      return 0;
    }

    int hash = 1;

    for (Object element : values) {
      hash = 31 * hash + hashCodeOf(element);
    }

    return hash;
  }

  /**
   * Identical references, including two nulls, return 0 without calling the comparator.
   */
  public static <T> int compareWith(T first, T second, Comparator<? super T> comparator) {
    return first == second ? 0 : comparator.compare(first, second);
  }

  public static boolean isNull(Object obj) {
    return obj == null;
  }

  public static int hashCodeOf(Object obj) {
    return obj != null ? obj.hashCode() : 0;
  }

  /**
   * Throws NullPointerException on a null collection or on its first null element; the same
   * collection is returned.
   */
  public static <T> Collection<T> requireNonNullElements(Collection<T> collection) {
    Collection<T> destination = requireNonNull(collection);

    for (T element : collection) {
      requireNonNull(element);
    }
    return destination;
  }

  public static boolean isNotNull(Object obj) {
    return obj != null;
  }

  public static <T> T requireNonNullFrom(T obj, ValueSupplier<String> supplier) {
    if (obj == null) {
      throw new NullPointerException(supplier.get());
    } else {
      return obj;
    }
  }

  public static String toStringOrDefault(Object obj, String defaultString) {
    return obj != null ? obj.toString() : defaultString;
  }

  public static <T> T requireNonNull(T object) {
    return Objects.requireNonNull(object);
  }

  public static boolean nullSafeEquals(Object first, Object second) {
    return first == second || (first != null && first.equals(second));
  }

  /**
   * Wrapping each value in a one-element array lets Arrays.deepEquals compare arrays, including
   * nested ones, by content.
   */
  public static boolean deepEqualsSafe(Object first, Object second) {
    return first == second
        || (first != null && second != null && Arrays.deepEquals(new Object[]{first}, new Object[]{second}));
  }

  public static <T> T requireNonNullMessage(T obj, String message) {
    return Objects.requireNonNull(obj, message);
  }

  /**
   * Throws NullPointerException with the message defaultObj when both values are null.
   */
  public static <T> T defaultIfNull(T obj, T defaultObj) {
    if (obj == null) {
      return requireNonNullMessage(defaultObj, "defaultObj");
    }
    return obj;
  }

  /**
   * The supplier is called only when obj is null; a null supplier or a null result throws
   * NullPointerException.
   */
  public static <T> T orElseGet(T obj, ValueSupplier<? extends T> supplier) {
    if (obj != null) {
      return obj;
    }
    return requireNonNullMessage(
        requireNonNullMessage(supplier, "supplier").get(), "supplier.get()"
    );
  }

  public static int compareInts(int intLeft, int intRight) {
    return intLeft < intRight ? -1 : (intLeft == intRight ? 0 : 1);
  }

  public static int compareLongs(long longLeft, long longRight) {
    return longLeft < longRight ? -1 : (longLeft == longRight ? 0 : 1);
  }
}
