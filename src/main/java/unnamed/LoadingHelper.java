/*
 * Keeps a weak reference to one loading view in static state and posts each visibility change
 * through DelayHandler. attach must run first; until then show and hide change nothing.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 首页加载中视图的显示与隐藏
 */
public class LoadingHelper {

    private static WeakReference<View> loadingView;
    /**
     * show resets this to true, so setCancelable(false) must come after show to stop a timeout
     * from hiding the view.
     */
    private static boolean cancelable = true;

    public static void attach(View view) {
        loadingView = new WeakReference<>(view);
    }

    public static void show() {
        cancelable = true;
        setVisible(true);
    }

    public static void hide() {
        setVisible(false);
    }

    public static void setCancelable(boolean value) {
        cancelable = value;
    }

    /**
     * 超时仍没有数据，可取消时关闭loading
     */
    public static void onTimeout() {
        if (cancelable) {
            hide();
        }
    }

    private static void setVisible(boolean visible) {
        DelayHandler.post(() -> {
            // The view is read when the task runs; if it was collected or never attached, the
            // change is skipped.
            View view = loadingView == null ? null : loadingView.get();
            if (view != null) {
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
    }
}
