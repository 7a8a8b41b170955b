/*
 * An ActionHandler whose isBlocked returns false for every context and title.
 */
package unnamed;

import android.content.Context;

public class BlockingPolicy extends ActionHandler {
    @Override
    public boolean isBlocked(Context context,String title) {
        return false;
    }
}
