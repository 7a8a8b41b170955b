/*
 * Puts the main page underneath a navigation marked checkMain when another app's package is on
 * top. The marker is read from the Uri query text, or from the extras Bundle when the postcard has
 * no Uri. In that case the original navigation is interrupted, /main/MainPage is opened, and the
 * target is re-issued from its NavCallback once the main page arrives.
 */
package com.quavafen.stepaward.router.interceptor;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.ProcessHelper;

/**
 * 启动主界面拦截器
 */
@Interceptor(name = "启动主界面拦截器", priority = 10)
public class MainInterceptor implements IInterceptor {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        Uri uri = postcard.getUri();
        boolean checkMain = uri == null ? postcard.getExtras().getBoolean("checkMain") : postcard.getUri().toString().contains("checkMain=true");
        if (checkMain) {
            String topP = ProcessHelper.getTopPackage(context);
            String packageName = context.getPackageName();
            // A null top package is treated as if this app were on top, so navigation proceeds
            // unchanged.
            if (topP == null || topP.contains(packageName)) {
                //顶部包名取不到或属于本app时，不跳转主页面，正常放行
                callback.onContinue(postcard);
            } else {
                //顶部activity包名非本app，先打开主页面再跳转目标
                ARouter.getInstance().build("/main/MainPage").navigation(null, new NavCallback() {
                    @Override
                    public void onArrival(Postcard mainPostcard) {
                        // The re-issued navigation passes through the interceptors again; a Uri is
                        // reused as is, otherwise the path and extras are rebuilt.
                        if (uri != null) {
                            ARouter.getInstance().build(uri).navigation();
                        } else {
                            ARouter.getInstance().build(postcard.getPath()).with(postcard.getExtras()).navigation();
                        }
                    }
                });
                callback.onInterrupt(null);
            }
        } else {
            callback.onContinue(postcard);
        }
    }
}
