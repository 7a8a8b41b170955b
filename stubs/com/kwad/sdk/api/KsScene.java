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
        private int adNum;
        private int width;
        private String promoteId;
        private String backUrl;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder adNum(int adNum) {
            this.adNum = adNum;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder promoteId(String promoteId) {
            this.promoteId = promoteId;
            return this;
        }

        public Builder setBackUrl(String backUrl) {
            this.backUrl = backUrl;
            return this;
        }

        public Builder rewardCallbackExtraData(Map<String, String> extraData) {
            this.rewardCallbackExtraData = extraData;
            return this;
        }

        public KsScene build() {
            // Only posId reaches the scene; adNum, width and the other builder values are dropped,
            // where the real scene keeps them.
            return new KsScene(posId);
        }
    }
}
