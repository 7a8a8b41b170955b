/*
 * Navigates to a page through the ARouter singleton, building the route from the path that
 * StringCipher.decode returns.
 */
package com.quavafen.stepaward.business.web;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zensaza.app.StringCipher;

/**
 * 打开网页页面
 */
public class WebPageHelper {

    public static void open() {
        ARouter.getInstance().build(StringCipher.decode("")).navigation();
    }
}
