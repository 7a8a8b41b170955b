// Stand-in for the Mintegral (mbridge) SDK: a reward video whose load reports loaded and whose show plays through to close.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class MBRewardVideoHandler {

    protected final MBridgeIds ids;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected RewardVideoListener listener;
    private String requestId;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        this.ids = new MBridgeIds(placementId, unitId);
    }

    /**
     * The mute and reward-plus options are ignored in this stub.
     */
    public void playVideoMute(int mute) {
    }

    public void setRewardPlus(boolean rewardPlus) {
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        requestId = UUID.randomUUID().toString();
        handler.post(() -> {
            if (listener != null) {
                listener.onLoadSuccess(ids);
                listener.onVideoLoadSuccess(ids);
            }
        });
    }

    public void show(String userId, String extraData) {
        // The whole play-through fires at once and always reports a complete view, unlike the real
        // SDK, which waits for the user.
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
            listener.onEndcardShow(ids);
            listener.onAdClose(ids, new RewardInfo(true));
        });
    }

    public String getRequestId() {
        return requestId;
    }
}
