/*
 * Extends the u13b5 WebView client so that each page-start, page-finish and error callback is
 * forwarded to an optional WebPageListener as a URL with, for errors, a code and a description.
 * The superclass runs first in every callback except the SSL one, where the listener hears the
 * error before the superclass handles it. The API 23 request-based error callback is routed into
 * the four-argument one, so both error paths reach the listener the same way.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

public class DpWebViewClient extends com.bytedance.sdk.dp.core.web.u13b5 {

    /**
     * May be null; every callback checks it before forwarding, so a client built without a
     * listener behaves like the superclass alone.
     */
    private WebPageListener mListener;

    public DpWebViewClient(WebPageListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (mListener != null) {
            mListener.onPageStarted(url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (mListener != null) {
            mListener.onPageFinished(url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (mListener != null) {
            mListener.onError(failingUrl, errorCode, description);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if (mListener != null) {
            // HTTP failures go to the same onError, with the status code (such as 404) and the
            // reason phrase where other callbacks pass a WebView error code and description.
            mListener.onError(request.getUrl().toString(), errorResponse.getStatusCode(), errorResponse.getReasonPhrase());
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The listener hears the SSL error before the superclass deals with the handler, and it
        // gets the primary error code as errorCode.
        if (mListener != null) {
            mListener.onError(error.getUrl(), error.getPrimaryError(), error.toString());
        }
        super.onReceivedSslError(view, handler, error);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Calls the four-argument overload above, so the superclass and the listener share one
        // path; getDescription returns a CharSequence, hence String.valueOf. Any Throwable on the
        // way falls back to the superclass's own request-based handling.
        try {
            onReceivedError(view, error.getErrorCode(), String.valueOf(error.getDescription()),
                    request.getUrl().toString());
        } catch (Throwable t) {
            super.onReceivedError(view, request, error);
        }
    }
}
