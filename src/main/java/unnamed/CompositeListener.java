package unnamed;

/**
 * 组合 Disposable 与 ResultCallback2 的接口。
 */

public interface CompositeListener extends Disposable, ResultCallback2 {
}
