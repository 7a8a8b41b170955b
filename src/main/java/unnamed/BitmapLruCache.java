/*
 * Caches Bitmaps through BaseLruCache with weak references, and keeps a synchronized
 * insertion-order list of stored bitmaps beside the base map. put, remove and clear update both,
 * and removeEldest evicts from the head of that list.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class BitmapLruCache extends BaseLruCache {

    private final List<Bitmap> bitmaps;

    public BitmapLruCache(int maxSize) {
        super(maxSize);
        this.bitmaps = Collections.synchronizedList(new LinkedList<Bitmap>());
    }

    @Override
    public void clear() {
        bitmaps.clear();
        super.clear();
    }

    @Override
    public Bitmap remove(String key) {
        Bitmap bitmap = super.get(key);
        if (bitmap != null) {
            bitmaps.remove(bitmap);
        }
        return super.remove(key);
    }

    @Override
    public boolean put(String key, Bitmap value) {
        if (super.put(key, value)) {
            bitmaps.add(value);
            return true;
        }
        return false;
    }

    @Override
    protected Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<>(value);
    }

    @Override
    protected Bitmap removeEldest() {
        return bitmaps.remove(0);
    }

    @Override
    protected int sizeOf(Bitmap value) {
        // Size is the pixel data in bytes: a bitmap 100 rows high with 400 bytes per row counts as
        // 40,000.
        return value.getRowBytes() * value.getHeight();
    }
}
