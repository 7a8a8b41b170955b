// Stand-in for the Kuaishou (kwad) SDK: a native ad the app renders itself.
package com.kwad.sdk.api;

public class KsNativeAd {

    private int bidEcpm;

    public void setBidEcpm(int bidEcpm) {
        this.bidEcpm = bidEcpm;
    }

    public int getECPM() {
        return 0;
    }
}
