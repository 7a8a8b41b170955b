package unnamed;

/**
 * 字符串生成器
 *
 */

public interface StringGenerator {
    /**
     * 生成字符串
     *
     * @param params 参数
     * @return 字符串
     */
    String generate(String params);
}
