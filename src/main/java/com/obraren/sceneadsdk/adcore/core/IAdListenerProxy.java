/*
 * Implemented by listener wrappers to hand back the IAdListener they wrap.
 */
package com.obraren.sceneadsdk.adcore.core;

public interface IAdListenerProxy {

    IAdListener getSourceListener();
}
