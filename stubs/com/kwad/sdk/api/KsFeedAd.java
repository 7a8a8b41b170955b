// Stand-in for the Kuaishou (kwad) SDK: a feed ad whose view reports shown once it is attached to a window.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class KsFeedAd {

    private AdInteractionListener listener;
    private View feedView;
    private boolean videoSoundEnable = true;
    private int bidEcpm;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setVideoSoundEnable(boolean videoSoundEnable) {
        this.videoSoundEnable = videoSoundEnable;
    }

    public void setBidEcpm(int bidEcpm) {
        this.bidEcpm = bidEcpm;
    }

    /**
     * Always 0 in this stub, whatever setBidEcpm stored; the real ad reports its own eCPM.
     */
    public int getECPM() {
        return 0;
    }

    public View getFeedView(Context context) {
        if (feedView == null) {
            // An empty frame here, where the real view shows the ad's creative.
            feedView = new FrameLayout(context);
            feedView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return feedView;
    }

    public interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
