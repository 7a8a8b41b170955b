package unnamed;

/**
 * 更新结果回调
 */
public interface UpgradeCallback {
}
