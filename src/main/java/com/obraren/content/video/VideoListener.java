/*
 * Result callback for a video request; ContentSdk calls onLoaded with a loader for the content
 * page.
 */
package com.obraren.content.video;

public interface VideoListener {

    void onLoaded(VideoLoader videoLoader);

    void onLoadedError(String errorMsg);
}
