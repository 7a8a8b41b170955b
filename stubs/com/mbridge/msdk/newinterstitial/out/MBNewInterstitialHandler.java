// Stand-in for the Mintegral (mbridge) SDK: an interstitial whose load reports loaded and whose show shows then closes.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

import java.util.UUID;

public class MBNewInterstitialHandler {

    protected final MBridgeIds ids;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected NewInterstitialListener listener;
    private String requestId;

    public MBNewInterstitialHandler(Context context, String placementId, String unitId) {
        this.ids = new MBridgeIds(placementId, unitId);
    }

    /**
     * Does nothing here; the real call sets the video's mute state.
     */
    public void playVideoMute(int mute) {
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        requestId = UUID.randomUUID().toString();
        handler.post(() -> {
            if (listener != null) {
                listener.onLoadCampaignSuccess(ids);
                listener.onResourceLoadSuccess(ids);
            }
        });
    }

    public void show() {
        // Show, completion and close arrive at once; the real SDK waits for the user to close the
        // ad.
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (requestId == null) {
                listener.onShowFail(ids, "not loaded");
                return;
            }
            listener.onAdShow(ids);
            listener.onVideoComplete(ids);
            listener.onAdClose(ids, new RewardInfo(true));
        });
    }

    public String getRequestId() {
        return requestId;
    }
}
