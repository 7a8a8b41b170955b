/*
 * Mutable event with one boolean flag, which is false until setFlag runs.
 */
package com.quavafen.stepaward.business.event;

public class ToggleEvent {

    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
