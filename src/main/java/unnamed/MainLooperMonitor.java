/*
 * Times message dispatches reported through an android.util.Printer in the Looper log format. A
 * line starting with '>' marks a dispatch start, which records the start time, and a line starting
 * with '<' marks its end, which clears it. Each line goes to the matching list of printers and
 * then to sOriginalPrinter. isBlocked reports a dispatch that is still running after 5 seconds.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Printer;

import java.util.ArrayList;
import java.util.List;

public class MainLooperMonitor {
    private static MainLooperMonitor sInstance;
    private static Printer sOriginalPrinter;
    /**
     * -1 means no dispatch is in progress; otherwise this holds the uptime in milliseconds when
     * the current dispatch began.
     */
    private long mStartTime = -1L;
    private final static Printer sPrinter = new Printer() {
        public void println(String x) {
            if (x != null) {
                if (x.charAt(0) == '>') {
                    MainLooperMonitor.getInstance().onDispatchStart(x);
                } else if (x.charAt(0) == '<') {
                    MainLooperMonitor.getInstance().onDispatchEnd(x);
                }

                // The check against this keeps the printer from calling itself if it was saved as
                // the original.
                if (MainLooperMonitor.sOriginalPrinter != null && MainLooperMonitor.sOriginalPrinter != this) {
                    MainLooperMonitor.sOriginalPrinter.println(x);
                }

            }
        }
    };
    private final List<Printer> mStartPrinters = new ArrayList<Printer>();
    private final List<Printer> mEndPrinters = new ArrayList<Printer>();
    private boolean mStarted = false;

    private MainLooperMonitor() {
    }

    public static MainLooperMonitor getInstance() {
        if (sInstance == null) {
            synchronized(MainLooperMonitor.class) {
                if (sInstance == null) {
                    sInstance = new MainLooperMonitor();
                }
            }
        }

        return sInstance;
    }

    private static void dispatch(List<? extends Printer> printers, String x) {
        if (printers != null && !printers.isEmpty()) {
            try {
                int N = printers.size();

                for(int i = 0; i < N; ++i) {
                    Printer printer = printers.get(i);
                    // A null entry ends the loop, so printers after it are skipped; an exception
                    // from any printer also stops the rest and is only logged.
                    if (printer == null) {
                        break;
                    }

                    printer.println(x);
                }
            } catch (Throwable e) {
                com.obraren.sceneadsdk.base.utils.log.LogUtils.loge(null, e);
            }

        }
    }

    void onDispatchStart(String x) {
        // The shared blocked flag is cleared each time a new dispatch begins.
        LooperBlockState.setBlocked(false);
        this.mStartTime = SystemClock.uptimeMillis();

        try {
            dispatch(this.mStartPrinters, x);
        } catch (Exception e) {
            com.obraren.sceneadsdk.base.utils.log.LogUtils.loge(null, e);
        }

    }

    public boolean isBlocked() {
        // Example: a dispatch that starts at uptime 1000 counts as blocked from 6001 onward, until
        // its end line resets the start time.
        return this.mStartTime != -1L && SystemClock.uptimeMillis() - this.mStartTime > 5000L;
    }

    void onDispatchEnd(String x) {
        this.mStartTime = -1L;

        try {
            dispatch(this.mEndPrinters, x);
        } catch (Exception e) {
            com.obraren.sceneadsdk.base.utils.log.LogUtils.loge(null, e);
        }

}

}
