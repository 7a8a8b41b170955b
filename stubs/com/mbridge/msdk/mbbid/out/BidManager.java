// Stand-in for the Mintegral (mbridge) SDK bidding: the buyer uid sent with a server-side bid request.
package com.mbridge.msdk.mbbid.out;

import android.content.Context;
import android.provider.Settings;

public class BidManager {

    public static String getBuyerUid(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
