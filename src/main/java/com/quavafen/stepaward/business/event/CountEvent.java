/*
 * Immutable event carrying a step count fixed at construction.
 */
package com.quavafen.stepaward.business.event;

public class CountEvent {

    private final int step;

    public CountEvent(int step) {
        this.step = step;
    }

    public int getStep() {
        return step;
    }
}
