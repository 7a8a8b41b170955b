package unnamed;

/**
 * AdCreator 的创建参数
 */
public class CreationParams {
}
