// Stand-in for the Mintegral (mbridge) SDK: hands out the one SDK instance.
package com.mbridge.msdk.out;

public class MBridgeSDKFactory {

    private static final MBridgeSDK SDK = new MBridgeSDK();

    public static MBridgeSDK getMBridgeSDK() {
        return SDK;
    }
}
