/*
 * Base for a Netty channel whose subclasses move raw bytes with blocking calls. Subclasses supply
 * doReadBytes, estimateReadBytes, doWriteBytes and doWriteFileRegion, and this class drives them.
 * doFlush pulls bytes into buffers from the channel's allocator and fires them down the pipeline,
 * growing or replacing a full buffer as estimateReadBytes reports more pending data, then closes
 * or half-closes on end of stream. doWrite drains the outbound buffer one message at a time and
 * accepts only ByteBuf and FileRegion, the same types filterOutboundMessage lets through. The
 * volatile closed flag, set by shutdownInput, stops further read passes and makes waitIfClosed
 * sleep.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.channel.Channel;
import io.netty.channel.ChannelConfig;
import io.netty.channel.ChannelMetadata;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelOutboundBuffer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.FileRegion;
import io.netty.channel.RecvByteBufAllocator;
import io.netty.channel.socket.ChannelInputShutdownEvent;
import io.netty.util.internal.StringUtil;

import java.io.IOException;

public abstract class AbstractBlockingByteChannel extends AbstractBlockingChannel {

    /**
     * Shared metadata; false means this channel type does not support disconnect.
     */
    private static final ChannelMetadata METADATA = new ChannelMetadata(false);

    private static final String EXPECTED_TYPES =
            " (expected: " + StringUtil.simpleClassName(ByteBuf.class) + ", " +
                    StringUtil.simpleClassName(FileRegion.class) + ')';

    /**
     * Volatile so a value written by shutdownInput is seen by any thread that later calls doFlush
     * or waitIfClosed.
     */
    private volatile boolean closed;

    protected AbstractBlockingByteChannel(Channel parent) {
        super(parent);
    }

    // 读取过程中出现异常时，提交已读数据并通知异常
    private void finishRead(final ChannelPipeline pipeline, ByteBuf byteBuf, Throwable cause, boolean close,
                            RecvByteBufAllocator.Handle allocHandle) {
        // Data read before the failure is still delivered; an empty buffer is released here
        // because nothing downstream will take ownership of it.
        if (byteBuf != null) {
            if (byteBuf.isReadable()) {
                setConnected(false);
                pipeline.fireChannelRead(byteBuf);
            } else {
                byteBuf.release();
            }
        }
        allocHandle.readComplete();
        pipeline.fireChannelReadComplete();
        // The exception is fired only after read-complete, so handlers see any partial data first.
        pipeline.fireExceptionCaught(cause);
        // 这里是在当前读事件有异常后，关闭通道
        if (close || cause instanceof IOException) {
            // Reached when close is true, meaning the last read returned a negative count, or when
            // the failure is an IOException.
            closeChannel(pipeline);
        }
    }

    /**
     * Marks input shut down first so doFlush stops reading. If the channel is still open, it fires
     * ChannelInputShutdownEvent when ALLOW_HALF_CLOSURE is TRUE, leaving output usable, or else
     * closes the whole channel through the unsafe with a void promise. A null option value counts
     * as false.
     */
    private void closeChannel(final ChannelPipeline pipeline) {
        shutdownInput();
        if (isOpen()) {
            if (Boolean.TRUE.equals(config().getOption(ChannelOption.ALLOW_HALF_CLOSURE))) {
                pipeline.fireUserEventTriggered(ChannelInputShutdownEvent.INSTANCE);
            } else {
                unsafe().close(unsafe().voidPromise());
            }
        }
    }

    protected boolean isInputShutdown() {
        return closed;
    }

    /**
     * Throttles a caller polling a shut-down channel: when closed it blocks for one second and
     * returns true, otherwise it returns false at once. An interrupt only cuts the sleep short;
     * true is still returned.
     */
    protected boolean waitIfClosed() {
        if (closed) {
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException ignore) {
                // ignore
            }
            return true;
        }
        return false;
    }

    @Override
    protected void doFlush() {
        final ChannelConfig config = config();
        // Skips the pass when input is shut down, or when auto-read is off and isConnected() is
        // false; the flag is cleared right after, so each pass must be armed again.
        if (isInputShutdown() || !config.isAutoRead() && !isConnected()) {
            return;
        }

        setConnected(false);
        final ChannelPipeline pipeline = pipeline();
        final ByteBufAllocator allocator = config.getAllocator();
        final RecvByteBufAllocator.Handle allocHandle = unsafe().recvBufAllocHandle();
        // reset applies the config's per-read limits before the loop consults continueReading.
        allocHandle.reset(config);

        ByteBuf byteBuf = null;
        // 当前缓冲区中是否有尚未提交的数据
        boolean readData = false;
        try {
            byteBuf = allocHandle.allocate(allocator);
            do {
                allocHandle.lastBytesRead(doReadBytes(byteBuf));

                // 最后一次读取，没有读到数据
                if (allocHandle.lastBytesRead() <= 0) {
                    // A zero or negative count with nothing pending means the buffer is empty, so
                    // it is released; if earlier iterations left data in it, it is kept for
                    // delivery below.
                    if (!readData) {
                        // nothing was read. release the buffer.
                        byteBuf.release();
                        byteBuf = null;
                    }
                    break;
                }

                // When the subclass estimates that no more bytes are waiting, the loop stops with
                // the current data marked for delivery.
                int available = estimateReadBytes();
                if (available <= 0) {
                    readData = true;
                    break;
                }
                // A full buffer at maxCapacity is fired as one message and a fresh one is
                // allocated; otherwise it grows to fit the estimate, capped at maxCapacity.
                // Example: writerIndex 1024, available 512 and maxCapacity 1200 give
                // capacity(1200) rather than ensureWritable(512).
                if (!byteBuf.isWritable()) {
                    final int capacity = byteBuf.capacity();
                    final int maxCapacity = byteBuf.maxCapacity();
                    if (capacity == maxCapacity) {
                        // 缓冲区已满且无法扩容，先向pipeline提交ByteBuf，再重新分配
                        allocHandle.incMessagesRead(1);
                        pipeline.fireChannelRead(byteBuf);
                        byteBuf = allocHandle.allocate(allocator);
                        readData = false;
                    } else {
                        if (byteBuf.writerIndex() + available > maxCapacity) {
                            byteBuf.capacity(maxCapacity);
                        } else {
                            byteBuf.ensureWritable(available);
                        }
                        readData = true;
                    }
                } else {
                    readData = true;
                }
            } while (allocHandle.continueReading());

            // A delivered buffer now belongs to the pipeline, so the local is nulled to keep the
            // catch block from firing or releasing it again.
            if (readData) {
                pipeline.fireChannelRead(byteBuf);
                byteBuf = null;
            } else if (byteBuf != null) {
                byteBuf.release();
                byteBuf = null;
            }

            allocHandle.readComplete();
            pipeline.fireChannelReadComplete();
            // A negative last count signals end of stream and triggers close or half-close.
            if (allocHandle.lastBytesRead() < 0) {
                closeChannel(pipeline);
            }
        } catch (Throwable t) {
            finishRead(pipeline, byteBuf, t, allocHandle.lastBytesRead() < 0, allocHandle);
        } finally {
            // A zero-byte last read on an active channel asks for another read so polling
            // continues; this runs after success and failure alike.
            if (allocHandle.lastBytesRead() == 0 && isActive()) {
                read();
            }
        }
    }

    @Override
    protected final Object filterOutboundMessage(Object msg) throws Exception {
        if (msg instanceof ByteBuf || msg instanceof FileRegion) {
            return msg;
        }

        throw new UnsupportedOperationException(
                "unsupported message type: " + StringUtil.simpleClassName(msg) + EXPECTED_TYPES);
    }

    @Override
    public ChannelMetadata metadata() {
        return METADATA;
    }

    /**
     * Only sets the flag; closeChannel decides whether to close or half-close.
     */
    void shutdownInput() {
        closed = true;
    }

    @Override
    protected void doWrite(ChannelOutboundBuffer in) throws Exception {
        // Loops until the outbound buffer has no current message. A ByteBuf is written repeatedly
        // until no readable bytes remain, and each call's delta goes to progress; for example, 100
        // readable bytes with 40 left after a write reports 60. doWriteBytes must consume at least
        // one byte per call, or the inner loop never ends. Each handled message is removed, which
        // completes its promise.
        while (true) {
            Object msg = in.current();
            if (msg == null) {
                return;
            }

            if (msg instanceof ByteBuf) {
                ByteBuf buf = (ByteBuf) msg;

                int readableBytes = buf.readableBytes();
                while (readableBytes > 0) {
                    doWriteBytes(buf);
                    int newReadableBytes = buf.readableBytes();
                    in.progress(readableBytes - newReadableBytes);
                    readableBytes = newReadableBytes;
                }

                // 移除在这个可刷新缓冲区,通知它的承诺
                in.remove();

                continue;
            }

            if (msg instanceof FileRegion) {
                FileRegion region = (FileRegion) msg;
                // Progress is the change in transferred() around a single doWriteFileRegion call,
                // so the subclass is expected to send the whole region in that call.
                long localWrittenBytes = region.transferred();
                doWriteFileRegion(region);
                in.progress(region.transferred() - localWrittenBytes);
                // 移除在这个可刷新缓冲区,通知它的承诺
                in.remove();

                continue;
            }

            // An unknown type fails only its own promise through remove(Throwable), and the loop
            // moves on to the next message.
            in.remove(new UnsupportedOperationException(
                    "unsupported message type: " + StringUtil.simpleClassName(msg)));
        }
    }

    /**
     * 估计当前可读取的字节数
     */
    protected abstract int estimateReadBytes();

    /**
     * 读取数据，返回读取到数据的长度
     *
     * @param buf Bytebuf
     * @return the read amount
     *
     * @throws Exception
     */
    protected abstract int doReadBytes(ByteBuf buf) throws Exception;

    /**
     * 写出字节数据
     *
     * @param buf the data to write
     *
     * @throws Exception
     */
    protected abstract void doWriteBytes(ByteBuf buf) throws Exception;

    /**
     * Must write the region and advance its transferred() count, since doWrite derives progress
     * from it.
     */
    protected abstract void doWriteFileRegion(FileRegion region) throws Exception;
}
