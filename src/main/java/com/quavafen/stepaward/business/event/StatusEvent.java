/*
 * Immutable event carrying one status code set at construction.
 */
package com.quavafen.stepaward.business.event;

public class StatusEvent {

    private final int status;

    public StatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
