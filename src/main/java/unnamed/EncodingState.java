/*
 * Immutable search state for building a ZXing BitArray: a linked token chain tail, the current
 * mode, the number of bytes in an open binary shift (0 means none) and the running bit cost.
 * States grow through withMode, withNumeric or next and are compared with canTransitionTo; encode
 * closes any open shift and replays the chain into bits.
 */
package unnamed;

import com.google.zxing.common.BitArray;

import java.util.Deque;
import java.util.LinkedList;

final class EncodingState {
    private final int bits;
    private final int count;
    private final EncodingToken node;
    private final int mode;

    static final EncodingState EMPTY = new EncodingState(EncodingToken.EMPTY, 0, 0, 0);

    private EncodingState(EncodingToken encodingToken, int mode, int count, int bits) {
        this.node = encodingToken;
        this.mode = mode;
        this.count = count;
        this.bits = bits;
    }

    @Override
    public String toString() {
        return String.format("%s bits=%d bytes=%d", EncodingTables.MODE_NAMES[this.mode], this.bits, this.count);
    }

    EncodingToken getNode() {
        return this.node;
    }

    /**
     * Adds the byte at index to an open binary shift, first latching modes 4 and 2 to mode 0. A
     * TRANSITIONS entry holds the bit count in its high 16 bits and the code in its low 16. Each
     * byte costs 18 bits at count 0 or 31, 9 at count 62, else 8. For example, count 0 and 10 bits
     * become count 1 and 28 bits, then count 2 and 36 bits.
     */
    EncodingState next(int index) {
        EncodingToken encodingToken = this.node;
        int newMode = this.mode;
        int newBits = this.bits;
        if (newMode == 4 || newMode == 2) {
            int transition = EncodingTables.TRANSITIONS[newMode][0];
            int latchBits = transition >> 16;
            encodingToken = encodingToken.add(transition & 65535, latchBits);
            newBits += latchBits;
            newMode = 0;
        }
        int shiftCount = this.count;
        int extraBits;
        if (shiftCount == 0 || shiftCount == 31) {
            extraBits = 18;
        } else if (shiftCount == 62) {
            extraBits = 9;
        } else {
            extraBits = 8;
        }
        EncodingState encodingState = new EncodingState(encodingToken, newMode, shiftCount + 1, newBits + extraBits);
        // a run of 2078 shifted bytes is closed right away
        return encodingState.count == 2078 ? encodingState.flushTo(index + 1) : encodingState;
    }

    /**
     * True when this state, after paying the latch into the other's mode, costs no more than the
     * other. It also pays 10 extra bits if the other has an open shift that this one lacks or
     * exceeds.
     */
    boolean canTransitionTo(EncodingState encodingState) {
        int newBits = this.bits + (EncodingTables.TRANSITIONS[this.mode][encodingState.mode] >> 16);
        int otherCount = encodingState.count;
        if (otherCount > 0 && (this.count == 0 || this.count > otherCount)) {
            newBits += 10;
        }
        return newBits <= encodingState.bits;
    }

    /**
     * Closes the shift as one token covering the last count bytes before end: count 3 with end 10
     * covers bytes 7 to 9. Bits stay unchanged because next already charged them.
     */
    EncodingState flushTo(int end) {
        int shiftCount = this.count;
        if (shiftCount == 0) {
            return this;
        }
        return new EncodingState(this.node.addBinaryShift(end - shiftCount, shiftCount), this.mode, 0, this.bits);
    }

    /**
     * Walking getPrevious yields tokens newest first, so addFirst puts them back in output order.
     */
    BitArray encode(byte[] bytes) {
        EncodingState flushed = flushTo(bytes.length);
        Deque<EncodingToken> tokens = new LinkedList<>();
        EncodingToken node = flushed.node;
        while (node != null) {
            tokens.addFirst(node);
            node = node.getPrevious();
        }
        BitArray bitArray = new BitArray();
        for (EncodingToken token : tokens) {
            token.appendTo(bitArray, bytes);
        }
        return bitArray;
    }

    int getMode() {
        return this.mode;
    }

    int getCount() {
        return this.count;
    }

    int getBits() {
        return this.bits;
    }

    /**
     * Keeps the mode and appends a CHAR_CODES entry (4 bits in mode 2, else 5), then value in 5
     * bits.
     */
    EncodingState withNumeric(int charIndex, int value) {
        int shiftBits;
        EncodingToken encodingToken = this.node;
        if (this.mode == 2) {
            shiftBits = 4;
        } else {
            shiftBits = 5;
        }
        EncodingToken add = encodingToken.add(EncodingTables.CHAR_CODES[this.mode][charIndex], shiftBits).add(value, 5);
        int currentMode = this.mode;
        return new EncodingState(add, currentMode, 0, this.bits + shiftBits + 5);
    }

    /**
     * Latches only when the mode changes, then writes value in 4 bits for mode 2 or 5 otherwise;
     * staying in mode 0 adds exactly 5 bits.
     */
    EncodingState withMode(int newMode, int value) {
        EncodingToken encodingToken = this.node;
        int newBits = this.bits;
        int currentMode = this.mode;
        if (newMode != currentMode) {
            int transition = EncodingTables.TRANSITIONS[currentMode][newMode];
            int latchBits = transition >> 16;
            encodingToken = encodingToken.add(transition & 65535, latchBits);
            newBits += latchBits;
        }
        int valueBits = newMode == 2 ? 4 : 5;
        return new EncodingState(encodingToken.add(value, valueBits), newMode, 0, newBits + valueBits);
    }
}
