/*
 * Decodes UPC-A by running an EAN-13 reader and reshaping its result. Each decode entry point
 * forwards to the delegate and passes the text through convertToUpcA. That method accepts only
 * codes whose first digit is 0 and drops that digit. For example, 13-digit 0036000291452 becomes
 * 12-digit 036000291452, tagged UPC_A.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.BitArray;

import java.util.Map;

/**
 * <p>This class implements decoding of the UPC-A format.</p>
 */
public final class UpcAReader extends EanPatterns {

    private static Result convertToUpcA(Result result) throws FormatException {
        String s = result.getText();
        // Any other leading digit marks a code that is EAN-13 only, and it is rejected with
        // FormatException.
        if (s.charAt(0) != '0') {
            throw FormatException.getFormatInstance();
        }
        // Raw bytes become null and the result points are reused; the delegate result's metadata
        // is not copied into the new Result.
        return new Result(s.substring(1), null, result.getResultPoints(), BarcodeFormat.UPC_A);
    }

    private final EanPatterns delegate = new Ean13Reader();

    @Override
     BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.UPC_A;
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, FormatException {
      return convertToUpcA(delegate.decode(image, hints));
    }

    @Override
    public Result decodeRow(int rowNumber, BitArray row, Map<DecodeHintType, ?> hints)
        throws NotFoundException, FormatException, ChecksumException {
      return convertToUpcA(delegate.decodeRow(rowNumber, row, hints));
    }

    @Override
    public Result decodeRow(int rowNumber, BitArray row, int[] startGuardRange, Map<DecodeHintType, ?> hints)
        throws NotFoundException, FormatException, ChecksumException {
      return convertToUpcA(delegate.decodeRow(rowNumber, row, startGuardRange, hints));
    }

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
      return convertToUpcA(delegate.decode(image));
    }

    @Override
    protected int decodeMiddle(BitArray row, int[] startRange, StringBuilder resultString) throws NotFoundException {
      // The middle section is decoded exactly as the EAN-13 reader does it, appending digits to
      // resultString and returning what the delegate returns.
      return delegate.decodeMiddle(row, startRange, resultString);
    }
}
