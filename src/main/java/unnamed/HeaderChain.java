package unnamed;

import androidx.annotation.Nullable;

import com.apm.insight.entity.Header;

/**
 * <p> 业务层搀入的 kv 数据链, 用来自定义业务自己的数据.
 *
 * <p> 初始节点为 apm 数据, 之后每增加一个节点就能看到
 *     前一个节点的数据, 自己的数据无法被前面节点看到.
 */
public class HeaderChain {

    private static final HeaderChain DEFAULT = new HeaderChain() {

        Header header = null;

        @Nullable
        @Override
        public Object readHeader(String key) {
            if (header == null) {
                header = Header.䈽(com.apm.insight.u1cf5.ᳵ());
            }
            return header.㐡().opt(key);
        }

    };

    /**
     * 父节点, 默认为 DEFAULT
     */
    private HeaderChain parent = null;

    HeaderChain() {
        this(DEFAULT);
    }

    HeaderChain(HeaderChain parent) {
        this.parent = parent;
    }

    /**
     * 查找 Header.
     *
     * @param key 键名
     * @return 键值
     */
    @Nullable
    public Object findHeader(String key) {
        return (parent != null) ? parent.readHeader(key) : null;
    }

    /**
     * 读取 Header 数据
     *
     * @param key 需要读取字段的名字
     * @return 所读取的字段的值
     */
    @Nullable
    public Object readHeader(String key) {
        return (parent != null) ? parent.readHeader(key) : null;
    }

}
