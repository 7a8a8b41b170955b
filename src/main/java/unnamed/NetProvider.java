package unnamed;

/**
 * 网络能力的提供者
 */
public interface NetProvider {
}
