/*
 * Adds no behaviour of its own to SimpleAdListenerProxy; it forwards callbacks to the main
 * listener first and then to each extra listener.
 */
package com.obraren.sceneadsdk.adcore.ad.listener;

import com.obraren.sceneadsdk.adcore.core.IAdListener;

import java.util.List;

/**
 * 转发广告回调，子类只覆写关心的回调
 */
public class ForwardingAdListener extends SimpleAdListenerProxy {

    public ForwardingAdListener(IAdListener adListener, List<IAdListener> adListeners) {
        super(adListener, adListeners);
    }
}
