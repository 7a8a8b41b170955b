// Stand-in for the Mintegral (mbridge) SDK: a reward video loaded by a bid token.
package com.mbridge.msdk.out;

import android.content.Context;

public class MBBidRewardVideoHandler extends MBRewardVideoHandler {

    public MBBidRewardVideoHandler(Context context, String placementId, String unitId) {
        super(context, placementId, unitId);
    }

    public void loadFromBid(String bidToken) {
        load();
    }

    public void showFromBid(String userId, String extraData) {
        show(userId, extraData);
    }
}
