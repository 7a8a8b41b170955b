/*
 * Generic callback taking three arguments and returning a result of type R.
 */
package unnamed;

/**
 * 三个参数的回调
 */
public interface FunctionCallback<A, B, C, R> {

    R invoke(A a, B b, C c);
}
