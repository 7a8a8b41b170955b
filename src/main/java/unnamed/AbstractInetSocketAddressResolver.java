package unnamed;

import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * A name resolver for {@link InetAddress}es that lazily provides a {@link SocketAddressResolver} view of itself.
 */
public abstract class AbstractInetSocketAddressResolver extends AbstractNameResolver<InetAddress> {

    /**
     * @see #getSocketResolver()
     */
    private volatile SocketAddressResolver<InetSocketAddress> socketResolver;

    /**
     * @param executor passed on to {@link AbstractNameResolver}
     */
    protected AbstractInetSocketAddressResolver(io.netty.util.concurrent.u15b2 executor) {
        super(executor);
    }

    /**
     * Returns the lazily created {@link SocketAddressResolver} that wraps this resolver.
     */
    public SocketAddressResolver<InetSocketAddress> getSocketResolver() {
        SocketAddressResolver<InetSocketAddress> result = socketResolver;
        if (result == null) {
            synchronized (this) {
                result = socketResolver;
                if (result == null) {
                    socketResolver = result = new DefaultSocketAddressResolver(executor(), this);
                }
            }
        }
        return result;
    }
}
