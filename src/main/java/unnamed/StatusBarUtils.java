/*
 * Status bar helpers for Activities. They can make the bar transparent with content drawn beneath
 * it, set its colour with light or dark icons, or size a placeholder view to the bar height.
 * setTranslucent, setStatusBarColor and setupStatusBarView do the work; setupStatusBar,
 * adaptStatusBar, setStatusBarHeight and WindowHelper only delegate to them. Each of them returns
 * quietly when given a null Activity, Context or view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：沉浸式、颜色、占位高度
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Resources resources) {
        // Looks up the platform dimen by name. If no such resource exists, the id is 0 and the
        // height falls back to 0, so a placeholder gets zero height instead of an exception.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 透明状态栏，内容延伸到状态栏下
     */
    public static void setTranslucent(Activity activity, boolean darkText) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so on older devices a dark-text
        // request is silently not applied.
        if (darkText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setupStatusBar(Activity activity) {
        setTranslucent(activity, true);
    }

    /**
     * 设置状态栏颜色，6.0以下不能用深色文字时用colorBelowM
     */
    public static void setStatusBarColor(Activity activity, boolean darkText, int color, int colorBelowM) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Reads the current flags so that only the light-status-bar bit changes and any layout
            // flags set earlier, for example by setTranslucent, are kept.
            int flags = window.getDecorView().getSystemUiVisibility();
            flags = darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.getDecorView().setSystemUiVisibility(flags);
            window.setStatusBarColor(color);
        } else {
            window.setStatusBarColor(colorBelowM);
        }
    }

    /**
     * 把占位view的高度设为状态栏高度
     */
    public static void setupStatusBarView(Context context, View statusBar) {
        if (context == null || statusBar == null) {
            return;
        }
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        // A view with no layout params yet, for example one not added to a parent, has nothing to
        // resize, so the call stops here.
        if (params == null) {
            return;
        }
        params.height = getStatusBarHeight(context.getResources());
        statusBar.setLayoutParams(params);
    }

    public static void adaptStatusBar(Context context, View statusBar) {
        setupStatusBarView(context, statusBar);
    }

    public static void setStatusBarHeight(Activity activity, View statusBar) {
        setupStatusBarView(activity, statusBar);
    }
}
