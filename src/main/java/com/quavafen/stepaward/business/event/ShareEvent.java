/*
 * Immutable event carrying a share type fixed at construction.
 */
package com.quavafen.stepaward.business.event;

public class ShareEvent {

    private final int type;

    public ShareEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
