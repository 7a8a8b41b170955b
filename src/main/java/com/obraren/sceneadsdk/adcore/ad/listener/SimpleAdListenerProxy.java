/*
 * Sends one stream of ad events to a main listener that can be replaced and then to a list of
 * extra listeners. Each callback checks the main listener for null and calls it, then walks the
 * list in order. A null list is skipped, but list elements are called without a null check, so
 * they must be non-null. setAdListener can swap the main listener at any time, and later events go
 * to the new one. getSourceListener gives the main listener to code that unwraps proxies.
 */
package com.obraren.sceneadsdk.adcore.ad.listener;

import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.IAdListener2;
import com.obraren.sceneadsdk.adcore.core.IAdListenerProxy;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;

import java.util.List;

/**
 * 把广告回调转发给业务监听和附加的监听列表
 */
public class SimpleAdListenerProxy implements IAdListener2, IAdListenerProxy {

    /**
     * Not final because setAdListener replaces it. When null, only the list receives events.
     */
    private IAdListener adListener;
    /**
     * Stored by reference in the constructor and never copied here, so elements the caller adds
     * later also receive later callbacks.
     */
    private final List<IAdListener> adListeners;

    public SimpleAdListenerProxy(IAdListener adListener, List<IAdListener> adListeners) {
        this.adListener = adListener;
        this.adListeners = adListeners;
    }

    public void setAdListener(IAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public IAdListener getSourceListener() {
        return adListener;
    }

    /**
     * The main listener is notified before the list; every callback below keeps this order.
     */
    @Override
    public void onAdLoaded() {
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        if (adListeners != null) {
            for (IAdListener listener : adListeners) {
                listener.onAdLoaded();
            }
        }
    }

    @Override
    public void onAdFailed(String msg) {
        if (adListener != null) {
            adListener.onAdFailed(msg);
        }
        if (adListeners != null) {
            for (IAdListener listener : adListeners) {
                listener.onAdFailed(msg);
            }
        }
    }

    @Override
    public void onAdClicked() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
        if (adListeners != null) {
            for (IAdListener listener : adListeners) {
                listener.onAdClicked();
            }
        }
    }

    @Override
    public void onAdShowed() {
        if (adListener != null) {
            adListener.onAdShowed();
        }
        if (adListeners != null) {
            for (IAdListener listener : adListeners) {
                listener.onAdShowed();
            }
        }
    }

    @Override
    public void onAdShowFailed() {
        if (adListener != null) {
            adListener.onAdShowFailed();
        }
        if (adListeners != null) {
            for (IAdListener listener : adListeners) {
                listener.onAdShowFailed();
            }
        }
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        // Only a listener that implements IAdListener2 gets the ErrorInfo; a plain IAdListener
        // gets the no-argument onAdShowFailed, so each one still hears of the failure. instanceof
        // is false for null, so a null main listener falls through to the null check below.
        if (adListener instanceof IAdListener2) {
            ((IAdListener2) adListener).onAdShowFailed(errorInfo);
        } else if (adListener != null) {
            adListener.onAdShowFailed();
        }
        if (adListeners != null) {
            for (IAdListener listener : adListeners) {
                // The same split as for the main listener. Each element must be non-null, because
                // the else branch calls it directly.
                if (listener instanceof IAdListener2) {
                    ((IAdListener2) listener).onAdShowFailed(errorInfo);
                } else {
                    listener.onAdShowFailed();
                }
            }
        }
    }

    @Override
    public void onAdClosed() {
        if (adListener != null) {
            adListener.onAdClosed();
        }
        if (adListeners != null) {
            for (IAdListener listener : adListeners) {
                listener.onAdClosed();
            }
        }
    }

    @Override
    public void onVideoFinish() {
        if (adListener != null) {
            adListener.onVideoFinish();
        }
        if (adListeners != null) {
            for (IAdListener listener : adListeners) {
                listener.onVideoFinish();
            }
        }
    }

    @Override
    public void onRewardFinish() {
        if (adListener != null) {
            adListener.onRewardFinish();
        }
        if (adListeners != null) {
            for (IAdListener listener : adListeners) {
                listener.onRewardFinish();
            }
        }
    }

    @Override
    public void onSkippedVideo() {
        if (adListener != null) {
            adListener.onSkippedVideo();
        }
        if (adListeners != null) {
            for (IAdListener listener : adListeners) {
                listener.onSkippedVideo();
            }
        }
    }

    @Override
    public void onStimulateSuccess() {
        if (adListener != null) {
            adListener.onStimulateSuccess();
        }
        if (adListeners != null) {
            for (IAdListener listener : adListeners) {
                listener.onStimulateSuccess();
            }
        }
    }
}
