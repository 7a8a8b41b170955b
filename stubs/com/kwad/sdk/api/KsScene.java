// Stand-in for the Kuaishou (kwad) SDK: the placement a page or ad is loaded for.
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {

    private final long posId;

    private KsScene(long posId) {
        this.posId = posId;
    }

    public long getPosId() {
        return posId;
    }

    public static class Builder {

        private final long posId;
        private Map<String, String> rewardCallbackExtraData;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder rewardCallbackExtraData(Map<String, String> extraData) {
            this.rewardCallbackExtraData = extraData;
            return this;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}
