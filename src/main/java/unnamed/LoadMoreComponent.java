package unnamed;

/**
 * 上拉加载组件
 */
public interface LoadMoreComponent {
}
