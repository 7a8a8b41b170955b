/*
 * Holds back any navigation whose Uri contains checkLogin=true while UserManager has no token, and
 * opens the login route instead with the URL-encoded original Uri as its targetUri parameter.
 * Navigations without a Uri or without that marker always continue.
 */
package com.quavafen.stepaward.router.interceptor;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;

import java.net.URLDecoder;
import java.net.URLEncoder;

import unnamed.UserManager;

/**
 * ARouter runs interceptors with the smaller priority first, so MainInterceptor at 10 runs before
 * this one.
 */
@Interceptor(name = "登录拦截器", priority = 11)
public class LoginInterceptor implements IInterceptor {

    private String className = getClass().getSimpleName();

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }


    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        Uri uri = postcard.getUri();
        //判断路由是否需要登录检查
        boolean checkLogin = false;
        String url = null;
        if (uri != null && uri.toString().contains("checkLogin=true")) {
            checkLogin = true;
            url = uri.toString();
            //htmlUrl中再次被encode
            if (url.contains("&htmlUrl=")) {
                // Adding 9, the length of &htmlUrl=, splits just after the equals sign. For
                // example, a?checkLogin=true&htmlUrl=x%2Fy gives x%2Fy, which is decoded to x/y,
                // so the nested URL ends up encoded only once, together with the rest.
                String firstUrl = url.substring(0, url.indexOf("&htmlUrl=") + 9);
                String secondUrl = url.substring(url.indexOf("&htmlUrl=") + 9);
                url = URLEncoder.encode(firstUrl + URLDecoder.decode(secondUrl));
            } else {
                url = URLEncoder.encode(url);
            }
        }
        if (checkLogin) {
            if (TextUtils.isEmpty(UserManager.getToken())) {
                try {
                    if (url != null) {
                        ARouter.getInstance().build(Uri.parse("obraren://com.quavafen.stepaward/account/login?targetUri=" + url)).navigation();
                    } else {
                        ARouter.getInstance().build("/account/login").navigation();
                    }
                } catch (Exception e) {
                }
                callback.onInterrupt(null);
            } else {
                callback.onContinue(postcard);
            }
        } else {
            callback.onContinue(postcard);
        }
    }
}
