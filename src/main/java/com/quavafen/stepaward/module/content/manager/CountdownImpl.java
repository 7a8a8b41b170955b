/*
 * Wraps Android's CountDownTimer to tick once a second and pass whole remaining seconds to a
 * TickListener until it finishes.
 */
package com.quavafen.stepaward.module.content.manager;

import android.os.CountDownTimer;

public class CountdownImpl implements Countdown {

    private final CountDownTimer timer;

    public CountdownImpl(int timeSecond, TickListener listener) {
        // Multiplies as long, so a large second count doesn't overflow int.
        this.durationMillis = timeSecond * 1000L;
        this.listener = listener;
        timer = new CountDownTimer(durationMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Truncates, so 4999 ms left is reported as 4. The listener is read through the
                // outer field, so release can detach it while the timer is still live.
                if (null != CountdownImpl.this.listener) CountdownImpl.this.listener.onTick((int) (millisUntilFinished / 1000L));
            }

            @Override
            public void onFinish() {
                if (null != CountdownImpl.this.listener) CountdownImpl.this.listener.onFinish();
            }
        };
    }

    private final long durationMillis;
    private TickListener listener;
    private boolean running;

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void onStart() {
        timer.start();
        // running stays true after the timer finishes on its own, since only onStop clears it.
        running = true;
    }

    @Override
    public void onStop() {
        timer.cancel();
        running = false;
    }

    @Override
    public void release() {
        // Cancels first, so no tick reaches the listener after it is cleared.
        onStop();
        listener = null;
    }
}
