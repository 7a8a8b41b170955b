/*
 * Applies two WebView settings through a helper chosen once by SDK level. From API 21 up, the
 * calls reach CookieManager.setAcceptThirdPartyCookies and WebSettings.setMixedContentMode, which
 * were added in that level; below it, both calls do nothing.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewCompat {
    /**
     * Assigned once in the static initializer below and never reassigned.
     */
    private static WebViewCompatBase helper;

    static {
        if (Build.VERSION.SDK_INT >= 21) {
            helper = new WebViewCompatApi21();
        } else {
            helper = new WebViewCompatBase();
        }
    }

    public static void setThirdPartyCookiesEnabled(WebView webView, boolean enabled) {
        helper.setThirdPartyCookiesEnabled(webView, enabled);
    }

    /**
     * advertiseType is passed straight through as the mixed content mode, so it is expected to be
     * one of the WebSettings MIXED_CONTENT constants.
     */
    public static void setMixedContentMode(WebSettings settings, int advertiseType) {
        helper.setMixedContentMode(settings, advertiseType);
    }

    /**
     * No-op implementation used below API 21, where neither setting exists.
     */
    private static class WebViewCompatBase {
        public void setThirdPartyCookiesEnabled(WebView webView, boolean enabled) {
            //do nothing
        }

        public void setMixedContentMode(WebSettings settings, int advertiseType) {
            //do nothing
        }
    }

    /**
     * Created only when SDK_INT is at least 21, so its API 21 calls never run on older devices.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static class WebViewCompatApi21 extends WebViewCompatBase {
        @Override
        public void setThirdPartyCookiesEnabled(WebView webView, boolean enabled) {
            // A null view is ignored, and any exception from the cookie call is printed and
            // swallowed.
            if (webView != null) {
                try {
                    CookieManager.getInstance().setAcceptThirdPartyCookies(webView, enabled);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void setMixedContentMode(WebSettings settings, int advertiseType) {
            // Null settings are ignored, and exceptions are printed rather than propagated.
            if (settings != null) {
                try {
                    settings.setMixedContentMode(advertiseType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
