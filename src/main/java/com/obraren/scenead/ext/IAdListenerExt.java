/*
 * Marker extension of IAdListener2 that adds no methods of its own.
 */
package com.obraren.scenead.ext;

import com.obraren.sceneadsdk.adcore.core.IAdListener2;

public interface IAdListenerExt extends IAdListener2 {
}
