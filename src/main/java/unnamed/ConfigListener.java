package unnamed;

/**
 * 工具库配置的监听
 */
public interface ConfigListener {
}
