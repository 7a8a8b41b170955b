/*
 * Settings for a novel content request, created through Builder, which writes into one NovelParams
 * and returns that same object from build(). Setters called after build() therefore still change
 * the built params. The listener stays null unless set, and ContentSdk then hands no loader to
 * anyone.
 */
package com.obraren.content.novel;

public class NovelParams {

    private final String contentId;
    private NovelListener listener;

    private NovelParams(String contentId) {
        this.contentId = contentId;
    }

    public static Builder newBuilder(String contentId) {
        return new Builder(contentId);
    }

    public String getContentId() {
        return contentId;
    }

    public NovelListener getListener() {
        return listener;
    }

    public static class Builder {

        private final NovelParams params;

        private Builder(String contentId) {
            params = new NovelParams(contentId);
        }

        public Builder listener(NovelListener listener) {
            params.listener = listener;
            return this;
        }

        public NovelParams build() {
            return params;
        }
    }
}
