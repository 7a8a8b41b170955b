// Stand-in for the Mintegral (mbridge) SDK: a native advanced ad whose load builds its view and reports loaded; impression when the view is attached.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.UUID;

public class MBNativeAdvancedHandler {

    private final Activity activity;
    private final MBridgeIds ids;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NativeAdvancedAdListener listener;
    private ViewGroup adViewGroup;
    private int width;
    private int height;
    private String requestId;

    public MBNativeAdvancedHandler(Activity activity, String placementId, String unitId) {
        this.activity = activity;
        this.ids = new MBridgeIds(placementId, unitId);
    }

    public void setNativeViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * This setter and the two below do nothing here, while the real ones change the ad view's
     * close button, mute and looping.
     */
    public void setCloseButtonState(MBMultiStateEnum state) {
    }

    public void setPlayMuteState(int state) {
    }

    public void autoLoopPlay(int mode) {
    }

    public void setAdListener(NativeAdvancedAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        requestId = UUID.randomUUID().toString();
        handler.post(() -> {
            // The view is an empty frame sized by setNativeViewSize, where the real one shows the
            // ad's creative.
            adViewGroup = new FrameLayout(activity);
            adViewGroup.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            adViewGroup.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) {
                        listener.onLogImpression(ids);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            adViewGroup.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(ids);
                }
            });
            if (listener != null) {
                listener.onLoadSuccessed(ids);
            }
        });
    }

    public boolean isReady() {
        return adViewGroup != null;
    }

    public ViewGroup getAdViewGroup() {
        return adViewGroup;
    }

    public String getRequestId() {
        return requestId;
    }

    public void onResume() {
    }

    public void release() {
        listener = null;
        adViewGroup = null;
    }
}
