/*
 * Reads the screen width in pixels and converts dp to pixels from the display density.
 */
package unnamed;

import android.content.Context;

public final class ScreenUtils2 {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: density 2.75 and 10 dp give
     * 27.5 + 0.5, so 28 px.
     */
    public static int dpToPx(Context context, double d) {
        return (int) ((context.getResources().getDisplayMetrics().density * d) + 0.5d);
    }
}
