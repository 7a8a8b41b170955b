// Stand-in for the youbale step counter SDK: the event telling whether the device can count steps.
package com.youbale.stepcounter.bean;

public class StepSupportEvent {

    private boolean isSupportStep;

    public boolean isSupportStep() {
        return isSupportStep;
    }

    public void setIsSupportStep(boolean isSupportStep) {
        this.isSupportStep = isSupportStep;
    }
}
