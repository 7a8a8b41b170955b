/*
 * A static facade for list overscroll headers, overscroll mode and single location updates. Each
 * call goes to an implementation chosen once, when the class loads. On SDK 9 and above, calls
 * reach the framework methods directly. Below that, the base implementation turns every call into
 * a silent no-op.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

/**
 * 封装了UI相关，但是Sdk版本不兼容的方法
 *
 */
public class UiCompat {

    static UiCompatImpl sImpl;

    static {
        // The choice is fixed at class load, so on a device below SDK 9 no call ever reaches the
        // framework methods.
        if (Build.VERSION.SDK_INT >= 9) {
            sImpl = new UiCompatApi9();
        } else {
            sImpl = new UiCompatImpl();
        }
    }

    public static void setOverscrollHeader(ListView view, Drawable header) {
        sImpl.setOverscrollHeader(view, header);
    }

    public static void setOverScrollMode(View view, int overScrollMode) {
        sImpl.setOverScrollMode(view, overScrollMode);
    }

    public static void requestSingleUpdateByCriteria(LocationManager locMgr,
            Criteria criteria, LocationListener listener, Looper looper) {
        sImpl.requestSingleUpdateByCriteria(locMgr, criteria, listener, looper);
    }

    public static void requestSingleUpdateByProvider(LocationManager locMgr,
            String provider, LocationListener listener, Looper looper) {
        sImpl.requestSingleUpdateByProvider(locMgr, provider, listener, looper);
    }

    /**
     * A fallback whose methods all do nothing, so callers need no version checks but get no effect
     * and no location update on old devices.
     */
    static class UiCompatImpl {
        public UiCompatImpl() {
        }

        public void setOverscrollHeader(ListView view, Drawable header) {
        }

        public void setOverScrollMode(View view, int overScrollMode) {
        }

        public void requestSingleUpdateByCriteria(LocationManager locMgr,
                Criteria criteria, LocationListener listener, Looper looper) {
        }

        public void requestSingleUpdateByProvider(LocationManager locMgr,
                String provider, LocationListener listener, Looper looper) {
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    static class UiCompatApi9 extends UiCompatImpl {
        public UiCompatApi9() {
        }

        @Override
        public void setOverscrollHeader(ListView view, Drawable header) {
            view.setOverscrollHeader(header);
        }

        @Override
        public void setOverScrollMode(View view, int overScrollMode) {
            view.setOverScrollMode(overScrollMode);
        }

        @Override
        public void requestSingleUpdateByCriteria(LocationManager locMgr,
                Criteria criteria, LocationListener listener, Looper looper) {
            // Delivers one location fix to the listener through the given looper's thread, then
            // stops listening.
            locMgr.requestSingleUpdate(criteria, listener, looper);
        }

        @Override
        public void requestSingleUpdateByProvider(LocationManager locMgr,
                String provider, LocationListener listener, Looper looper) {
            // Same single update, but from a named provider instead of one chosen by criteria.
            locMgr.requestSingleUpdate(provider, listener, looper);
        }
    }
}
