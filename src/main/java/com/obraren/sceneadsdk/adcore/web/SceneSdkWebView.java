/*
 * Wraps a DWebView in a FrameLayout and sends its page events to two optional listeners, the host
 * page's and a custom one. The WebViewClient reports navigations and finished pages, and the
 * WebChromeClient reports progress and titles. Each event goes to the host listener first.
 * initWebViewInterface enables JavaScript and DOM storage; pages loaded before it run with WebView
 * defaults. The host forwards onResume and onPause.
 */
package com.obraren.sceneadsdk.adcore.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

import wendu.dsbridge.DWebView;

/**
 * 带 js 桥的网页控件, 把加载过程交给 WebLoadListener
 */
public class SceneSdkWebView extends FrameLayout {

    private static final String TAG = StringCipher.decode("");

    private final DWebView webView;
    private IWebLoadListener webLoadListener;
    private IWebLoadListener loadListener;

    public SceneSdkWebView(Context context) {
        this(context, null);
    }

    public SceneSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The embedded view is created in code and added to fill this layout, so no XML child is
        // needed.
        webView = new DWebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Both listeners are read again on each event, so either may be null or replaced
                // at any time; null ones are skipped.
                for (IWebLoadListener listener : new IWebLoadListener[]{loadListener, webLoadListener}) {
                    if (listener != null) {
                        listener.onStartInnerJump(request.getUrl().toString());
                    }
                }
                // Returning false lets the WebView load the URL itself; the listeners are only
                // told about the navigation.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.logd(TAG, StringCipher.decode("") + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                for (IWebLoadListener listener : new IWebLoadListener[]{loadListener, webLoadListener}) {
                    if (listener != null) {
                        listener.onComplete();
                    }
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                for (IWebLoadListener listener : new IWebLoadListener[]{loadListener, webLoadListener}) {
                    if (listener != null) {
                        listener.onProgressChanged(newProgress);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                for (IWebLoadListener listener : new IWebLoadListener[]{loadListener, webLoadListener}) {
                    if (listener != null) {
                        listener.onReceivedTitle(title);
                    }
                }
            }
        });
    }

    public WebView getWebView() {
        return webView;
    }

    public void initWebViewInterface() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
    }

    public void addJavascriptInterface(Object javascriptInterface) {
        // Registered with a null namespace, so page scripts call its methods without a prefix.
        webView.addJavascriptObject(javascriptInterface, null);
    }

    /**
     * 宿主页面的加载回调, 与自定义回调一起收到加载过程
     */
    public void setWebLoadListener(IWebLoadListener listener) {
        loadListener = listener;
    }

    public void setCusWebLoadListener(IWebLoadListener listener) {
        webLoadListener = listener;
    }

    /**
     * @param withHead 是否带上公共请求头
     */
    public void loadWebUrl(String url, boolean withHead) {
        // A null URL is ignored, while an empty one is still passed to the WebView.
        if (url == null) {
            return;
        }
        if (withHead) {
            Map<String, String> headers = new HashMap<>();
            // The header value is the common request-header JSON from NetSeverUtils, serialised to
            // a string.
            headers.put(StringCipher.decode(""), NetSeverUtils.getPheadJson(getContext()).toString());
            webView.loadUrl(url, headers);
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * The host's lifecycle is forwarded so the WebView pauses and resumes with it.
     */
    public void onResume() {
        webView.onResume();
    }

    public void onPause() {
        webView.onPause();
    }
}
