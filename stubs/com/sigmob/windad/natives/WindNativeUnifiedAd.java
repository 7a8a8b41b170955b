// Stand-in for the Sigmob (windad) SDK: loads the requested number of native ads and reports through the listener.
package com.sigmob.windad.natives;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sigmob.windad.WindAdError;

import java.util.ArrayList;
import java.util.List;

public class WindNativeUnifiedAd {

    private final WindNativeAdRequest request;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<NativeADData> dataList;

    public WindNativeUnifiedAd(Context context, WindNativeAdRequest request) {
        this.request = request;
    }

    /**
     * This always yields getAdCount() blank entries and never calls onError, unlike the real SDK's
     * network load.
     */
    public void loadAd(NativeAdLoadListener listener) {
        handler.post(() -> {
            dataList = new ArrayList<>();
            for (int i = 0; i < request.getAdCount(); i++) {
                dataList.add(new NativeADData());
            }
            listener.onFeedAdLoad(request.getPlacementId());
        });
    }

    public List<NativeADData> getNativeADDataList() {
        return dataList;
    }

    public void destroy() {
        dataList = null;
    }

    public interface NativeAdLoadListener {

        void onError(WindAdError error, String placementId);

        void onFeedAdLoad(String placementId);
    }
}
