/*
 * ReferenceValueMap that wraps each value in a WeakReference, so values held nowhere else can be
 * garbage-collected.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Map;

final class WeakValueMap<K, V> extends ReferenceValueMap<K, V> {

    WeakValueMap(Map<K, Reference<V>> backingMap) {
        super(backingMap);
    }

    @Override Reference<V> createReference(V v) {
        return new WeakReference<>(v);
    }
}
