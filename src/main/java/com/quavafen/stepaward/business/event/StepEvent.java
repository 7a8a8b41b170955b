/*
 * Mutable event whose step count stays 0 until setSteps runs.
 */
package com.quavafen.stepaward.business.event;

public class StepEvent {

    private int steps;

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }
}
