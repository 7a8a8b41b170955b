/*
 * Presents a Map whose values the delegate holds as References made by the subclass's
 * createReference, and unwraps them on every read. Size, keySet and containsKey look only at the
 * delegate's keys. A key whose reference has been cleared therefore still counts, while get
 * returns null for it.
 */
package unnamed;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

abstract class ReferenceValueMap<K, V> implements Map<K, V> {

    private final Map<K, Reference<V>> delegate;

    /**
     * Wraps the given map, which stores each value as a reference.
     * @param delegate the underlying map
     */
    protected ReferenceValueMap(final Map<K, Reference<V>> delegate) {
        super();
        this.delegate = delegate;
    }

    /**
     * Null means either that there is no entry or that the reference was cleared, so callers of
     * get, put and remove cannot tell these cases apart.
     */
    private V dereference(Reference<V> valueRef) {
        return valueRef == null ? null : valueRef.get();
    }

    @Override
    public V get(final Object key) {
        return dereference(delegate.get(key));
    }

    @Override
    public V put(final K key, final V value) {
        // Returns the previous value only if its reference has not been cleared.
        return dereference(delegate.put(key, createReference(value)));
    }

    abstract Reference<V> createReference(V value);

    @Override
    public V remove(Object key) {
        return dereference(delegate.remove(key));
    }

    @Override
    public boolean containsKey(Object key) {
        return delegate.containsKey(key);
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @Override
    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public Set<K> keySet() {
        return delegate.keySet();
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> m) {
        for (Entry<? extends K, ? extends V> en : m.entrySet()) {
            delegate.put(en.getKey(), createReference(en.getValue()));
        }
    }

    /**
     * Value lookups and the entry and value views are unsupported, so callers can use only
     * key-based operations.
     */
    @Override
    public boolean containsValue(Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Collection<V> values() {
        throw new UnsupportedOperationException();
    }
}
