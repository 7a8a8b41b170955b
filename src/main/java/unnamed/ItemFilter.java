package unnamed;

public interface ItemFilter<T> {

    /**
     * 是否通过过滤器
     *
     * @param t 元素
     * @return 布尔值，{@code true} 通过过滤，{@code false} 不通过过滤
     */
    boolean test(T t);
}
