// Stand-in for the iQiyi ad SDK (sspsdk): a loaded splash ad.
package com.mcto.sspsdk;

import android.view.View;

public interface IQySplash {

    View getSplashView();

    void setSplashInteractionListener(IAdInteractionListener listener);

    interface IAdInteractionListener {

        void onAdClick();

        void onAdShow();

        void onAdSkip();

        void onAdTimeOver();
    }
}
