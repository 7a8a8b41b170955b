/*
 * Keeps a process-wide count in an AtomicLong and writes each new value to MMKV storage. The
 * private constructor seeds the counter from storage, defaulting to 0. Each increment then encodes
 * the new value under counterKey. getCount reads only the in-memory value and never rereads
 * storage.
 */
package unnamed;

import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.utils.common.MmkvHelper;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.concurrent.atomic.AtomicLong;

public final class PersistentCounter {
    // 线程安全的计数缓存
    private final AtomicLong counter = new AtomicLong(0);

    /**
     * Holder idiom: the JVM creates INSTANCE on the first getInstance call, and class
     * initialization makes that creation happen once.
     */
    private static class InstanceHolder {
        private static final PersistentCounter INSTANCE = new PersistentCounter();
    }

    public static PersistentCounter getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final String counterKey = StringCipher.decode("");

    public void increment() {
        // incrementAndGet gives each concurrent caller a distinct value.
        long count = counter.incrementAndGet();
        // 缓存同步到磁盘
        MmkvHelper.get(StringCipher.decode("")).encode(counterKey, count);
        LogUtils.logd(StringCipher.decode(""), StringCipher.decode("") + count);
    }

    public long getCount() {
        LogUtils.logd(StringCipher.decode(""), StringCipher.decode("") + counter);
        // 取内存缓存的值即可
        return counter.get();
    }

    private PersistentCounter() {
        // 初始化缓存值
        counter.set(MmkvHelper.get(StringCipher.decode("")).decodeLong(StringCipher.decode(""), 0));
    }

}
