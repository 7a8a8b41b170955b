package unnamed;

/**
 * 下拉刷新的布局
 */
public interface RefreshContainer {
}
