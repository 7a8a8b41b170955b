/*
 * Adapts DataCallback to LaunchActivity by casting the incoming value to Boolean and passing it to
 * onResult, always returning null.
 */
package com.quavafen.stepaward.module.lauch;

import unnamed.DataCallback;

public final class LaunchActivityCallback implements DataCallback {
    public final LaunchActivity activity;

    public LaunchActivityCallback(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p) {
        activity.onResult((Boolean) p);
        return null;
    }
}
