/*
 * Receives each whole-second remaining count, and a final call when the countdown ends.
 */
package com.quavafen.stepaward.module.content.manager;

public interface TickListener {
    void onTick(int second);

    void onFinish();
}
