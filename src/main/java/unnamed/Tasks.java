/*
 * Static helpers for creating, combining and waiting on Task objects. The call methods hand a
 * Callable and an Executor to one shared helper object. The when-all methods pass the given tasks
 * on as a list, and await and awaitTimeout block the calling thread until a task is done.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class Tasks {
    /**
     * Created once in the static block; call, callOn and callOnBackground all go through it.
     */
    private static com.huawei.hmf.tasks.a.u3dc9 sTaskExecutor;

    public static <TResult> Task<TResult> call(Callable<TResult> callable) {
        return sTaskExecutor.㝜(TaskExecutors.defaultExecutor(), callable);
    }

    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException, InterruptedException {
        com.huawei.hmf.tasks.a.u3dc9.㚕("await must not be called on the UI thread");
        // A task that is already complete is read at once, without adding listeners.
        if (task.isComplete()) {
            return com.huawei.hmf.tasks.a.u3dc9.㴙(task);
        } else {
            com.huawei.hmf.tasks.a.u3dc9.u3d19 await = new com.huawei.hmf.tasks.a.u3dc9.u3d19();
            // One object is added as both the success listener and the failure listener before the
            // thread waits on its field.
            task.addOnSuccessListener(await).addOnFailureListener(await);
            await.ஊ.await();
            return com.huawei.hmf.tasks.a.u3dc9.㴙(task);
        }
    }

    public static <TResult> TResult awaitTimeout(Task<TResult> task, long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
        com.huawei.hmf.tasks.a.u3dc9.㚕("await must not be called on the UI thread");
        if (task.isComplete()) {
            return com.huawei.hmf.tasks.a.u3dc9.㴙(task);
        } else {
            com.huawei.hmf.tasks.a.u3dc9.u3d19 await = new com.huawei.hmf.tasks.a.u3dc9.u3d19();
            task.addOnSuccessListener(await).addOnFailureListener(await);
            // When the timed wait returns false, a TimeoutException is thrown instead of reading
            // the result.
            if (await.ஊ.await(timeout, unit)) {
                return com.huawei.hmf.tasks.a.u3dc9.㴙(task);
            } else {
                throw new TimeoutException("Timed out waiting for Task");
            }
        }
    }

    public static <TResult> Task<TResult> callOn(Executor callbackExecutor, Callable<TResult> callable) {
        return sTaskExecutor.㝜(callbackExecutor, callable);
    }

    /**
     * Same as call, but it uses TaskExecutors.background() instead of defaultExecutor().
     */
    public static <TResult> Task<TResult> callOnBackground(Callable<TResult> callable) {
        return sTaskExecutor.㝜(TaskExecutors.background(), callable);
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        // The exception is set before the task is returned, so the caller gets a task that has
        // already failed.
        TaskCompletionSource<TResult> tcs = new TaskCompletionSource();
        tcs.setException(e);
        return tcs.getTask();
    }

    public static <TResult> Task<TResult> forResult(TResult tResult) {
        return com.huawei.hmf.tasks.a.u3dc9.ஊ(tResult);
    }

    /**
     * The varargs forms wrap the array with Arrays.asList and share the helper used by their
     * Collection forms.
     */
    public static Task<List<Task<?>>> whenAllObjects(Task<?>... tasks) {
        return com.huawei.hmf.tasks.a.u3dc9.Ꮅ(Arrays.asList(tasks));
    }

    public static Task<List<Task<?>>> whenAllObjectsList(Collection<? extends Task<?>> collection) {
        return com.huawei.hmf.tasks.a.u3dc9.Ꮅ(collection);
    }

    public static <TResult> Task<List<TResult>> whenAllResults(Task<?>... tasks) {
        return com.huawei.hmf.tasks.a.u3dc9.ע(Arrays.asList(tasks));
    }

    public static <TResult> Task<List<TResult>> whenAllResultsList(Collection<? extends Task<TResult>> tasks) {
        return com.huawei.hmf.tasks.a.u3dc9.ע(tasks);
    }

    public static Task<Void> whenAllVoid(Task<?>... tasks) {
        return com.huawei.hmf.tasks.a.u3dc9.จ(Arrays.asList(tasks));
    }

    public static Task<Void> whenAllVoidList(Collection<? extends Task<?>> tasks) {
        return com.huawei.hmf.tasks.a.u3dc9.จ(tasks);
    }

    public static <TResult> Task<TResult> newUnfinishedTask() {
        // The object itself is returned as the Task after one setup call.
        com.huawei.hmf.tasks.a.u423d<TResult> tcs = new com.huawei.hmf.tasks.a.u423d();
        tcs.ᢃ();
        return tcs;
    }

    static {
        sTaskExecutor = new com.huawei.hmf.tasks.a.u3dc9();
    }
}
