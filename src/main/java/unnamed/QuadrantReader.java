/*
 * Wraps another ZXing Reader and runs it on up to five regions in turn, each half the image's
 * width and height. The regions are the four quadrants, then a region centred on the image. The
 * first region that decodes wins, and its result points are moved from crop coordinates back to
 * full-image coordinates before the result is returned. Only NotFoundException moves the search to
 * the next region; a checksum or format failure from the delegate ends the search at once.
 */
package unnamed;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

import java.util.Map;

/**
 * This class attempts to decode a barcode from an image, not by scanning the whole image,
 * but by scanning subsets of the image. This is important when the barcode
 * does not take up the whole image.
 */
public final class QuadrantReader implements Reader {

  /**
   * Does the actual decoding on each crop; reset() is passed straight through to it.
   */
  private final Reader delegate;

  public QuadrantReader(Reader delegate) {
    this.delegate = delegate;
  }

  /**
   * Adds the crop's offset to each point and rewrites the entries of the given array in place. A
   * null array is left alone.
   */
  private static void shiftPoints(ResultPoint[] points, int xOffset, int yOffset) {
    if (points != null) {
      for (int i = 0; i < points.length; i++) {
        ResultPoint point = points[i];
        points[i] = new ResultPoint(point.getX() + xOffset, point.getY() + yOffset);
      }
    }
  }

  @Override
  public void reset() { 
    delegate.reset();
  }

  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
    // Runs the same region search with no hints.
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, ChecksumException, FormatException {

    int width = image.getWidth();
    int height = image.getHeight();
    // Uses integer halves. For a 641x481 image each crop is 320x240 and the right and bottom crops
    // start at 320 and 240, so column 640 and row 480 lie in no quadrant.
    int halfWidth = width / 2;
    int halfHeight = height / 2;

    try {
      BinaryBitmap topLeft = image.crop(0, 0, halfWidth, halfHeight);
      // The top-left crop starts at the origin, so its points need no shift.
      return delegate.decode(topLeft, hints);
    } catch (NotFoundException ignored) {
    }

    try {
      BinaryBitmap topRight = image.crop(halfWidth, 0, halfWidth, halfHeight);
      Result result = delegate.decode(topRight, hints);
      shiftPoints(result.getResultPoints(), halfWidth, 0);
      return result;
    } catch (NotFoundException ignored) {
    }

    try {
      BinaryBitmap bottomLeft = image.crop(0, halfHeight, halfWidth, halfHeight);
      Result result = delegate.decode(bottomLeft, hints);
      shiftPoints(result.getResultPoints(), 0, halfHeight);
      return result;
    } catch (NotFoundException ignored) {
    }

    try {
      BinaryBitmap bottomRight = image.crop(halfWidth, halfHeight, halfWidth, halfHeight);
      Result result = delegate.decode(bottomRight, hints);
      shiftPoints(result.getResultPoints(), halfWidth, halfHeight);
      return result;
    } catch (NotFoundException ignored) {
    }

    // Last try: a half-size region offset by a quarter of the size. For a 640x480 image this is a
    // 320x240 crop at (160,120). A NotFoundException from this try reaches the caller.
    int quarterWidth = halfWidth / 2;
    int quarterHeight = halfHeight / 2;
    BinaryBitmap center = image.crop(quarterWidth, quarterHeight, halfWidth, halfHeight);
    Result result = delegate.decode(center, hints);
    shiftPoints(result.getResultPoints(), quarterWidth, quarterHeight);
    return result;
  }

}
