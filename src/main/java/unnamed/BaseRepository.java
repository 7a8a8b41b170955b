package unnamed;

/**
 * 业务数据仓库基类
 */
public class BaseRepository extends BaseRepo {
}
