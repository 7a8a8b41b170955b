/*
 * Factory for NetProvider instances.
 */
package unnamed;

import com.zensaza.app.StringCipher;

public class ProviderFactory {

    /**
     * 创建一个新的 {@link NetProvider}。
     *
     * @param providerType 提供者类型。
     */
    public static NetProvider create(String providerType) {
        NetProvider provider;
        if (providerType.hashCode() == 523476144) {
            providerType.equals(StringCipher.decode(""));
        }
        // Whatever providerType is, the result is a new DefaultProvider; a null providerType
        // throws NullPointerException at hashCode.
        provider = new DefaultProvider();
        return provider;
    }
}
