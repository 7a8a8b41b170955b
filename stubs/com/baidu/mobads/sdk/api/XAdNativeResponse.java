// Stand-in for the Baidu mobads SDK: the native ad object a feed load hands back.
package com.baidu.mobads.sdk.api;

public class XAdNativeResponse implements NativeResponse {

    @Override
    public String getECPMLevel() {
        return "";
    }

    @Override
    public int getStyleType() {
        return 0;
    }

    @Override
    public void biddingSuccess(String ecpm) {
    }

    @Override
    public void biddingFail(String reason) {
    }

    public void preloadVideoMaterial() {
    }
}
