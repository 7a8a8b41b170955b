/*
 * Immutable event carrying one visibility flag fixed at construction.
 */
package com.quavafen.stepaward.business.event;

public class VisibilityEvent {

    private final boolean visible;

    public VisibilityEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
