// Stand-in for the youbale step counter SDK: one step sensor reading with today's count.
package com.youbale.stepcounter.bean;

public class StepEvent {

    private final int sensorStepNum;
    private final int todayStepNum;
    private final long currentTime;

    public StepEvent(int sensorStepNum, int todayStepNum, long currentTime) {
        this.sensorStepNum = sensorStepNum;
        this.todayStepNum = todayStepNum;
        this.currentTime = currentTime;
    }

    public int getSensorStepNum() {
        return sensorStepNum;
    }

    public int getTodayStepNum() {
        return todayStepNum;
    }

    public long getCurrentTime() {
        return currentTime;
    }
}
