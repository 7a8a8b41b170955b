// Stand-in for the Sigmob (windad) SDK: one loaded native ad.
package com.sigmob.windad.natives;

public class NativeADData {

    private boolean videoPaused;
    private boolean destroyed;

    public void resumeVideo() {
        videoPaused = false;
    }

    public void pauseVideo() {
        videoPaused = true;
    }

    public void destroy() {
        destroyed = true;
    }
}
