/*
 * Immutable pair of an ecpm value and a timestamp; note that the constructor takes ecpm first
 * although timestamp is declared first.
 */
package com.quavafen.stepaward.module.winning.bean;

import androidx.annotation.Keep;

@Keep
public class EncryptValueBean {

    private final long timestamp;
    private final double ecpm;

    public EncryptValueBean(double ecpm, long timestamp) {
        this.timestamp = timestamp;
        this.ecpm = ecpm;
    }

    public double getEcpm() {
        return ecpm;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
