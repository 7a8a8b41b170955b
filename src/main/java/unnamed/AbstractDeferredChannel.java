/*
 * A Netty channel base that runs only on a ThreadPerChannelEventLoop and lets subclasses supply
 * doFlush and doConnect. The first read request marks the channel connected and queues readTask on
 * the event loop, which calls doFlush. Later requests do nothing until a subclass calls
 * setConnected(false). Connecting goes through DeferredUnsafe, which calls doConnect synchronously
 * and completes the promise within the same call.
 */
package unnamed;

import java.net.SocketAddress;

public abstract class AbstractDeferredChannel extends io.netty.channel.AbstractChannel {

  private volatile boolean connected;
  protected static final int DEFAULT_TIMEOUT = 1000;

  /**
   * One shared Runnable, so every scheduled read runs the same doFlush call.
   */
  private final Runnable readTask = new Runnable() {
    @Override
    public void run() {
      doFlush();
    }
  };

  protected AbstractDeferredChannel(final io.netty.channel.Channel parent) {
    super(parent);
  }

  @Override
  protected boolean isCompatible(final io.netty.channel.EventLoop loop) {
    return loop instanceof io.netty.channel.ThreadPerChannelEventLoop;
  }

  protected boolean isConnected() {
    return connected;
  }

  protected void setConnected(final boolean connected) {
    this.connected = connected;
  }

  @Override
  protected io.netty.channel.AbstractChannel.AbstractUnsafe newUnsafe() {
    return new DeferredUnsafe();
  }

  @Override
  protected void doBeginRead() throws Exception {
    // This guard queues readTask once per connected period; repeated read() calls add no extra
    // tasks.
    if (isConnected()) {
      return;
    }
    setConnected(true);
    eventLoop().execute(readTask);
  }

  protected abstract void doFlush();

  protected abstract void doConnect(SocketAddress remoteAddress, SocketAddress localAddress) throws Exception;

  private final class DeferredUnsafe extends io.netty.channel.AbstractChannel.AbstractUnsafe {
    @Override
    public void connect(final SocketAddress remoteAddress, final SocketAddress localAddress, final io.netty.channel.ChannelPromise promise) {
      // If the promise was already cancelled, setUncancellable returns false and nothing is
      // attempted; ensureOpen fails the promise when the channel is closed.
      if (promise.setUncancellable()) {
        if (ensureOpen(promise)) {
          try {
            final boolean wasActive = isActive();
            doConnect(remoteAddress, localAddress);
            safeSetSuccess(promise);
            // channelActive fires only on an inactive-to-active transition, so connecting an
            // already active channel does not fire it twice.
            if (!wasActive && isActive()) {
              pipeline().fireChannelActive();
            }
          } catch (final Throwable t) {
            safeSetFailure(promise, annotateConnectException(t, remoteAddress));
            closeIfClosed();
          }
        }
      }
    }
  }

}
