/*
 * Contract for a countdown that can be started, stopped, queried and released.
 */
package com.quavafen.stepaward.module.content.manager;

public interface Countdown {

    boolean isRunning();

    void onStart();

    void onStop();

    void release();
}
