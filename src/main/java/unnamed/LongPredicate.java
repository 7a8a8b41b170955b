/*
 * Tests a primitive long without boxing, returning true or false.
 */
package unnamed;

public interface LongPredicate {
    boolean test(long value);
}
