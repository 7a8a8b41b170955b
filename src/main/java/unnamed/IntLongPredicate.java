/*
 * Tests an int and a long together; Factory.of builds one from a LongPredicate by ignoring the int
 * and testing only the long.
 */
package unnamed;

/**
 * 检查两个参数类型为int/long的返回boolean值的接口。
 */
public interface IntLongPredicate {

    boolean test(int a, long b);

    class Factory {
        private Factory() {
        }

        public static IntLongPredicate of(LongPredicate predicate) {
            ObjectUtils.requireNonNull(predicate);
            return (a, b) -> predicate.test(b);
        }
    }
}
