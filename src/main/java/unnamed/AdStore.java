package unnamed;

/**
 * 广告加载器存储
 */
public interface AdStore {
}
