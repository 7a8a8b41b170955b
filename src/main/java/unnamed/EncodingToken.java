package unnamed;

abstract class EncodingToken {

    static final EncodingToken EMPTY = new BitRange(null, 0, 0);

    private final EncodingToken previous;

    EncodingToken(EncodingToken previous) {
        this.previous = previous;
    }

    final EncodingToken add(int value, int bitCount) {
        return new BitRange(this, value, bitCount);
    }

    final EncodingToken addBinaryShift(int start, int byteCount) {
        return new BinaryShiftToken(this, start, byteCount);
    }

    /**
     * Add the dataBits represented by this token to the given bit array
     * @param bitArray {@link com.google.zxing.common.ub8a}
     * @param text the text which is encoded
     */
    abstract void appendTo(com.google.zxing.common.ub8a bitArray, byte[] text);

    final EncodingToken getPrevious() {
        return previous;
    }
}
