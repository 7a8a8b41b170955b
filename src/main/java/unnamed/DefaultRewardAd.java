/*
 * Answers every preload query with false, whatever context and string are passed.
 */
package unnamed;

import android.content.Context;

public class DefaultRewardAd extends ActionHandler {
    @Override
    public boolean shouldPreload(Context context, String s) {
        return false;
    }
}
