package unnamed;

import io.netty.channel.ChannelException;
import io.netty.channel.ConnectTimeoutException;

import java.io.IOException;
import java.net.SocketAddress;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public abstract class AbstractNioConnectChannel extends io.netty.channel.AbstractChannel {

  private static final io.netty.util.internal.logging.InternalLogger logger = io.netty.util.internal.logging.InternalLoggerFactory.getInstance(AbstractNioConnectChannel.class);

  private static final ClosedChannelException closedChannelException = new ClosedChannelException();

  private final SelectableChannel javaChannel;
  protected final int readInterestOp;
  volatile SelectionKey selectionKey;
  private volatile boolean inputShutdown;
  private volatile boolean readPending;

  private io.netty.channel.ChannelPromise connectPromise;
  private ScheduledFuture<?> connectTimeoutFuture;
  private SocketAddress requestedRemoteAddress;

  static {
    closedChannelException.setStackTrace(io.netty.util.internal.EmptyArrays.EMPTY_STACK_TRACE);
  }

  protected AbstractNioConnectChannel(io.netty.channel.Channel parent, SelectableChannel ch, int readInterestOp) {
    super(parent);
    this.javaChannel = ch;
    this.readInterestOp = readInterestOp;
    try {
      ch.configureBlocking(false);
    } catch (IOException e) {
      try {
        ch.close();
      } catch (IOException e2) {
        if (logger.isWarnEnabled()) {
          logger.warn("Failed to close a partially initialized socket.", e2);
        }
      }

      throw new ChannelException("Failed to enter non-blocking mode.", e);
    }
  }

  @Override
  public boolean isOpen() {
    return javaChannel.isOpen();
  }

  @Override
  protected void doClose() throws Exception {
    io.netty.util.concurrent.Promise promise = connectPromise;
    if (promise != null) {
      // Use tryFailure() instead of setFailure() to avoid the race against cancel().
      promise.tryFailure(closedChannelException);
      connectPromise = null;
    }

    ScheduledFuture<?> future = connectTimeoutFuture;
    if (future != null) {
      future.cancel(false);
      connectTimeoutFuture = null;
    }
  }

  @Override
  public NioConnectUnsafe unsafe() {
    return (NioConnectUnsafe) super.unsafe();
  }

  protected boolean inputShutdown() {
    return inputShutdown;
  }

  @Override
  protected boolean isCompatible(io.netty.channel.EventLoop loop) {
    return loop instanceof WorkerLoop;
  }

  /**
   * Returns an off-heap copy of the specified {@link io.netty.buffer.ByteBuf}, and releases the specified holder.
   * The caller must ensure that the holder releases the original {@link io.netty.buffer.ByteBuf} when the holder
   * is released by this method.
   */
  protected final io.netty.buffer.ByteBuf newDirectBuffer(io.netty.util.ReferenceCounted holder, io.netty.buffer.ByteBuf buf) {
    final int readableBytes = buf.readableBytes();
    if (readableBytes == 0) {
      io.netty.util.ReferenceCountUtil.safeRelease(holder);
      return io.netty.buffer.Unpooled.EMPTY_BUFFER;
    }

    final io.netty.buffer.ByteBufAllocator alloc = alloc();
    if (alloc.isDirectBufferPooled()) {
      final io.netty.buffer.ByteBuf directBuf = alloc.directBuffer(readableBytes);
      directBuf.writeBytes(buf, buf.readerIndex(), readableBytes);
      io.netty.util.ReferenceCountUtil.safeRelease(holder);
      return directBuf;
    }

    final io.netty.buffer.ByteBuf directBuf = io.netty.buffer.ByteBufUtil.threadLocalDirectBuffer();
    if (directBuf != null) {
      directBuf.writeBytes(buf, buf.readerIndex(), readableBytes);
      io.netty.util.ReferenceCountUtil.safeRelease(holder);
      return directBuf;
    }

    // Allocating and deallocating an unpooled direct buffer is very expensive; give up.
    if (holder != buf) {
      // Ensure to call holder.release() to give the holder a chance to release other resources than its content.
      buf.retain();
      io.netty.util.ReferenceCountUtil.safeRelease(holder);
    }

    return buf;
  }

  @Override
  public WorkerLoop eventLoop() {
    return (WorkerLoop) super.eventLoop();
  }

  /**
   * Returns an off-heap copy of the specified {@link io.netty.buffer.ByteBuf} and releases the original one.
   */
  protected final io.netty.buffer.ByteBuf newDirectBuffer(io.netty.buffer.ByteBuf buf) {
    final int readableBytes = buf.readableBytes();
    if (readableBytes == 0) {
      io.netty.util.ReferenceCountUtil.safeRelease(buf);
      return io.netty.buffer.Unpooled.EMPTY_BUFFER;
    }

    final io.netty.buffer.ByteBufAllocator alloc = alloc();
    if (alloc.isDirectBufferPooled()) {
      io.netty.buffer.ByteBuf directBuf = alloc.directBuffer(readableBytes);
      directBuf.writeBytes(buf, buf.readerIndex(), readableBytes);
      io.netty.util.ReferenceCountUtil.safeRelease(buf);
      return directBuf;
    }

    final io.netty.buffer.ByteBuf directBuf = io.netty.buffer.ByteBufUtil.threadLocalDirectBuffer();
    if (directBuf != null) {
      directBuf.writeBytes(buf, buf.readerIndex(), readableBytes);
      io.netty.util.ReferenceCountUtil.safeRelease(buf);
      return directBuf;
    }

    // Allocating and deallocating an unpooled direct buffer is very expensive; give up.
    return buf;
  }

  @Override
  protected void doBeginRead() throws Exception {
    // Channel.read() or ChannelHandlerContext.read() was called
    if (inputShutdown) {
      return;
    }

    final SelectionKey selectionKey = this.selectionKey;
    if (!selectionKey.isValid()) {
      return;
    }

    readPending = true;

    final int interestOps = selectionKey.interestOps();
    if ((interestOps & readInterestOp) == 0) {
      selectionKey.interestOps(interestOps | readInterestOp);
    }
  }

  @Override
  protected void doRegister() throws Exception {
    boolean selected = false;
    for (;;) {
      try {
        selectionKey = javaChannel().register(eventLoop().selector, 0, this);
        return;
      } catch (CancelledKeyException e) {
        if (!selected) {
          // Force the Selector to select now as the "canceled" SelectionKey may still be
          // cached and not removed because no Select.select(..) operation was called yet.
          eventLoop().selectNow();
          selected = true;
        } else {
          // We forced a select operation on the selector before but the SelectionKey is still cached
          // for whatever reason. JDK bug ?
          throw e;
        }
      }
    }
  }

  void setInputShutdown() {
    inputShutdown = true;
  }

  @Override
  protected void doDeregister() throws Exception {
    eventLoop().cancel(selectionKey());
  }

  protected SelectionKey selectionKey() {
    return selectionKey;
  }

  protected boolean isReadPending() {
    return readPending;
  }

  protected void setReadPending(boolean readPending) {
    this.readPending = readPending;
  }

  protected SelectableChannel javaChannel() {
    return javaChannel;
  }

  public interface NioConnectUnsafe extends io.netty.channel.Channel.Unsafe {
    /**
     * Returns the underlying {@link SelectableChannel} of this channel.
     */
    SelectableChannel ch();

    /**
     * This is an extension API of {@link io.netty.channel.Channel.Unsafe#flush()} to always flush.
     */
    void forceFlush();

    void read();

    void finishConnect();
  }


  protected abstract boolean doConnect(SocketAddress remoteAddress, SocketAddress localAddress) throws Exception;

  protected abstract void finishConnect() throws Exception;

  protected abstract class AbstractNioConnectUnsafe extends io.netty.channel.AbstractChannel.AbstractUnsafe implements NioConnectUnsafe {

    @Override
    public final SelectableChannel ch() {
      return javaChannel();
    }

    @Override
    public final void finishConnect() {
      try {
        boolean wasActive = isActive();
        AbstractNioConnectChannel.this.finishConnect();
        fulfillConnectPromise(connectPromise, wasActive);
      } catch (final Throwable t) {
        fulfillConnectPromise(connectPromise, annotateConnectException(t, requestedRemoteAddress));
      } finally {
        // Check for null as the connectTimeoutFuture is only created if a connectTimeoutMillis > 0 is used
        if (connectTimeoutFuture != null) {
          connectTimeoutFuture.cancel(false);
        }
        connectPromise = null;
      }
    }

    private void fulfillConnectPromise(io.netty.channel.ChannelPromise promise, boolean wasActive) {
      if (promise == null) {
        // Closed via cancellation and the promise has been notified already.
        return;
      }

      // trySuccess() will return false if a user cancelled the connection attempt.
      boolean promiseSet = promise.trySuccess();

      // Regardless if the connection attempt was cancelled, channelActive() event should be triggered,
      // because what happened is what happened.
      if (!wasActive && isActive()) {
        pipeline().fireChannelActive();
      }

      // If a user cancelled the connection attempt, close the channel, which is followed by channelInactive().
      if (!promiseSet) {
        close(voidPromise());
      }
    }

    private void fulfillConnectPromise(io.netty.channel.ChannelPromise promise, Throwable e) {
      if (promise == null) {
        // Closed via cancellation and the promise has been notified already.
        return;
      }

      // Use tryFailure() instead of setFailure() to avoid the race against cancel().
      promise.tryFailure(e);
      closeIfClosed();
    }

    @Override
    public final void connect(final SocketAddress remoteAddress, final SocketAddress localAddress, final io.netty.channel.ChannelPromise promise) {
      if (!promise.setUncancellable() || !ensureOpen(promise)) {
        return;
      }

      try {
        if (connectPromise != null) {
          throw new IllegalStateException("connection attempt already made");
        }

        final boolean wasActive = isActive();
        if (doConnect(remoteAddress, localAddress)) {
          fulfillConnectPromise(promise, wasActive);
        } else {
          connectPromise = promise;
          requestedRemoteAddress = remoteAddress;

          // Schedule connect timeout.
          int connectTimeoutMillis = config().getConnectTimeoutMillis();
          if (connectTimeoutMillis > 0) {
            connectTimeoutFuture = eventLoop().schedule(new io.netty.util.internal.OneTimeTask() {
              @Override
              public void run() {
                io.netty.util.concurrent.Promise connectPromise = AbstractNioConnectChannel.this.connectPromise;
                ConnectTimeoutException cause =
                  new ConnectTimeoutException("connection timed out: " + remoteAddress);
                if (connectPromise != null && connectPromise.tryFailure(cause)) {
                  close(voidPromise());
                }
              }
            }, connectTimeoutMillis, TimeUnit.MILLISECONDS);
          }

          promise.addListener(new io.netty.channel.ChannelFutureListener() {
            @Override
            public void operationComplete(io.netty.channel.ChannelFuture future) throws Exception {
              if (future.isCancelled()) {
                // Check for null as the connectTimeoutFuture is only created if a connectTimeoutMillis > 0 is used
                if (connectTimeoutFuture != null) {
                  connectTimeoutFuture.cancel(false);
                }
                connectPromise = null;
                close(voidPromise());
              }
            }
          });
        }
      } catch (final Throwable t) {
        promise.tryFailure(annotateConnectException(t, remoteAddress));
        closeIfClosed();
      }
    }

    @Override
    protected final void flush0() {
      // Flush immediately only when there's no pending flush.
      // If there's a pending flush operation, event loop will call forceFlush() later,
      // and thus there's no need to call it now.
      if (!isFlushPending()) {
        super.flush0();
      }
    }

    private boolean isFlushPending() {
      final SelectionKey selectionKey = selectionKey();
      return selectionKey.isValid() && (selectionKey.interestOps() & SelectionKey.OP_WRITE) != 0;
    }

    @Override
    public final void forceFlush() {
      // directly call super.flush0() to force a flush now
      super.flush0();
    }


    protected final void removeReadOp() {
      SelectionKey key = selectionKey();
      // Check first if the key is still valid as it may be canceled as part of the deregistration
      // from the EventLoop
      if (!key.isValid()) {
        return;
      }
      int interestOps = key.interestOps();
      if ((interestOps & readInterestOp) != 0) {
        // only remove readInterestOp if needed
        key.interestOps(interestOps & ~readInterestOp);
      }
    }
  }
}
