/*
 * Decodes one row of a one-dimensional barcode image by trying several format-specific row readers
 * in turn. The constructor picks the readers from the POSSIBLE_FORMATS hint and falls back to all
 * eight of them when the hint selects none. decodeRow returns the first reader's success, and
 * reset clears every reader. The reader list is fixed at construction, so hints passed later to
 * decodeRow affect only how each reader decodes, not which readers run.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.BitArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class MultiFormatBarcodeReader extends BarcodeRowReader {

    /**
     * Order matters: decodeRow tries readers in this order and the first success wins.
     */
    private final BarcodeRowReader[] readers;

    /**
     * Builds the row readers for the formats named in the hints, or for all supported
     * formats when none of them is named.
     *
     * @param hints Table of hints
     */
    public MultiFormatBarcodeReader(Map<DecodeHintType, ?> hints) {
        @SuppressWarnings("unchecked") Collection<BarcodeFormat> possibleFormats =
                hints == null ? null : (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
        // Only the key's presence counts, so even a Boolean.FALSE value turns the check digit on.
        boolean useCode39CheckDigit = hints != null &&
                hints.get(DecodeHintType.ASSUME_CODE_39_CHECK_DIGIT) != null;
        Collection<BarcodeRowReader> readers = new ArrayList<BarcodeRowReader>();
        if (possibleFormats != null) {
            // All four UPC/EAN formats share one reader, which is added once even when several of
            // them are listed.
            if (possibleFormats.contains(BarcodeFormat.EAN_13) ||
                    possibleFormats.contains(BarcodeFormat.UPC_A) ||
                    possibleFormats.contains(BarcodeFormat.EAN_8) ||
                    possibleFormats.contains(BarcodeFormat.UPC_E)) {
                readers.add(new UpcEanMultiReader(hints));
            }
            if (possibleFormats.contains(BarcodeFormat.CODE_39)) {
                readers.add(new Code39Reader(useCode39CheckDigit));
            }
            if (possibleFormats.contains(BarcodeFormat.CODE_93)) {
                readers.add(new Code93Reader());
            }
            if (possibleFormats.contains(BarcodeFormat.CODE_128)) {
                readers.add(new Code128Reader());
            }
            if (possibleFormats.contains(BarcodeFormat.ITF)) {
                readers.add(new ItfReader());
            }
            if (possibleFormats.contains(BarcodeFormat.CODABAR)) {
                readers.add(new CodabarReader());
            }
            if (possibleFormats.contains(BarcodeFormat.RSS_14)) {
                readers.add(new Rss14Reader());
            }
            if (possibleFormats.contains(BarcodeFormat.RSS_EXPANDED)) {
                readers.add(new RssExpandedReader());
            }
        }
        // Empty when there was no hint, or when the hint names only formats not handled here (for
        // example only QR_CODE); the fallback uses the no-argument Code39Reader, ignoring the
        // check-digit hint.
        if (readers.isEmpty()) {
            readers.add(new UpcEanMultiReader(hints));
            readers.add(new Code39Reader());
            readers.add(new CodabarReader());
            readers.add(new Code93Reader());
            readers.add(new Code128Reader());
            readers.add(new ItfReader());
            readers.add(new Rss14Reader());
            readers.add(new RssExpandedReader());
        }
        this.readers = readers.toArray(new BarcodeRowReader[readers.size()]);
    }

    @Override
    public void reset() {
        for (BarcodeRowReader reader : readers) {
            reader.reset();
        }
    }

    @Override
    public Result decodeRow(int rowNumber, BitArray row, Map<DecodeHintType, ?> hints)
            throws NotFoundException {
        // A ReaderException from one reader moves on to the next, while any other exception
        // propagates at once.
        for (BarcodeRowReader reader : readers) {
            try {
                return reader.decodeRow(rowNumber, row, hints);
            } catch (ReaderException re) {
                // continue
            }
        }

        // Reached only after every reader has failed.
        throw NotFoundException.getNotFoundInstance();
    }

}
