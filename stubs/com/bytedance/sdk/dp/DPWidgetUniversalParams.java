// Stand-in for the content (DP) SDK's universal-interface widget settings, with the fields the project reads.
package com.bytedance.sdk.dp;

public class DPWidgetUniversalParams {
    public String mScene;
    public IDPDrawListener mListener;
    public IDPAdListener mAdListener;
    public DPComponentPosition mComponentPosition;
}
