/*
 * Holds a single source type string that is set once in the constructor and returned unchanged.
 */
package com.obraren.sceneadsdk.adcore.ad.source;

public class AdSource {

    private final String sourceType;

    public AdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }
}
