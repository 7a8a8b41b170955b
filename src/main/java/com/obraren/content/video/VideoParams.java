/*
 * Settings for a video content request, created through Builder, which writes into one VideoParams
 * and returns that same object from build(). Setters called after build() therefore still change
 * the built params. Every boolean defaults to false, detailAdBottomOffset defaults to 0, and both
 * listeners default to null. ContentSdk.load reads contentId and listener itself and passes the
 * whole object to KsVideoListener.
 */
package com.obraren.content.video;

public class VideoParams {

    /**
     * Must parse as a decimal long to select a Kuaishou page; otherwise ContentSdk logs it and
     * requests the page with id 0.
     */
    private final String contentId;
    private boolean bottomVisibility;
    private boolean playVisibility;
    private boolean titleVisibility;
    private boolean closeVisibility;
    private boolean detailDarkMode;
    /**
     * No range check is applied, so any int, including a negative one, is stored as given.
     */
    private int detailAdBottomOffset;
    private boolean detailCloseVisibility;
    /**
     * Stored only here; it reaches playback through the params object that ContentSdk passes to
     * KsVideoListener.
     */
    private VideoExpandListener videoExpandListener;
    /**
     * Receives the VideoLoader. When it is null, ContentSdk still creates the page but hands it to
     * no one.
     */
    private VideoListener listener;

    private VideoParams(String contentId) {
        this.contentId = contentId;
    }

    public static Builder newBuilder(String contentId) {
        return new Builder(contentId);
    }

    public String getContentId() {
        return contentId;
    }

    public boolean isBottomVisibility() {
        return bottomVisibility;
    }

    public boolean isPlayVisibility() {
        return playVisibility;
    }

    public boolean isTitleVisibility() {
        return titleVisibility;
    }

    public boolean isCloseVisibility() {
        return closeVisibility;
    }

    public boolean isDetailDarkMode() {
        return detailDarkMode;
    }

    public int getDetailAdBottomOffset() {
        return detailAdBottomOffset;
    }

    public boolean isDetailCloseVisibility() {
        return detailCloseVisibility;
    }

    public VideoExpandListener getVideoExpandListener() {
        return videoExpandListener;
    }

    public VideoListener getListener() {
        return listener;
    }

    public static class Builder {

        private final VideoParams params;

        /**
         * The Builder owns its single VideoParams from construction, and every setter writes into
         * that object.
         */
        private Builder(String contentId) {
            params = new VideoParams(contentId);
        }

        /**
         * Each setter returns the same Builder, so calls chain and a later call for the same field
         * overwrites an earlier one.
         */
        public Builder bottomVisibility(boolean visible) {
            params.bottomVisibility = visible;
            return this;
        }

        public Builder playVisibility(boolean visible) {
            params.playVisibility = visible;
            return this;
        }

        public Builder titleVisibility(boolean visible) {
            params.titleVisibility = visible;
            return this;
        }

        public Builder closeVisibility(boolean visible) {
            params.closeVisibility = visible;
            return this;
        }

        public Builder detailDarkMode(boolean darkMode) {
            params.detailDarkMode = darkMode;
            return this;
        }

        public Builder detailAdBottomOffset(int offset) {
            params.detailAdBottomOffset = offset;
            return this;
        }

        public Builder detailCloseVisibility(boolean visible) {
            params.detailCloseVisibility = visible;
            return this;
        }

        public Builder videoExpandListener(VideoExpandListener listener) {
            params.videoExpandListener = listener;
            return this;
        }

        public Builder listener(VideoListener listener) {
            params.listener = listener;
            return this;
        }

        /**
         * Returns the Builder's own instance, not a copy, so the same object comes back on every
         * call.
         */
        public VideoParams build() {
            return params;
        }
    }
}
