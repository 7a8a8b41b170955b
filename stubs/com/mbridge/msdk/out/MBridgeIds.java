// Stand-in for the Mintegral (mbridge) SDK: the placement and unit ids a callback is about.
package com.mbridge.msdk.out;

public class MBridgeIds {

    private final String placementId;
    private final String unitId;

    public MBridgeIds(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    @Override
    public String toString() {
        return placementId + "/" + unitId;
    }
}
