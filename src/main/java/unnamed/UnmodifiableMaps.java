/*
 * Read-only views and a shared empty instance for ShortKeyMap, a map keyed by short.
 * unmodifiableMap wraps a caller's map so reads, including the short-key lookups, pass through to
 * it while each mutating method throws UnsupportedOperationException; the wrapped map is not
 * copied, so its later changes show through the view. The collection views are built lazily and
 * cached per wrapper, and iteration of entries() wraps each entry so setValue cannot write
 * through. emptyMap returns one shared instance cast to any value type.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public final class UnmodifiableMaps {
    private UnmodifiableMaps() {
    }

    /**
     * One stateless instance serves every value type; the unchecked cast in emptyMap holds because
     * this map never yields a value other than null or an empty collection.
     */
    private static final ShortKeyMap<Object> EMPTY = new EmptyMap();

    @SuppressWarnings("unchecked")
    public static <V> ShortKeyMap<V> emptyMap() {
        return (ShortKeyMap<V>) EMPTY;
    }

    /**
     * Wraps without copying; wrapping a wrapper adds another layer rather than returning the same
     * object.
     */
    public static <V> ShortKeyMap<V> unmodifiableMap(ShortKeyMap<V> map) {
        return new UnmodifiableShortMap<V>(map);
    }

    private static final class UnmodifiableShortMap<V> implements ShortKeyMap<V> {

        private final ShortKeyMap<V> delegate;

        UnmodifiableShortMap(final ShortKeyMap<V> map) {
            delegate = map;
        }

        @Override
        public void clear() {
            throw new UnsupportedOperationException("clear");
        }

        @Override
        public boolean containsKey(final Object key) {
            return delegate.containsKey(key);
        }

        @Override
        public boolean containsValue(final Object value) {
            return delegate.containsValue(value);
        }

        /**
         * Created on the first entries() call and reused; each iterator it hands out reads
         * delegate.entries() afresh, so it reflects the current contents.
         */
        private Iterable<ShortKeyEntry<V>> entriesView;

        @Override
        public Iterable<ShortKeyEntry<V>> entries() {
            if (entriesView == null) {
                entriesView = new Iterable<ShortKeyEntry<V>>() {
                    @Override
                    public Iterator<ShortKeyEntry<V>> iterator() {
                        return new EntryIterator(delegate.entries().iterator());
                    }
                };
            }
            return entriesView;
        }

        @Override
        public Set<Map.Entry<Short, V>> entrySet() {
            if (entrySetView == null) {
                // The Collections wrapper blocks add and remove on the set itself; the view is
                // cached in entrySetView after the first call.
                entrySetView = Collections.unmodifiableSet(delegate.entrySet());
            }
            return entrySetView;
        }

        private Set<Map.Entry<Short, V>> entrySetView;

        @Override
        public V get(final Object key) {
            return delegate.get(key);
        }

        @Override
        public boolean isEmpty() {
            return delegate.isEmpty();
        }

        @Override
        public Set<Short> keySet() {
            // Cached the same way as entrySetView; the set still follows the delegate's keys
            // because Collections.unmodifiableSet is a view.
            if (keySetView == null) {
                keySetView = Collections.unmodifiableSet(delegate.keySet());
            }
            return keySetView;
        }

        private Set<Short> keySetView;

        @Override
        public void putAll(final Map<? extends Short, ? extends V> t) {
            throw new UnsupportedOperationException("putAll");
        }

        @Override
        public V remove(final Object key) {
            throw new UnsupportedOperationException("remove");
        }

        @Override
        public int size() {
            return delegate.size();
        }

        private Collection<V> valuesView;

        /**
         * Takes a primitive short, so callers need not box the key as get(Object) would require.
         */
        @Override
        public V getByShortKey(final short key) {
            return delegate.getByShortKey(key);
        }

        @Override
        public V put(final Short key, final V value) {
            throw new UnsupportedOperationException("put");
        }

        @Override
        public V removeByShortKey(final short key) {
            // The messages name the Map-style operation, so removeByShortKey reports "remove" and
            // putShortKey reports "put".
            throw new UnsupportedOperationException("remove");
        }

        @Override
        public boolean containsShortKey(final short key) {
            return delegate.containsShortKey(key);
        }

        @Override
        public V putShortKey(final short key, final V value) {
            throw new UnsupportedOperationException("put");
        }

        @Override
        public Collection<V> values() {
            if (valuesView == null) {
                valuesView = Collections.unmodifiableCollection(delegate.values());
            }
            return valuesView;
        }

        /**
         * Key and value are read from the wrapped entry at call time. The field named delegate
         * shadows the outer map's delegate, so inside this class it means the entry.
         */
        private final class UnmodifiableEntry implements ShortKeyEntry<V> {
            private final ShortKeyEntry<V> delegate;

            UnmodifiableEntry(final ShortKeyEntry<V> entry) {
                delegate = entry;
            }

            @Override
            public short key() {
                return delegate.key();
            }

            @Override
            public void setValue(V newValue) {
                throw new UnsupportedOperationException("setValue");
            }

            @Override
            public V value() {
                return delegate.value();
            }
        }

        /**
         * Its delegate field likewise shadows the outer map's and refers to the underlying entry
         * iterator.
         */
        private class EntryIterator implements Iterator<ShortKeyEntry<V>> {
            final Iterator<ShortKeyEntry<V>> delegate;

            EntryIterator(final Iterator<ShortKeyEntry<V>> i) {
                delegate = i;
            }

            @Override
            public boolean hasNext() {
                return delegate.hasNext();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("remove");
            }

            @Override
            public ShortKeyEntry<V> next() {
                // Checking hasNext first makes exhaustion raise NoSuchElementException here rather
                // than depend on the delegate iterator.
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // A new wrapper is made per call, so the same underlying entry returned twice
                // yields two distinct objects.
                return new UnmodifiableEntry(delegate.next());
            }
        }
    }

    /**
     * Answers every query as if empty. clear, remove and removeByShortKey are no-ops (the removals
     * return null) since there is nothing to remove, while each put variant throws because the map
     * can never hold an entry.
     */
    private static final class EmptyMap implements ShortKeyMap<Object> {

        @Override
        public void clear() {
        }

        @Override
        public boolean containsKey(final Object key) {
            return false;
        }

        @Override
        public boolean containsValue(final Object value) {
            return false;
        }

        @Override
        public Iterable<ShortKeyEntry<Object>> entries() {
            // The explicit type argument makes the empty set typed as a set of
            // ShortKeyEntry<Object>.
            return Collections.<ShortKeyEntry<Object>>emptySet();
        }

        @Override
        public Set<Map.Entry<Short, Object>> entrySet() {
            return Collections.emptySet();
        }

        @Override
        public Object get(final Object key) {
            return null;
        }

        @Override
        public boolean isEmpty() {
            return true;
        }

        @Override
        public Set<Short> keySet() {
            return Collections.emptySet();
        }

        @Override
        public void putAll(final Map<? extends Short, ?> t) {
            // Throws even when the argument map is empty, unlike clear and remove, which silently
            // succeed.
            throw new UnsupportedOperationException();
        }

        @Override
        public Object remove(final Object key) {
            return null;
        }

        @Override
        public int size() {
            return 0;
        }

        @Override
        public Collection<Object> values() {
            return Collections.emptyList();
        }

        @Override
        public Object put(Short key, Object value) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object getByShortKey(short key) {
            return null;
        }

        @Override
        public Object removeByShortKey(short key) {
            return null;
        }

        @Override
        public boolean containsShortKey(short key) {
            return false;
        }

        @Override
        public Object putShortKey(short key, Object value) {
            throw new UnsupportedOperationException("put");
        }

    }

}
