// Stand-in for the Kuaishou (kwad) SDK: video play options (sound on or off) kept as given.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {

    private boolean videoSoundEnable = true;

    public void setVideoSoundEnable(boolean videoSoundEnable) {
        this.videoSoundEnable = videoSoundEnable;
    }

    public static class Builder {
        private boolean showLandscape;

        public Builder showLandscape(boolean showLandscape) {
            this.showLandscape = showLandscape;
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
