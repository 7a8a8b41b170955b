/*
 * Watches one content Uri and, on the first change reported for it, passes the caller's params and
 * UriResolver's result to the Callback, then unregisters itself. Every instance receives onChange
 * on one shared background HandlerThread, which is created lazily and recreated if it has died.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.nearme.instant.router.callback.Callback;

import java.util.Map;

/**
 * 监听指定 Uri 的变化，回调一次后注销
 */
public final class InstantUriObserver extends ContentObserver {

    /**
     * Guards the static thread and handler pair so that concurrent constructors start only one
     * thread.
     */
    private static final Object LOCK = new Object();

    private Context context;
    private Callback callback;
    private Map<String, Object> params;
    private Uri uri;

    private static HandlerThread handlerThread;
    private static Handler handler;

    public InstantUriObserver(Context context, Map<String, Object> params, Callback callback,
                              Uri uri) {
        super(getCallbackHandler());
        this.context = context;
        this.params = params;
        this.callback = callback;
        this.uri = uri;
    }

    /**
     * getLooper waits until the new thread's looper is ready and returns null if the thread has
     * already quit; in that case the handler falls back to the calling thread's looper.
     */
    private static Handler getCallbackHandler() {
        synchronized (LOCK) {
            if (handlerThread == null || !handlerThread.isAlive()) {
                handlerThread = new HandlerThread("instant_callback");
                handlerThread.start();
                Looper looper = handlerThread.getLooper();
                if (looper != null) {
                    handler = new Handler(looper);
                } else {
                    handler = new Handler();
                }
            }
            return handler;
        }
    }

    @Override
    public final void onChange(boolean selfChange) {
        // A change notice without a Uri is checked against the stored Uri; if there is none,
        // nothing can match, so the observer just removes itself.
        if (uri != null) {
            onChange(selfChange, uri);
        } else {
            if (context != null) {
                context.getContentResolver().unregisterContentObserver(this);
            }
        }
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        // Changes for any other Uri are ignored and leave the observer registered.
        if (this.uri == null || !this.uri.equals(uri)) {
            return;
        }
        // With a null context the callback is not run and the observer stays registered.
        if (context != null) {
            // 先回调再反注册
            if (callback != null) {
                callback.onResponse(params, UriResolver.resolve(context, uri));
            }
            context.getContentResolver().unregisterContentObserver(this);
        }
    }
}
