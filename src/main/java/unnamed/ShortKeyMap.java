/*
 * A map keyed by Short that adds lookup, put, remove and contains with primitive short keys, plus
 * an entry view whose keys are shorts.
 */
package unnamed;

import java.util.Map;

public interface ShortKeyMap<V> extends Map<Short, V> {

    public static interface ShortKeyEntry<V> {
        short key();
        V value();
        void setValue(V value);
    }

    Iterable<ShortKeyEntry<V>> entries();

    V getByShortKey(short key);
    V removeByShortKey(short key);
    boolean containsShortKey(short key);
    V putShortKey(short key, V value);

}
