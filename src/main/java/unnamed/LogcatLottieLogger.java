/*
 * Sends Lottie log calls to logcat under the tag "LOTTIE". Debug and error output is written, both
 * at debug level, only while L.DBG is set. Warnings are always written, but each distinct message
 * text only once.
 */
package unnamed;

import android.util.Log;

import com.airbnb.lottie.L;
import unnamed.LottieLogger;

import java.util.HashSet;
import java.util.Set;

/**
 * Logs Lottie messages to logcat; each warning is logged only once.
 */
public class LogcatLottieLogger implements LottieLogger {
  /**
   * Static, so the warned texts are shared by all instances, kept for the process lifetime, and
   * never removed.
   */
  private static final Set<String> reportedMessages = new HashSet<>();

  @Override public void debug(String message) {
    debug(message, null);
  }

  @Override public void error(String message, Throwable exception) {
    if (L.DBG) {
      Log.d("LOTTIE", message, exception);
    }
  }

  @Override public void warning(String message) {
    warning(message, null);
  }

  @Override public void warning(String message, Throwable exception) {
    // The key is the message text alone, so a repeat with a different exception is still
    // suppressed.
    if (reportedMessages.contains(message)) {
      return;
    }
    Log.w("LOTTIE", message, exception);
    reportedMessages.add(message);
  }

  @Override public void debug(String message, Throwable exception) {
    if (L.DBG) {
      Log.d("LOTTIE", message, exception);
    }
  }
}
