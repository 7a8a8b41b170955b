/*
 * Shows a custom layout as an overlay by adding it to, and removing it from, the decor view of the
 * window that owns the given context. The context must be an Activity, since both methods cast it
 * to one.
 */
package com.quavafen.stepaward.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.quavafen.stepaward.R;

public class NewUserVideoToast {

    private final Context context;
    private final View toastView;

    public NewUserVideoToast(Context context) {
        this.context = context;
        // Inflated once with no parent, so the same view is reused. It must be removed with hide
        // before show adds it again, because a view can have only one parent.
        this.toastView = LayoutInflater.from(context).inflate(R.layout.layout_custom_new_user_video_toast, null);
    }

    public void hide() {
        if (context != null) {
            Window window = ((Activity) context).getWindow();
            if (window != null) {
                // The decor view is cast to FrameLayout, so the toast is laid over the whole
                // window content.
                FrameLayout decorView = (FrameLayout) window.getDecorView();
                decorView.removeView(toastView);
            }
        }
    }

    public void show() {
        if (context != null) {
            Window window = ((Activity) context).getWindow();
            if (window != null) {
                FrameLayout decorView = (FrameLayout) window.getDecorView();
                decorView.addView(toastView);
            }
        }
    }
}
