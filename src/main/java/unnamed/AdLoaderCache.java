/*
 * Contract for a keyed store of AdLoader objects: plain and absent-only insertion, lookup,
 * removal, eviction and a comparison of two keys.
 */
package unnamed;

import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

public interface AdLoaderCache extends AdStore {
    public static final String cacheTag = StringCipher.decode("");

    void evict(String str);

    boolean contains(String str);

    AdLoader get(String str);

    boolean isSameSource(String str, String str2);

    void put(String str, AdLoader adLoader);

    void putIfAbsent(String str, AdLoader adLoader);

    AdLoader remove(String str);
}
