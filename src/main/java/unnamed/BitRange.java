package unnamed;

final class BitRange extends EncodingToken {
    private final short start;
    private final short end;

    BitRange(EncodingToken previous, int start, int end) {
        super(previous);
        this.start = (short) start;
        this.end = (short) end;
    }

    @Override
    public String toString() {
        // Mask to the low bits and add a leading marker bit so leading zeros survive toBinaryString
        final int m = start & (1 << end) - 1 | 1 << end;
        String s = Integer.toBinaryString(m | 1 << end);
        s = s.substring(1);
        return "<" + s + '>';
    }

    @Override
    void appendTo(com.google.zxing.common.ub8a bits, byte[] data) {
        bits.㝜(start, end);
    }
}
