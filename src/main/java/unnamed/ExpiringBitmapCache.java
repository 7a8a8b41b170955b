/*
 * Wraps another BitmapCache and stamps each key with the time of its last successful put. A get
 * first checks that stamp, and if the entry is older than the configured age it removes it from
 * both the delegate and the stamp map, so the read then returns whatever the delegate still holds
 * for that key.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExpiringBitmapCache implements BitmapCache {

    private final BitmapCache delegate;
    private final long maxAgeMillis;
    /**
     * Synchronized so single reads and writes from several threads leave the map consistent.
     */
    private final Map<String, Long> timestamps = Collections.synchronizedMap(new HashMap<String, Long>());

    public ExpiringBitmapCache(BitmapCache delegate, long maxAgeSeconds) {
        this.delegate = delegate;
        // Seconds become milliseconds to match System.currentTimeMillis, e.g. 60 becomes 60000.
        this.maxAgeMillis = maxAgeSeconds * 1000;
    }

    @Override
    public void clear() {
        delegate.clear();
        timestamps.clear();
    }

    @Override
    public Bitmap get(String key) {
        Long time = timestamps.get(key);
        if (time != null) {
            // Strictly greater: an entry exactly maxAgeMillis old is still served, and keys with
            // no stamp never expire.
            if ((System.currentTimeMillis() - time) > maxAgeMillis) {
                delegate.remove(key);
                timestamps.remove(key);
            }
        }
        return delegate.get(key);
    }

    @Override
    public Collection<String> keys() {
        return delegate.keys();
    }

    @Override
    public Bitmap remove(String key) {
        timestamps.remove(key);
        return delegate.remove(key);
    }

    @Override
    public boolean put(String key, Bitmap value) {
        boolean result = delegate.put(key, value);
        if (result) {
            // Only an accepted put restarts the age clock; a rejected put leaves any older stamp
            // in place.
            timestamps.put(key, System.currentTimeMillis());
        }
        return result;
    }
}
