package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A class describing the header of an ELF file.
 */
public class ElfHeader extends ElfParser.ElfStructure {
    private final RandomAccessSource source;

    /**
     * Constructor
     *
     * @param bigEndian,   True if the ELF is big-endian
     * @param source,      source from which the header fields are read
     */
    public ElfHeader(boolean bigEndian, RandomAccessSource source) throws IOException {
        this.bigEndian = bigEndian;
        this.source = source;

        final ByteBuffer buf = ByteBuffer.allocate(4);
        buf.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        type = source.readShort(buf, 0x10);
        programHeaderOffset = source.readInt(buf, 0x1c);  // 4 bytes, 32 bit only
        sectionHeaderOffset = source.readInt(buf, 0x20);  // 4 bytes, 32 bit only
        programHeaderEntrySize = source.readShort(buf, 0x2a);
        programHeaderCount = source.readShort(buf, 0x2c);
        sectionHeaderEntrySize = source.readShort(buf, 0x2e);
        sectionHeaderCount = source.readShort(buf, 0x30);
        sectionNameIndex = source.readShort(buf, 0x32);
    }

    @Override
    public ElfParser.ElfSymbolTable openSymbolTable(int symbolTableIndex) throws IOException {
        return new ElfSymbolTableReader(source, this, symbolTableIndex);
    }

    @Override
    public ElfParser.ElfSection openSection(long entryOffset, int entrySize) throws IOException {
        return new ElfSectionReader(source, this, entryOffset, entrySize);
    }

    @Override
    public ElfParser.ElfSegment openSegment(long entryOffset) throws IOException {
        return new ElfSegmentReader(source, this, entryOffset);
    }
}
