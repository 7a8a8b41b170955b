/*
 * Callback that takes one argument of type P and returns a result of type R.
 */
package unnamed;

/**
 * 带一个数据参数的回调
 */
public interface DataCallback<P, R> {

    R invoke(P p);
}
