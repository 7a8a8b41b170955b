package unnamed;

import java.util.Iterator;

/**
 * A simple static iterator that only instantiates it's underlying iterator when a
 * method is actually called on it.
 */
public class LazyIterator<T> implements Iterator<T> {
    private Iterator<? extends T> iterator;
    private final Iterable<? extends T> iterable;

    public LazyIterator(Iterable<? extends T> iterable) {
        this.iterable = iterable;
    }

    private void ensureIterator() {
        if (iterator != null) {
            return;
        }
        iterator = iterable.iterator();
    }

    @Override
    public boolean hasNext() {
        ensureIterator();
        return iterator.hasNext();
    }

    @Override
    public T next() {
        ensureIterator();
        return iterator.next();
    }

    @Override
    public void remove() {
        ensureIterator();
        iterator.remove();
    }
}
