// Stand-in for the Sigmob (windad) SDK: what native ads to load and how many.
package com.sigmob.windad.natives;

import java.util.Map;

public class WindNativeAdRequest {

    private final String placementId;
    private final int adCount;

    public WindNativeAdRequest(String placementId, String userId, int adCount, Map<String, Object> options) {
        this.placementId = placementId;
        this.adCount = adCount;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getAdCount() {
        return adCount;
    }
}
