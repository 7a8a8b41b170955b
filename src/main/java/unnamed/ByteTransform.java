/*
 * Declares a byte-array transformation that takes a starting offset.
 */
package unnamed;

/**
 * 字节处理接口。
 *
 */
public interface ByteTransform {

    byte[] transform(byte[] bytes, int offset);

}
