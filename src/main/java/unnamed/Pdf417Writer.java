/*
 * Renders text as a PDF417 barcode BitMatrix fitted to a requested width and height. encode checks
 * the format, applies optional hints to a PDF417 encoder, with defaults for margin and error
 * correction, and passes it to encodeScaled. That method generates the barcode, rotates it when
 * its orientation doesn't match the target and picks a whole-number scale. buildBitMatrix then
 * adds margins and sets the bits.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * This object renders a PDF417 code as a {@link BitMatrix}.
 */
public final class Pdf417Writer implements Writer {

  /**
   * Used when hints are null or lack ERROR_CORRECTION or MARGIN; the margin is added on every side
   * of the output.
   */
  static final int DEFAULT_ERROR_CORRECTION = 2;
  static final int DEFAULT_MARGIN = 30;

  /**
   * Return a rotated matrix by 90 degrees.
   *
   * @param matrix source matrix
   * @return rotated matrix
   */
  private static byte[][] rotateMatrix(byte[][] matrix) {
    // Source row i becomes column n-1-i, turning the matrix 90 degrees clockwise: a 2-row,
    // 3-column matrix becomes 3 rows by 2 columns, and element [0][0] lands at [0][1].
    byte[][] rotatedMatrix = new byte[matrix[0].length][matrix.length];
    for (int i = 0; i < matrix.length; i++) {
      int newColumn = matrix.length - i - 1;
      for (int j = 0; j < matrix[0].length; j++) {
        rotatedMatrix[j][newColumn] = matrix[i][j];
      }
    }
    return rotatedMatrix;
  }

  private static BitMatrix encodeScaled(PDF417 encoder, String contents, int errorCorrectionLevel, int width, int height, int margin) throws WriterException {
    encoder.generateBarcodeLogic(contents, errorCorrectionLevel);
    // Repeats each module row 4 times vertically and keeps columns at 1, the base shape used to
    // decide rotation and scale.
    byte[][] code = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);
    boolean rotated = false;
    boolean maxWidthIsSmallerThanMatrixLength = code[0].length < code.length;
    boolean desiredWidthIsBiggerThanHeight = height > width;
    // Rotates when exactly one of these holds, the matrix being taller than wide or the target
    // being taller than wide, so the barcode's long side follows the target's. Example: a
    // 100-wide, 40-tall matrix for a 200 by 400 target becomes 40 wide and 100 tall.
    if (maxWidthIsSmallerThanMatrixLength ^ desiredWidthIsBiggerThanHeight) {
      code = rotateMatrix(code);
      rotated = true;
    }

    // Integer division keeps the scale whole and equal on both axes: for the 40 by 100 matrix,
    // 200/40 is 5 and 400/100 is 4, so scale is 4.
    int scaleX = width / code[0].length;
    int scaleY = height / code.length;
    int scale = scaleX < scaleY ? scaleX : scaleY;

    // At a scale of 1 or below, including 0 when the target is smaller than the code, the base
    // matrix is used, so the output can exceed the requested size.
    if (scale > 1) {
      // Regenerates the matrix at the chosen scale from the unrotated barcode, then rotates it
      // again if the base matrix was rotated.
      byte[][] scaledCode = encoder.getBarcodeMatrix().getScaledMatrix(scale, scale * 4);
      if (rotated) {
        scaledCode = rotateMatrix(scaledCode);
      }
      return buildBitMatrix(scaledCode, margin);
    } else {
      return buildBitMatrix(code, margin);
    }
  }

  private static BitMatrix buildBitMatrix(byte[][] code, int margin) {
    int matrixWidth = code[0].length + margin * 2;
    int matrixHeight = code.length + margin * 2;

    BitMatrix result = new BitMatrix(matrixWidth, matrixHeight);
    result.clear();
    // Source rows are written from the bottom up, with row 0 on the last row above the bottom
    // margin, which flips the image vertically.
    for (int i = 0, y = result.getHeight() - margin - 1; i < code.length; i++, y--) {
      for (int j = 0; j < code[0].length; j++) {
        if (code[i][j] == 1) { /* bit set in ByteMatrix */
          result.set(j + margin, y);
        }
      }
    }

    return result;
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType,?> hints)
      throws WriterException {
    if (format != BarcodeFormat.PDF_417) {
      throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
    }

    PDF417 encoder = new PDF417();
    int margin = DEFAULT_MARGIN;
    int errorCorrectionLevel = DEFAULT_ERROR_CORRECTION;

    if (hints != null) {
      // Each hint value is cast to its expected type, so a value of the wrong type throws
      // ClassCastException.
      if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
        encoder.setCompact((Boolean) hints.get(EncodeHintType.PDF417_COMPACT));
      }
      if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
        encoder.setCompaction((Compaction) hints.get(EncodeHintType.PDF417_COMPACTION));
      }
      if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
        Dimensions dimensions = (Dimensions) hints.get(EncodeHintType.PDF417_DIMENSIONS);
        // Arguments go in the order max columns, min columns, max rows, min rows.
        encoder.setDimensions(dimensions.getMaxCols(), dimensions.getMinCols(), dimensions.getMaxRows(), dimensions.getMinRows());
      }
      if (hints.containsKey(EncodeHintType.MARGIN)) {
        margin = ((Number) hints.get(EncodeHintType.MARGIN)).intValue();
      }
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        errorCorrectionLevel = ((Number) hints.get(EncodeHintType.ERROR_CORRECTION)).intValue();
      }
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        // Charset.forName throws for an unknown or unsupported charset name.
        encoder.setEncoding(Charset.forName((String) hints.get(EncodeHintType.CHARACTER_SET)));
      }
    }

    return encodeScaled(encoder, contents, errorCorrectionLevel, width, height, margin);
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
    // Passing null hints means every default applies.
    return encode(contents, format, width, height, null);
  }

}
