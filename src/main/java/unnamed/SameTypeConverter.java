/*
 * Converter whose input and output types match, plus a factory for one that returns its argument
 * unchanged.
 */
package unnamed;

public interface SameTypeConverter<T> extends Converter<T, T> {

    final class Identity {
        private Identity() {}

        public static <T> SameTypeConverter<T> identity() {
            // Each call creates a new anonymous instance rather than sharing one.
            return new SameTypeConverter<T>() {
                @Override
                public T apply(T t) {
                    return t;
                }
            };
        }
    }

}
