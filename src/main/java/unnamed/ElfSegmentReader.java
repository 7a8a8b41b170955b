/*
 * Reads one program header entry of an ELF image into the inherited type, offset, vaddr and
 * memSize fields, using the byte order from the parsed header; offsets 4, 8 and 20 match the
 * 32-bit program header layout.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 解析某个具体的Segment
 */
public class ElfSegmentReader extends ElfFile.ElfSegment {

    /**
     * The entry starts at phOffset plus index times phEntrySize; for example, 52 + 2 * 32 = 116.
     */
    public ElfSegmentReader(RandomAccessSource byteSource, final ElfFile.ElfStructure elfStructure, long segmentIndex) throws IOException {
        ByteBuffer b = ByteBuffer.allocate(4);  // 创建4个字节的byteBuffer
        b.order(elfStructure.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // 当前段起始位置 = 段表的偏移 + 当前段索引 * 段描述的大小
        long segmentStart = elfStructure.phOffset + segmentIndex * elfStructure.phEntrySize;

        // 段类型
        type = byteSource.readInt(b, segmentStart);

        // 文件当前段的起始位置
        offset = byteSource.readInt(b, segmentStart + 4);

        // 程序加载到内存的起始位置
        vaddr = byteSource.readInt(b, segmentStart + 8);

        // 占用内存的大小
        memSize = byteSource.readInt(b, segmentStart + 20);
    }
}
