/*
 * Immutable event carrying the step count given at construction.
 */
package com.quavafen.stepaward.business.event;

public class StepChangeEvent {

    private final int step;

    public StepChangeEvent(int step) {
        this.step = step;
    }

    public int getStep() {
        return step;
    }
}
