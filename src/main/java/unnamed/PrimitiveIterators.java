/*
 * Holds three abstract look-ahead iterators, for double, int and long, that share one protocol. A
 * subclass's advance() stores the next value and whether one exists. hasNext runs the first
 * advance lazily, and each next call returns the stored value and then advances again.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class PrimitiveIterators {
    /**
     * Private constructor, because the class only groups the nested iterator types.
     */
    private PrimitiveIterators() {
    }

    /**
     * Iterator whose next value is prepared by advance(), which sets nextValue and nextReady.
     */
    public static abstract class DoubleIterator extends PrimitiveIteratorBase.OfDouble {
        /**
         * Set once the first advance has run, so later hasNext calls only read nextReady and do
         * not advance again.
         */
        protected boolean started;
        protected boolean nextReady;
        protected double nextValue;

        protected abstract void advance();

        @Override
        public boolean hasNext() {
            if (!started) {
                advance();
                started = true;
            }
            return nextReady;
        }

        @Override
        public double nextDouble() {
            // Calling next without calling hasNext first still works, because hasNext runs the
            // first advance.
            if (!started) {
                hasNext();
            }
            if (!nextReady) {
                throw new NoSuchElementException();
            }

            double el = nextValue;
            advance();
            return el;
        }
    }

    public static abstract class IntIterator extends PrimitiveIteratorBase.OfInt {
        protected boolean started;
        protected boolean nextReady;
        protected int nextValue;

        protected abstract void advance();

        @Override
        public boolean hasNext() {
            if (!started) {
                advance();
                started = true;
            }
            return nextReady;
        }

        @Override
        public int nextInt() {
            if (!started) {
                hasNext();
            }
            if (!nextReady) {
                throw new NoSuchElementException();
            }

            // Trace for the values 4 then 7: hasNext advances and stores 4 as ready. This call
            // returns 4 after advance loads 7. The next call returns 7, and advance clears
            // nextReady, so a third call throws NoSuchElementException.
            int el = nextValue;
            advance();
            return el;
        }
    }

    public static abstract class LongIterator extends PrimitiveIteratorBase.OfLong {
        protected boolean started;
        protected boolean nextReady;
        protected long nextValue;

        protected abstract void advance();

        @Override
        public boolean hasNext() {
            if (!started) {
                advance();
                started = true;
            }
            return nextReady;
        }

        @Override
        public long nextLong() {
            if (!started) {
                hasNext();
            }
            if (!nextReady) {
                throw new NoSuchElementException();
            }

            long el = nextValue;
            advance();
            return el;
        }
    }
}
