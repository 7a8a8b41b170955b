package unnamed;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Method;

/**
 * Helper class to add backward compatibility for WebView related methods.
 *
 */
public class WebViewCompat2 {

    static Method pauseMethod, resumeMethod;
    static boolean reflectionInitialized;

    /**
     * Returns context for an AlertDialog.Builder. Uses AlertDialog.Builder.getContext if available.
     *
     * @param currentContext The context passed to AlertDialog.Builder
     * @param builder        The AlertDialog.Builder
     * @return The builder's context
     */
    public static Context getContext(Context currentContext, AlertDialog.Builder builder) {
        if (Build.VERSION.SDK_INT >= 11)
            return Api11Compat.getContext(builder);
        return currentContext;
    }



    /**
     * Returns the memory class for the application's process.  Uses ActivityManager.
     * getLargeMemoryClass if available.
     *
     * @param activityManager The ActivityManager object
     * @return The memory class, or -1 if it is not available
     */
    public static int getLargeMemoryClass(ActivityManager activityManager) {
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                return Api11Compat.getLargeMemoryClass(activityManager);
            } catch (Throwable e) {
            }
        }
        return -1;
    }

    /**
     * Pauses the WebView.
     *
     * @param webView The WebView
     */
    public static void pauseWebView(WebView webView) {
        if (webView == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= 11) {
            Api11Compat.pauseWebView(webView);
        } else {
            initReflectionMethods();
            if (pauseMethod != null) {
                try {
                    pauseMethod.invoke(webView, (Object[]) null);
                } catch (Exception ex) {
                }
            }
        }
    }

    private static void initReflectionMethods() {
        if (reflectionInitialized)
            return;
        reflectionInitialized = true;

        try {
            pauseMethod = WebView.class.getMethod("onPause", (Class<?>[]) null);
            resumeMethod = WebView.class.getMethod("onResume", (Class<?>[]) null);
        } catch (Exception ex) {
        }
    }

    /**
     * Resumes a WebView after pauseWebView was called.
     *
     * @param webView The WebView
     */
    public static void resumeWebView(WebView webView) {
        if (webView == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= 11) {
            Api11Compat.resumeWebView(webView);
        } else {
            initReflectionMethods();
            if (resumeMethod != null) {
                try {
                    resumeMethod.invoke(webView, (Object[]) null);
                } catch (Exception ex) {
                }
            }
        }
    }

    /**
     * Sets the display zoom controls flag on API 11 and above.
     *
     * @param settings The WebSettings
     * @param flag     The parameter to pass to setDisplayZoomControls
     */
    public static void setDisplayZoomControls(WebSettings settings, boolean flag) {
        if (Build.VERSION.SDK_INT >= 11) {
            Api11Compat.setDisplayZoomControls(settings, flag);
        }
    }

    @TargetApi(11)
    static class Api11Compat {
        public static Context getContext(AlertDialog.Builder builder) {
            return builder.getContext();
        }

        public static int getLargeMemoryClass(ActivityManager activityManager) {
            return activityManager.getLargeMemoryClass();
        }

        public static void pauseWebView(WebView webView) {
            webView.onPause();
        }

        public static void resumeWebView(WebView webView) {
            webView.onResume();
        }

        public static void setDisplayZoomControls(WebSettings settings, boolean flag) {
            settings.setDisplayZoomControls(flag);
        }
    }
}
