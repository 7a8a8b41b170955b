/*
 * String-keyed store of Bitmaps supporting lookup, insertion, removal, clearing and listing of
 * keys.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;

public interface BitmapCache {

    Bitmap get(String key);

    boolean put(String key, Bitmap value);

    void clear();

    Collection<String> keys();

    Bitmap remove(String key);
}
