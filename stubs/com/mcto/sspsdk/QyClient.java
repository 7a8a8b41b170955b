// Stand-in for the iQiyi ad SDK (sspsdk): creates the loader for one context.
package com.mcto.sspsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class QyClient {

    public IQYNative createAdNative(final Context context) {
        return new IQYNative() {
            @Override
            public void loadBannerAd(QyAdSlot slot, final BannerAdListener listener) {
                // The slot is ignored and a blank View is always delivered on the main thread,
                // while the real SDK requests an ad for the slot and can fail.
                new Handler(Looper.getMainLooper()).post(() -> listener.onBannerAdLoad(new Banner(new View(context))));
            }

            @Override
            public void loadSplashAd(QyAdSlot slot, final SplashAdListener listener) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onSplashAdLoad(new Splash(new View(context))));
            }
        };
    }

    private static final class Banner implements IQyBanner {

        private View bannerView;
        private IAdInteractionListener listener;

        Banner(View bannerView) {
            this.bannerView = bannerView;
            bannerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }

        @Override
        public String getRenderType() {
            // This is a fixed value, while the real banner reports the render type of the ad it
            // received.
            return "image";
        }

        @Override
        public View getBannerView() {
            return bannerView;
        }

        @Override
        public void setBannerInteractionListener(IAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void destroy() {
            listener = null;
            bannerView = null;
        }
    }

    private static final class Splash implements IQySplash {

        private final View splashView;
        private IAdInteractionListener listener;

        Splash(View splashView) {
            this.splashView = splashView;
            splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }

        @Override
        public View getSplashView() {
            return splashView;
        }

        @Override
        public void setSplashInteractionListener(IAdInteractionListener listener) {
            this.listener = listener;
        }
    }
}
