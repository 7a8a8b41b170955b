/*
 * Single-method function that turns a value of type F into one of type T.
 */
package unnamed;

public interface Converter<F, T> {
    T apply(F value);
}
