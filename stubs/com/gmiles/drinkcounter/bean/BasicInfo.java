// Stand-in for the gmiles drink counter SDK: the user's profile that sets the daily drink target.
package com.gmiles.drinkcounter.bean;

public class BasicInfo {

    private int targetVolume;

    public int getTargetVolume() {
        return targetVolume;
    }

    public void setTargetVolume(int targetVolume) {
        this.targetVolume = targetVolume;
    }
}
