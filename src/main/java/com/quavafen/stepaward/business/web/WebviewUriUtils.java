/*
 * Decides how a WebView navigation is handled. shouldOverrideUrlLoading returns false only for one
 * fixed prefix, which lets the WebView load the URL itself. Every other path returns true after
 * starting another app through an Intent, loading a fallback URL, or dropping the URL. URLs that
 * match the configurable allowed-prefix list skip the generic Intent step. URLs with a second
 * fixed prefix are parsed as intent URIs and launched, with fallback handling when nothing can
 * resolve them.
 */
package com.quavafen.stepaward.business.web;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.stepaward.business.utils.DebugLog;
import com.zensaza.app.StringCipher;

import java.net.URISyntaxException;
import java.util.ArrayList;

import unnamed.ToastHelper;

/**
 * WebView链接处理工具类
 * <p>1. 链接跳转处理</p>
 * <p>2. 特殊链接提示及处理</p>
 */
public class WebviewUriUtils {
    /**
     * The default list holds one prefix. setAllowedPrefixes replaces the whole list reference
     * instead of merging into it.
     */
    static private ArrayList<String> allowedPrefixes = new ArrayList<String>(){
        {
            add(StringCipher.decode(""));
        }};

    /**
     * The two checks are independent, so a URL matching both shows both toasts; no other action is
     * taken.
     */
    private static void openSpecialUrl(String url, Context context) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (url.startsWith(StringCipher.decode(""))){
            ToastHelper.show(context, StringCipher.decode(""));
        }

        if (url.startsWith(StringCipher.decode(""))) {
            ToastHelper.show(context, StringCipher.decode(""));
        }
    }

    /**
     * 基于 Intent 的跳转处理
     * @param webView
     * @param uri
     * @return true: 内部接受处理 ; false: 交给 WebView 自行加载
     */
    public static boolean shouldOverrideUrlLoading(WebView webView, Uri uri) {
        /**
         * 记录访问的url
         */
        String url = uri.toString();
        DebugLog.log(url);
        // This is the only path that returns false.
        if (url.startsWith(StringCipher.decode(""))) {
            //	不会截取任何URL，按正常方式处理即可
            return false;
        }

        // The application context is not an activity, so each start below adds
        // FLAG_ACTIVITY_NEW_TASK.
        Context context = webView.getContext().getApplicationContext();
        PackageManager pm = context.getPackageManager();

        //在允许的scheme前缀匹配范围内，直接通过webview加载URL类型; 如果包含在其中，禁止通过Intent处理
        if (!isAllowedPrefix(url)) {
            //使用Intent去处理
            Intent intent = new Intent(StringCipher.decode("")).setData(Uri.parse(url));
            // If an activity resolves but starting it throws, the code falls through to the
            // intent-URI check instead of returning.
            if (intent.resolveActivity(pm) != null) {
                try {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                // An unresolved URL only gets the toast check and then continues to the next
                // branch.
                openSpecialUrl(url, context);
            }
        }

        // 将链接解析为 Intent 并尝试启动
        if (url.startsWith(StringCipher.decode(""))) {
            Intent intent;
            try {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                // Adding the BROWSABLE category and clearing the component and selector limit the
                // parsed intent to activities that accept browsable links. An explicit target
                // named inside the URL is therefore ignored.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                if (intent.resolveActivity(context.getPackageManager()) == null) {
                    // An http or https fallback extra is loaded in this WebView and also reported
                    // to the SensorsData tracker.
                    String fallbackUrl = intent.getStringExtra(StringCipher.decode(""));
                    if (URLUtil.isNetworkUrl(fallbackUrl)) {
                        webView.loadUrl(fallbackUrl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, fallbackUrl);
                        return true;
                    }
                    // Otherwise it tries a URI built from a fixed prefix plus the package named in
                    // the intent.
                    Intent packageIntent = new Intent(StringCipher.decode("")).setData(Uri.parse(StringCipher.decode("") + intent.getPackage()));
                    if (packageIntent.resolveActivity(pm) != null) {
                        packageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(packageIntent);
                        return true;
                    }
                    // It returns true even when nothing could be launched, so the WebView never
                    // loads the unresolved URL.
                    return true;
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
                // A malformed intent URI is swallowed, and the URL is still treated as handled.
                return true;
            }
            try {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        // Every other URL, including one with an allowed prefix, ends here as handled, so the
        // WebView does not load it.
        return true;
    }


    /**
     * 配置允许在webview中加载的url前缀
     * @param prefixList
     */
    public static void setAllowedPrefixes(ArrayList<String> prefixList) {
        // A null list is ignored and the previous list stays in use. The list is kept by
        // reference, so the caller's later changes to it affect matching.
        if (prefixList != null) {
            DebugLog.log(StringCipher.decode("") + prefixList.toString());
            allowedPrefixes = prefixList;
        }
    }

    /**
     * 返回链接是否是允许的点前缀
     * <p>若链接匹配prefix前缀，说明是允许的，不允许的链接将通过shouldOverrideUrlLoading方法处理</p>
     * @param url 链接
     * @return true: 是允许的地址，直接通过webview加载; false:可能是三方地址，需要通过shouldOverrideUrlLoading再次处理
     */
    private static boolean isAllowedPrefix(String url) {
        // An empty URL or an empty or null list counts as not allowed, which sends the URL down
        // the Intent path.
        if (TextUtils.isEmpty(url) || allowedPrefixes == null || allowedPrefixes.size() == 0) {
            return false;
        }

        for (int i = 0; i < allowedPrefixes.size(); i++) {
            if (url.startsWith(allowedPrefixes.get(i))) {
                return true;
            }
        }
        return false;
    }
}
