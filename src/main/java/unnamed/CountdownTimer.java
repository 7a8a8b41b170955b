/*
 * Main-thread countdown. start posts a tick that reports the remaining seconds to the listener,
 * then decrements and reposts itself one second later until zero has been reported.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * 按秒倒数的计时器，每秒把剩余秒数交给回调，到0停止
 */
public class CountdownTimer {

    public interface TickListener {
        void onTick(int seconds);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TickListener listener;
    private int remaining;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onTick(remaining);
            }
            // With a total of 3 the listener sees 3, 2, 1 and 0. A total of 0 or less is reported
            // once and then stops.
            if (remaining > 0) {
                remaining--;
                handler.postDelayed(this, 1000L);
            }
        }
    };

    public void onTick(TickListener listener) {
        this.listener = listener;
    }

    public void setTotal(int seconds) {
        remaining = seconds;
    }

    public void start() {
        // Clearing any pending tick first stops a second start from running two chains at the same
        // time.
        handler.removeCallbacks(tick);
        handler.post(tick);
    }
}
