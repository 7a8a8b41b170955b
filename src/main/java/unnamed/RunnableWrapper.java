package unnamed;

import io.reactivex.annotations.NonNull;

public interface RunnableWrapper {

    /**
     * 返回被包裹的 Runnable 对象。
     * @return 被包裹的 Runnable 对象。
     */
    @NonNull
    Runnable getWrappedRunnable();

}
