/*
 * Callback that takes no arguments and returns a value of type R.
 */
package unnamed;

/**
 * 无参数的回调
 */
public interface Action<R> {

    R invoke();
}
