package unnamed;

/**
 * AdCreator 创建出的对象
 */
public class CreatedObject {
}
