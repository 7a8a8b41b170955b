/*
 * Renders an 8-digit EAN-8 string into a barcode bit matrix. encode only checks the format and
 * defers to the parent class. encodeContent builds one row of 67 modules from the start guard,
 * four left digits, the middle guard, four right digits and the end guard.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

/**
 * This object renders an EAN8 code as a {@link BitMatrix}.
 */
public final class Ean8Writer extends ArrayCountAdapter {
    /**
     * 3 + 28 + 5 + 28 + 3 = 67 modules, since each digit pattern spans 7 modules.
     */
    private static final int CODE_WIDTH = 3 + // start guard
            (7 * 4) + // left bars
            5 + // middle guard
            (7 * 4) + // right bars
            3; // end guard

    @Override
    public BitMatrix encode(String contents,
                            BarcodeFormat format,
                            int width,
                            int height,
                            Map<EncodeHintType, ?> hints) throws WriterException {
        if (format != BarcodeFormat.EAN_8) {
            throw new IllegalArgumentException("Can only encode EAN_8, but got " + format);
        }

        return super.encode(contents, format, width, height, hints);
    }

    @Override
    public boolean[] encodeContent(String contents) {
        // Only the length is checked here; a non-digit character makes Integer.parseInt throw
        // NumberFormatException.
        if (contents.length() != 8) {
            throw new IllegalArgumentException(
                    "Requested contents should be 8 digits long, but got " + contents.length());
        }

        boolean[] result = new boolean[CODE_WIDTH];
        int pos = 0;

        pos += BarcodeEncoderUtil.appendPattern(result, pos, EanPatterns.START_END_PATTERN, true);

        for (int i = 0; i <= 3; i++) {
            int digit = Integer.parseInt(contents.substring(i, i + 1));
            // The last argument is false for the left half here and true for the right half below,
            // so the same digit table serves both halves.
            pos += BarcodeEncoderUtil.appendPattern(result, pos, EanPatterns.PATTERNS[digit], false);
        }

        pos += BarcodeEncoderUtil.appendPattern(result, pos, EanPatterns.MIDDLE_PATTERN, false);

        for (int i = 4; i <= 7; i++) {
            int digit = Integer.parseInt(contents.substring(i, i + 1));
            pos += BarcodeEncoderUtil.appendPattern(result, pos, EanPatterns.PATTERNS[digit], true);
        }

        // The return value is ignored because the end guard fills the last 3 modules, which brings
        // pos to exactly 67.
        BarcodeEncoderUtil.appendPattern(result, pos, EanPatterns.START_END_PATTERN, true);

        return result;
    }

}
