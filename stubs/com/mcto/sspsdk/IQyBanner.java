// Stand-in for the iQiyi ad SDK (sspsdk): a loaded banner ad.
package com.mcto.sspsdk;

import android.view.View;

public interface IQyBanner {

    String getRenderType();

    View getBannerView();

    void setBannerInteractionListener(IAdInteractionListener listener);

    void destroy();

    interface IAdInteractionListener {

        void onAdStart();

        void onAdComplete();

        void onAdClose();

        void onAdStop();

        void onAdShow();

        void onAdClick();

        void onRenderSuccess();

        void onAdPlayError();
    }
}
