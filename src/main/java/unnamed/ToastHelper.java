/*
 * Shows a short toast through the application context, so the caller's Activity is not kept by the
 * toast.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * 短时提示
 */
public class ToastHelper {

    public static void show(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
