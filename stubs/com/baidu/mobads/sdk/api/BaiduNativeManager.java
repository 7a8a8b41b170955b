// Stand-in for the Baidu mobads SDK: a feed load that hands back one native ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public BaiduNativeManager(Context context, String adPlaceId) {
    }

    /**
     * Always yields one XAdNativeResponse and never onNoAd or onNativeFail, unlike Baidu's
     * networked load.
     */
    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        handler.post(() -> listener.onNativeLoad(Collections.<NativeResponse>singletonList(new XAdNativeResponse())));
    }

    public interface FeedAdListener {
        void onLpClosed();

        void onNativeFail(int code, String msg);

        void onNativeLoad(List<NativeResponse> list);

        void onNoAd(int code, String msg);

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();
    }
}
