/*
 * Listens on a java.nio server socket registered for OP_ACCEPT and wraps each accepted
 * SocketChannel in a NioChildSocketChannel whose parent is this channel. Construction either opens
 * a socket from a SelectorProvider or wraps a given one, hands it to the base class with a null
 * parent, and then builds a config around the underlying ServerSocket. Reads accept connections
 * through doReadMessages. Write, connect, disconnect and outbound filtering all throw
 * UnsupportedOperationException, so the channel only binds, accepts and closes.
 */
package unnamed;

import io.netty.channel.ChannelException;
import io.netty.channel.u372f;
import io.netty.channel.u40b3;
import io.netty.channel.socket.u3dc9;
import io.netty.channel.socket.u423d;
import io.netty.channel.socket.u5e2;
import io.netty.util.internal.logging.u375c;
import io.netty.util.internal.logging.u3d19;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.channels.spi.SelectorProvider;
import java.util.List;

public class NioServerChannel extends NioMessageChannelBase
        implements u423d {

    private static final u375c logger = u3d19
            .Ꮅ(NioServerChannel.class);

    private static final SelectorProvider DEFAULT_PROVIDER = SelectorProvider.provider();

    private static final u40b3 DEFAULT_METADATA = new u40b3(false, 16);

    /**
     * Wraps the checked IOException in an unchecked ChannelException, so the constructors can call
     * this inline inside this(...).
     */
    private static ServerSocketChannel newSocket(SelectorProvider provider) {
        try {
            return provider.openServerSocketChannel();
        } catch (IOException e) {
            throw new ChannelException(
                    "Failed to open a server socket.", e);
        }
    }

    private final u3dc9 config;

    /**
     * Create a new instance
     */
    public NioServerChannel() {
        this(newSocket(DEFAULT_PROVIDER));
    }

    /**
     * Create a new instance using the given {@link SelectorProvider}.
     */
    public NioServerChannel(SelectorProvider provider) {
        this(newSocket(provider));
    }

    /**
     * Create a new instance using the given {@link ServerSocketChannel}.
     */
    public NioServerChannel(ServerSocketChannel channel) {
        // Config is assigned only after super(...) returns, because it needs
        // javaChannel().socket() and Java allows no instance work before the superclass
        // constructor call.
        super(null, channel, SelectionKey.OP_ACCEPT);
        config = new ServerChannelConfig(this, javaChannel().socket());
    }

    @Override
    public u3dc9 config() {
        return config;
    }

    @Override
    public boolean isActive() {
        // Active means the ServerSocket is bound, so the channel counts as active from doBind
        // onward, not from construction.
        return javaChannel().socket().isBound();
    }

    @Override
    public InetSocketAddress จ() {
        return null;
    }

    @Override
    protected ServerSocketChannel javaChannel() {
        return (ServerSocketChannel) super.javaChannel();
    }

    @Override
    protected SocketAddress localAddress0() {
        return javaChannel().socket().getLocalSocketAddress();
    }

    @Override
    protected void doBind(SocketAddress localAddress) throws Exception {
        // The second argument of ServerSocket.bind is the accept backlog, taken here from the
        // config's ᾥ() value.
        javaChannel().socket().bind(localAddress, config.ᾥ());
    }

    @Override
    protected void doClose() throws Exception {
        javaChannel().close();
    }

    @Override
    protected int doReadMessages(List<Object> buf) throws Exception {
        // accept may return null when no connection is waiting, and that case falls through to
        // return 0.
        SocketChannel ch = javaChannel().accept();

            if (ch != null) {
                try {
                    buf.add(new NioChildSocketChannel(this, ch));
                    return 1;
                } catch (Throwable t) {
                    logger.warn("Failed to create a new channel from an accepted socket.", t);

                    try {
                        ch.close();
                    } catch (Throwable t2) {
                        logger.warn("Failed to close a socket.", t2);
                    }
                }
            }

        return 0;
    }

    @Override
    protected boolean doWriteMessage(Object msg, u372f in) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    protected SocketAddress remoteAddress0() {
        return null;
    }

    @Override
    protected boolean doConnect(
            SocketAddress remoteAddress, SocketAddress localAddress) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void doDisconnect() throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    protected final Object filterOutboundMessage(Object msg) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * A non-static inner class, so its 㱺() override can clear the enclosing channel's read-pending
     * flag through setReadPending.
     */
    private final class ServerChannelConfig extends u5e2 {
        private ServerChannelConfig(NioServerChannel channel, ServerSocket javaSocket) {
            super(channel, javaSocket);
        }

        @Override
        protected void 㱺() {
            NioServerChannel.this.setReadPending(false);
        }
    }

    @Override
    protected void doFinishConnect() throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public u40b3 㧶() {
        return DEFAULT_METADATA;
    }

    @Override
    public InetSocketAddress 䈽() {
        return (InetSocketAddress) super.䈽();
    }
}
