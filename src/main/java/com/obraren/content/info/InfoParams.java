/*
 * Settings for an info content request, created through Builder. Builder writes straight into one
 * InfoParams made in its constructor, and build() returns that same object rather than a copy. As
 * a result, calling a setter after build() still changes the built params, and calling build()
 * twice returns one shared object. pageSize and requestTimeout stay 0 and the listener stays null
 * unless set; ContentSdk then reports nothing.
 */
package com.obraren.content.info;

public class InfoParams {

    /**
     * Fixed at construction; ContentSdk hands it back as the single channel name.
     */
    private final String contentId;
    private int pageSize;
    private int requestTimeout;
    private InfoListener listener;

    private InfoParams(String contentId) {
        this.contentId = contentId;
    }

    public static Builder newBuilder(String contentId) {
        return new Builder(contentId);
    }

    public String getContentId() {
        return contentId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getRequestTimeout() {
        return requestTimeout;
    }

    public InfoListener getListener() {
        return listener;
    }

    public static class Builder {

        private final InfoParams params;

        private Builder(String contentId) {
            params = new InfoParams(contentId);
        }

        public Builder pageSize(int pageSize) {
            params.pageSize = pageSize;
            return this;
        }

        public Builder requestTimeout(int requestTimeout) {
            params.requestTimeout = requestTimeout;
            return this;
        }

        public Builder listener(InfoListener listener) {
            params.listener = listener;
            return this;
        }

        public InfoParams build() {
            return params;
        }
    }
}
