/*
 * Subclass of AdInfo that adds no fields or behaviour.
 */
package com.obraren.sceneadsdk.adcore.ad.data;

public class AdInfo2 extends AdInfo {
}
