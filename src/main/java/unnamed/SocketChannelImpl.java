/*
 * Implements a blocking Netty socket channel on top of a java.net.Socket. The constructors wrap a
 * socket, create its config and, if it is already connected, hand its streams to activate.
 * Otherwise doConnect binds, connects and activates later. A one-second read timeout lets blocking
 * reads return periodically: doReadBytes turns each timeout into a zero-byte read and reports -1
 * once the socket is closed. Connect and construction failures close the socket, and output
 * shutdown is always performed on the channel's event loop thread.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelException;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelPromise;
import io.netty.channel.ConnectTimeoutException;
import io.netty.channel.EventLoop;
import io.netty.channel.socket.ServerSocketChannel;
import io.netty.channel.socket.SocketChannel;
import io.netty.util.internal.OneTimeTask;
import io.netty.util.internal.logging.InternalLogger;
import io.netty.util.internal.logging.InternalLoggerFactory;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;

public class SocketChannelImpl extends BlockingStreamChannel implements SocketChannel {

    private static final InternalLogger LOGGER = InternalLoggerFactory.getInstance(SocketChannelImpl.class);

    private final Socket socket;
    private final BlockingSocketChannelConfig config;

    /**
     * Chains to the Socket constructor and then to the two-argument one with no parent, so an
     * unconnected socket is activated later by doConnect.
     */
    public SocketChannelImpl() {
        this(new Socket());
    }

    @Override
    public boolean isActive() {
        // Active means both open and connected; a socket that is open but not yet connected is not
        // active.
        return !socket.isClosed() && socket.isConnected();
    }

    @Override
    public boolean isOpen() {
        return !socket.isClosed();
    }

    @Override
    protected void doConnect(SocketAddress remoteAddress, SocketAddress localAddress) throws Exception {
        if (localAddress != null) {
            socket.bind(localAddress);
        }

        // The flag lets the finally block close the socket on any failure, including exceptions
        // other than a timeout.
        boolean success = false;
        try {
            try {
                socket.connect(remoteAddress, config().getConnectTimeoutMillis());
                activate(socket.getInputStream(), socket.getOutputStream());
                success = true;
            } catch (SocketTimeoutException e) {
                // A connect timeout is rethrown as ConnectTimeoutException with the original stack
                // trace, so callers see a ConnectException with a clear message.
                ConnectException newE = new ConnectTimeoutException("connection timed out: " + remoteAddress);
                newE.setStackTrace(e.getStackTrace());
                throw newE;
            }
        } finally {
            if (!success) {
                doClose();
            }
        }
    }

    @Override
    protected void doClose() throws Exception {
        socket.close();
    }

    public SocketChannelImpl(Socket socket) {
        this(null, socket);
    }

    @Override
    public boolean isInputShutdown() {
        return super.isInputShutdown();
    }

    @Override
    public InetSocketAddress localAddress() {
        return (InetSocketAddress) super.localAddress();
    }

    @Override
    protected SocketAddress localAddress0() {
        return socket.getLocalSocketAddress();
    }

    @Override
    public ChannelFuture shutdownOutput(final ChannelPromise future) {
        EventLoop loop = eventLoop();
        // Calls from other threads resubmit this same method to the loop, so the shutdown and the
        // promise completion always happen on the loop thread.
        if (loop.inEventLoop()) {
            try {
                socket.shutdownOutput();
                future.setSuccess();
            } catch (Throwable t) {
                future.setFailure(t);
            }
        } else {
            loop.execute(new OneTimeTask() {
                @Override
                public void run() {
                    shutdownOutput(future);
                }
            });
        }
        return future;
    }

    @Override
    protected boolean lingerBeforeClose() {
        // When input is already shut down, waits one read-timeout period before closing and
        // reports that it lingered; with the default of 1000 ms that is a one-second pause.
        if (isInputShutdown()) {
            try {
                Thread.sleep(config().getSoTimeout());
            } catch (Throwable ignore) {
                // ignore
            }
            return true;
        }
        return false;
    }

    @Override
    public ChannelFuture shutdownOutput() {
        return shutdownOutput(newPromise());
    }

    @Override
    public InetSocketAddress remoteAddress() {
        return (InetSocketAddress) super.remoteAddress();
    }

    @Override
    protected SocketAddress remoteAddress0() {
        return socket.getRemoteSocketAddress();
    }

    @Override
    protected void doBind(SocketAddress localAddress) throws Exception {
        socket.bind(localAddress);
    }

    @Override
    protected int doReadBytes(ByteBuf byteBuf) throws Exception {
        // A closed socket reads as end of stream (-1), so the read loop stops instead of calling
        // the stream again.
        if (socket.isClosed()) {
            return -1;
        }
        try {
            return super.doReadBytes(byteBuf);
        } catch (SocketTimeoutException e) {
            // Read timeout - return 0
            return 0;
        }
    }

    @Override
    protected void onShutdownChanged(boolean shutdown) {
        super.onShutdownChanged(shutdown);
    }

    @Override
    public boolean isOutputShutdown() {
        // An inactive channel is treated as shut down for output even if shutdownOutput was never
        // called.
        return socket.isOutputShutdown() || !isActive();
    }

    @Override
    public ServerSocketChannel parent() {
        return (ServerSocketChannel) super.parent();
    }

    @Override
    public BlockingSocketChannelConfig config() {
        return config;
    }

    @Override
    protected void doDisconnect() throws Exception {
        // Disconnecting a blocking socket closes it; there is no separate unconnected state to
        // return to.
        doClose();
    }

    public SocketChannelImpl(Channel parent, Socket socket) {
        super(parent);
        this.socket = socket;
        config = new DefaultBlockingSocketChannelConfig(this, socket);

        boolean success = false;
        try {
            try {
                if (socket.isConnected()) {
                    // A socket accepted already connected is activated straight away; an
                    // unconnected one waits for doConnect.
                    activate(socket.getInputStream(), socket.getOutputStream());
                }
                // The one-second timeout bounds each blocking read, which doReadBytes converts
                // into a zero-byte result.
                socket.setSoTimeout(1000);
                success = true;
            } catch (Exception e) {
                throw new ChannelException("failed to initialize a socket", e);
            }
        } finally {
            // On failure the socket is closed here and a close error is only logged, so the
            // ChannelException thrown above is the one the caller sees.
            if (!success) {
                try {
                    socket.close();
                } catch (IOException e) {
                    LOGGER.warn("Failed to close a socket.", e);
                }
            }
        }
    }
}
