/*
 * Lays content out under a transparent status bar by delegating to StatusBarUtils.setTranslucent
 * with the darkText choice.
 */
package unnamed;

import android.app.Activity;

/**
 * 页面窗口设置
 */
public class WindowHelper {

    /**
     * 内容铺满到状态栏下，状态栏透明
     */
    public static void setFullScreen(Activity activity, boolean darkText) {
        StatusBarUtils.setTranslucent(activity, darkText);
    }
}
