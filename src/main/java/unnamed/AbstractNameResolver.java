/*
 * Base for Netty name resolvers that turns host lookups into Futures: subclasses supply doResolve
 * and doResolveAll, which complete the promise they receive, possibly later. The one-argument
 * forms create a promise from the executor given at construction and go through the two-argument
 * forms. Those reject a null host or promise and turn any exception the subclass throws
 * synchronously into a failed promise. close does nothing.
 */
package unnamed;

import io.netty.resolver.NameResolver;
import io.netty.util.concurrent.EventExecutor;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.Promise;
import io.netty.util.internal.ObjectUtil;

import java.util.List;

public abstract class AbstractNameResolver<T> implements NameResolver<T> {
    private final EventExecutor executor;

    protected abstract void doResolve(String str, Promise<T> promise) throws Exception;

    protected abstract void doResolveAll(String str, Promise<List<T>> promise) throws Exception;

    /**
     * Rejects a null executor at once, since every promise made by the one-argument methods comes
     * from it.
     */
    protected AbstractNameResolver(EventExecutor eventExecutor) {
        this.executor = ObjectUtil.checkNotNull(eventExecutor, "executor");
    }

    @Override
    public final Future<T> resolve(String inetHost) {
        return resolve(inetHost, executor().newPromise());
    }

    @Override
    public Future<T> resolve(String inetHost, Promise<T> promise) {
        ObjectUtil.checkNotNull(inetHost, "inetHost");
        ObjectUtil.checkNotNull(promise, "promise");
        try {
            doResolve(inetHost, promise);
            return promise;
        } catch (Exception e) {
            return promise.setFailure(e);
        }
    }

    @Override
    public final Future<List<T>> resolveAll(String inetHost) {
        return resolveAll(inetHost, executor().newPromise());
    }

    @Override
    public Future<List<T>> resolveAll(String inetHost, Promise<List<T>> promise) {
        ObjectUtil.checkNotNull(inetHost, "inetHost");
        ObjectUtil.checkNotNull(promise, "promise");
        try {
            doResolveAll(inetHost, promise);
            return promise;
        } catch (Exception e) {
            return promise.setFailure(e);
        }
    }

    @Override
    public void close() {
    }

    protected EventExecutor executor() {
        return this.executor;
    }
}
