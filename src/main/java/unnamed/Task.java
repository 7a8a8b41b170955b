/*
 * Abstract generic base for a task typed by its result; subclasses report completion through
 * isComplete().
 */
package unnamed;

/**
 * 异步任务，封装执行结果。
 */
public abstract class Task<TResult> {
    public abstract boolean isComplete();
}
