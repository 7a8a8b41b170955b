package unnamed;

/**
 * 数据仓库基类
 */
public class BaseRepo {
}
