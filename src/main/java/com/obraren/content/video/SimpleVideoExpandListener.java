/*
 * No-op implementation of every VideoExpandListener callback, so a caller can subclass it and
 * override only the playback events it cares about.
 */
package com.obraren.content.video;

public class SimpleVideoExpandListener implements VideoExpandListener {

    @Override
    public void onPlay() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onContinue() {
    }

    @Override
    public void onCompletion() {
    }

    @Override
    public void onError(int code, String msg) {
    }
}
