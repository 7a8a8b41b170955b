/*
 * Converts dp to whole pixels with the system display density, rounding to nearest; for example,
 * 10 dp at density 1.5 gives 15.5 and then 15.
 */
package unnamed;

import android.content.res.Resources;

public class ScreenUtils {
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
