package unnamed;

/**
 * 下拉刷新布局交给头部的操作入口
 */
public interface RefreshController {
}
