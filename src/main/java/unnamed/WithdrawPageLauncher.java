/*
 * Opens a page through ARouter at a decoded route path, passing the URL, the title-visibility flag
 * and the title as extras under decoded keys. open() only forwards to launch(), and navigation
 * starts from the given Context.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zensaza.app.StringCipher;

/**
 * 打开提现等网页
 */
public class WithdrawPageLauncher {

    public static void launch(Context context, String url, boolean showTitle, String title) {
        ARouter.getInstance().build(StringCipher.decode(""))
                .withString(StringCipher.decode(""), url)
                .withBoolean(StringCipher.decode(""), showTitle)
                .withString(StringCipher.decode(""), title)
                .navigation(context);
    }

    public static void open(Context context, String url, boolean showTitle, String title) {
        launch(context, url, showTitle, title);
    }
}
