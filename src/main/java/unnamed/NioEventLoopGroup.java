/*
 * An NIO event loop group whose loops are WorkerLoop instances built from an executor and a
 * SelectorProvider. The constructors chain down to the two superclass constructors, filling in the
 * platform default selector provider, and a thread count of 0 is passed through when none is
 * given. setIoRatio and shutdownAll cast each element from the inherited iteration to WorkerLoop,
 * so they rely on this class's factory override being the only source of those elements.
 */
package unnamed;

import io.netty.channel.u1132;
import io.netty.channel.u368f;
import io.netty.util.concurrent.u15b2;

import java.nio.channels.spi.SelectorProvider;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadFactory;

/**
 * 基于 NIO {@link SelectorProvider} 的事件循环组
 */
public class NioEventLoopGroup extends u368f {
    /**
     * 默认构造方法
     */
    public NioEventLoopGroup() {
        // Zero is handed to the superclass unchanged.
        this(0);
    }

    public NioEventLoopGroup(int nThreads) {
        // The null executor is cast so that the Executor overload is chosen rather than the
        // ThreadFactory one.
        this(nThreads, (Executor) null);
    }

    public NioEventLoopGroup(int nThreads, ThreadFactory threadFactory) {
        this(nThreads, threadFactory, SelectorProvider.provider());
    }

    public NioEventLoopGroup(int nThreads, Executor executor) {
        this(nThreads, executor, SelectorProvider.provider());
    }

    public NioEventLoopGroup(int nThreads, ThreadFactory threadFactory, SelectorProvider selectorProvider) {
        super(nThreads, threadFactory, selectorProvider);
    }

    public NioEventLoopGroup(int nThreads, Executor executor, SelectorProvider selectorProvider) {
        super(nThreads, executor, selectorProvider);
    }


    public void setIoRatio(int ioRatio) {
        for (u15b2 e : 䅣()) {
            ((WorkerLoop) e).setIoRatio(ioRatio);
        }
    }

    @Override
    protected u1132 ⵗ(Executor executor, Object... args) throws Exception {
        // The first extra argument must be a SelectorProvider; anything else throws
        // ClassCastException here.
        return new WorkerLoop(this, executor, (SelectorProvider) args[0]);
    }

    public void shutdownAll() {
        for (u15b2 e : 䅣()) {
            ((WorkerLoop) e).shutdown();
        }
    }


}
