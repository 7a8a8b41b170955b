/*
 * Caches ad loaders that finished loading but were not yet shown, in FIFO queues keyed by a string
 * such as an ad position. Each pool has two maps: type 1 is the high-eCPM pool and every other
 * type is the normal pool. queue creates a queue lazily for each key and type. Loaders enter
 * through putLoader, which marks them as cached, and leave through poll, peek or a session match
 * in getFromPool. There is one shared pool, and obtain creates one pool per position ID on demand.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 已加载未展示的加载器缓存，按广告位（或广告位类型）排队；type 0 普通缓存，1 高价缓存池
 */
public class AdLoaderPool {

    private static final AdLoaderPool INSTANCE = new AdLoaderPool(null);
    private static final Map<String, AdLoaderPool> POOLS = new ConcurrentHashMap<>();

    private final String posId;
    private final Map<String, ConcurrentLinkedQueue<AdLoader>> normal = new ConcurrentHashMap<>();
    private final Map<String, ConcurrentLinkedQueue<AdLoader>> highEcpm = new ConcurrentHashMap<>();

    private AdLoaderPool(String posId) {
        this.posId = posId;
    }

    public static AdLoaderPool getInstance() {
        return INSTANCE;
    }

    /** 某个广告位自己的暂存池 */
    public static AdLoaderPool obtain(String posId) {
        // Double-checked creation: the lock is taken only when the first lookup misses. The second
        // lookup inside the lock stops two threads from each creating a pool for the same ID.
        AdLoaderPool pool = POOLS.get(posId);
        if (pool == null) {
            synchronized (POOLS) {
                pool = POOLS.get(posId);
                if (pool == null) {
                    pool = new AdLoaderPool(posId);
                    POOLS.put(posId, pool);
                }
            }
        }
        return pool;
    }

    private ConcurrentLinkedQueue<AdLoader> queue(String key, int type) {
        // Any type other than 1 selects the normal map, so type 2 behaves like type 0.
        Map<String, ConcurrentLinkedQueue<AdLoader>> map = type == 1 ? highEcpm : normal;
        ConcurrentLinkedQueue<AdLoader> queue = map.get(key);
        if (queue == null) {
            synchronized (map) {
                queue = map.get(key);
                if (queue == null) {
                    queue = new ConcurrentLinkedQueue<>();
                    map.put(key, queue);
                }
            }
        }
        return queue;
    }

    public void putLoader(String key, int type, AdLoader loader) {
        if (key == null || loader == null) {
            return;
        }
        loader.setCache(true);
        queue(key, type).add(loader);
    }

    /** 普通缓存中下一个 */
    public AdLoader getNextLoader(String key) {
        return key == null ? null : queue(key, 0).poll();
    }

    public AdLoader peekLoader(String key) {
        return key == null ? null : queue(key, 0).peek();
    }

    /** 高价缓存池中的第一个（不取出） */
    public AdLoader getCachedLoader(String key) {
        return key == null ? null : queue(key, 1).peek();
    }

    /** 从高价缓存池取出 */
    public AdLoader pollLoader(String key) {
        return key == null ? null : queue(key, 1).poll();
    }

    public AdLoader getFromPool(String sessionId, String key, int type) {
        // A null sessionId matches the first loader in the queue. Otherwise the first loader whose
        // session ID equals it is removed and returned. If nothing matches, the result is null.
        for (AdLoader loader : queue(key, type)) {
            if (sessionId == null || sessionId.equals(loader.getSessionId())) {
                queue(key, type).remove(loader);
                return loader;
            }
        }
        return null;
    }

    /** 把另一个池中 key 下暂存的加载器并入本池 */
    public void addToPool(int type, String key, AdLoaderPool pool) {
        if (pool == null || pool == this || key == null) {
            return;
        }
        AdLoader loader;
        // Drains the other pool's queue in order and re-adds each loader through putLoader, which
        // marks it as cached again. The source queue is left empty.
        while ((loader = pool.queue(key, type).poll()) != null) {
            putLoader(key, type, loader);
        }
    }
}
