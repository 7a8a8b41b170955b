// Stand-in for the Baidu mobads SDK: one native ad returned by a feed load.
package com.baidu.mobads.sdk.api;

public interface NativeResponse {
    String getECPMLevel();

    int getStyleType();

    void biddingSuccess(String ecpm);

    void biddingFail(String reason);
}
