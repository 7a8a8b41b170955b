// Stand-in for the iQiyi ad SDK (sspsdk): what to load, built by the caller.
package com.mcto.sspsdk;

/**
 * The builder keeps each option as set and build copies them into the slot; both factory methods
 * return an identical plain builder, so unset options stay null, false or zero.
 */
public class QyAdSlot {

    private final String codeId;
    private final QyBannerStyle bannerStyle;
    private final boolean supportNegativeFeedback;
    private final boolean supportPreRequest;
    private final int splashLogo;
    private final int timeout;

    private QyAdSlot(Builder builder) {
        this.codeId = builder.codeId;
        this.bannerStyle = builder.bannerStyle;
        this.supportNegativeFeedback = builder.supportNegativeFeedback;
        this.supportPreRequest = builder.supportPreRequest;
        this.splashLogo = builder.splashLogo;
        this.timeout = builder.timeout;
    }

    public static Builder newQyBannerAdSlot() {
        return new Builder();
    }

    public static Builder newQySplashAdSlot() {
        return new Builder();
    }

    public static class Builder {

        private String codeId;
        private QyBannerStyle bannerStyle;
        private boolean supportNegativeFeedback;
        private boolean supportPreRequest;
        private int splashLogo;
        private int timeout;

        public Builder codeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder bannerStyle(QyBannerStyle bannerStyle) {
            this.bannerStyle = bannerStyle;
            return this;
        }

        public Builder supportNegativeFeedback(boolean support) {
            this.supportNegativeFeedback = support;
            return this;
        }

        public Builder supportPreRequest(boolean support) {
            this.supportPreRequest = support;
            return this;
        }

        public Builder splashLogo(int splashLogo) {
            this.splashLogo = splashLogo;
            return this;
        }

        public Builder timeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public QyAdSlot build() {
            return new QyAdSlot(this);
        }
    }
}
