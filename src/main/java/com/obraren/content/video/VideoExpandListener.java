/*
 * Playback events for content video: play, pause, continue, completion and errors with a code;
 * VideoParams carries one instance.
 */
package com.obraren.content.video;

public interface VideoExpandListener {

    void onPlay();

    void onPause();

    void onContinue();

    void onCompletion();

    void onError(int code, String msg);
}
