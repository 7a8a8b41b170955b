// Stand-in for the content (DP) SDK's component position: where a widget stands.
package com.bytedance.sdk.dp;

public class DPComponentPosition {
    private final String position;

    public DPComponentPosition(String position) {
        this.position = position;
    }

    public String getPosition() {
        return position;
    }
}
