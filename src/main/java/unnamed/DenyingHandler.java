/*
 * An action handler that declines every URL: canHandle returns false for any context and input.
 */
package unnamed;

import android.content.Context;

public class DenyingHandler extends ActionHandler {

    @Override
    public boolean canHandle(Context context, String url) {
        return false;
    }
}
