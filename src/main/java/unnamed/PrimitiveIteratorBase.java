/*
 * Groups three abstract iterators for double, int and long. Each next is final and boxes the value
 * from its primitive method, and remove throws UnsupportedOperationException unless a subclass
 * overrides it.
 */
package unnamed;

import java.util.Iterator;

/**
 * 不装箱取值的基本类型迭代器；next() 只是把基本类型的值装箱后返回
 */
public final class PrimitiveIteratorBase {

    /**
     * The class only groups the nested types and is never instantiated.
     */
    private PrimitiveIteratorBase() {
    }

    public abstract static class OfDouble implements Iterator<Double> {

        public abstract double nextDouble();

        @Override
        public final Double next() {
            // Autoboxing turns the primitive into a Double; subclasses implement only nextDouble
            // and hasNext.
            return nextDouble();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class OfInt implements Iterator<Integer> {

        public abstract int nextInt();

        @Override
        public final Integer next() {
            return nextInt();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class OfLong implements Iterator<Long> {

        public abstract long nextLong();

        @Override
        public final Long next() {
            return nextLong();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }
}
