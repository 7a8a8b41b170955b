/*
 * Reports an item count equal to the number of entries in EanPatterns.PATTERNS.
 */
package unnamed;

public abstract class ArrayCountAdapter extends BarcodeEncoderUtil {
  @Override
  public int getItemCount() {
    return EanPatterns.PATTERNS.length;
  }
}
