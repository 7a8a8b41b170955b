// Stand-in for the Mintegral (mbridge) SDK: callbacks of a reward video.
package com.mbridge.msdk.out;

public interface RewardVideoListener {

    default void onLoadSuccess(MBridgeIds ids) {
    }

    void onVideoLoadSuccess(MBridgeIds ids);

    void onVideoLoadFail(MBridgeIds ids, String errorMsg);

    void onAdShow(MBridgeIds ids);

    void onAdClose(MBridgeIds ids, RewardInfo rewardInfo);

    void onShowFail(MBridgeIds ids, String errorMsg);

    void onVideoAdClicked(MBridgeIds ids);

    void onVideoComplete(MBridgeIds ids);

    void onEndcardShow(MBridgeIds ids);
}
