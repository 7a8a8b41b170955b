/*
 * Bitmap memory cache capped at maxSize, in the units the subclass's sizeOf returns. put evicts
 * whatever removeEldest hands back until the new bitmap fits, and all three mutators are
 * synchronized so currentSize changes together with the map.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.BaseMemoryCache;

/**
 * 限定总字节数的图片内存缓存：放入时超出上限就按子类给出的顺序淘汰
 */
public abstract class BaseLruCache extends BaseMemoryCache {

    private final int maxSize;
    private int currentSize;

    public BaseLruCache(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public synchronized boolean put(String key, Bitmap value) {
        int size = sizeOf(value);
        if (size > maxSize) {
            return false;
        }
        // Removing an existing entry first subtracts its size, so replacing a key does not count
        // it twice.
        remove(key);
        // With maxSize 100, currentSize 80 and a new size of 30, eldest entries are evicted until
        // the total is 70 or less.
        while (currentSize + size > maxSize) {
            Bitmap eldest = removeEldest();
            if (eldest == null) {
                break;
            }
            currentSize = Math.max(0, currentSize - sizeOf(eldest));
        }
        currentSize += size;
        return super.put(key, value);
    }

    @Override
    public synchronized Bitmap remove(String key) {
        Bitmap bitmap = super.get(key);
        if (bitmap != null) {
            currentSize = Math.max(0, currentSize - sizeOf(bitmap));
        }
        return super.remove(key);
    }

    @Override
    public synchronized void clear() {
        currentSize = 0;
        super.clear();
    }

    protected abstract Bitmap removeEldest();

    protected abstract int sizeOf(Bitmap value);
}
