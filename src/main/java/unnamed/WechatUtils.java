/*
 * Reports whether the package named by WECHAT_PACKAGE is installed, using the app's
 * PackageManager. getPackageInfo returns normally if the package is installed; if not, it throws
 * NameNotFoundException, which is caught and turned into false.
 */
package unnamed;

import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

/**
 * 微信相关工具
 */
public final class WechatUtils {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private WechatUtils() {
    }

    public static boolean isWechatInstalled() {
        try {
            Utils.getApp().getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
