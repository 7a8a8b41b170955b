/*
 * Receives the Activity once it is ready, passed as the sole argument.
 */
package unnamed;

import android.app.Activity;

public interface ActivityCallback {

    void onActivityReady(Activity activity);
}
