package unnamed;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.Promise;

import java.io.Closeable;
import java.util.List;

/**
 * Resolves a string name to addresses of type {@code T}.
 *
 * @param <T> the address type
 */
public interface NameResolver<T> extends Closeable {

    /**
     * Resolves the specified name into an address.
     *
     * @param inetHost the name to resolve
     * @return the address as the result of the resolution
     */
    Future<T> get(String inetHost);

    /**
     * Resolves the specified name into an address.
     *
     * @param inetHost the name to resolve
     * @param promise  the {@link Promise} which will be fulfilled when the name resolution is finished
     * @return the address as the result of the resolution
     */
    Future<T> get(String inetHost, Promise<T> promise);

    /**
     * Resolves the specified name into a list of addresses.
     *
     * @param inetHost the name to resolve
     * @return the list of the address as the result of the resolution
     */
    Future<List<T>> getAll(String inetHost);

    /**
     * Resolves the specified name into a list of addresses.
     *
     * @param inetHost the name to resolve
     * @param promise  the {@link Promise} which will be fulfilled when the name resolution is finished
     * @return the list of the address as the result of the resolution
     */
    Future<List<T>> getAll(String inetHost, Promise<List<T>> promise);

    /**
     * Closes this resolver.
     */
    @Override
    void close();
}
