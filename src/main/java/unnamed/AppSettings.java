package unnamed;

/**
 * 应用的设置项
 */
public interface AppSettings {
}
