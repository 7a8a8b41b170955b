package unnamed;

/**
 * 任务完成时的回调。
 */
public interface OnCompleteListener<TResult> {
    /**
     * 完成时的回调。
     *
     * @param task 任务，里面封装了执行结果
     */
    void onComplete(Task<TResult> task);
}
