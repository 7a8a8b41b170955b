/*
 * Shows messages through one shared Toast that is created lazily and reused, so each new text
 * replaces the current one. The work is posted through DelayHandler along with forceSend.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils2 {

    private static Toast toast = null;

    public static void show(Context context, String content) {
        showInternal(context, content, false);
    }

    public static void showInternal(final Context context, final String content, boolean forceSend) {
        DelayHandler.post(new Runnable() {
            @Override
            public void run() {
                if (toast == null) {
                    synchronized (ToastUtils2.class) {
                        if (toast == null) {
                            // Uses the application context so the cached toast does not keep the
                            // caller's Activity alive.
                            toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
                        }
                    }
                }
                toast.setText(content);
                toast.show();
            }
        }, forceSend);


    }
}
