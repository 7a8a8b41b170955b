package unnamed;

/**
 * 默认的网络提供者
 */
public class DefaultProvider implements NetProvider {
}
