/*
 * Batches tracked events into a StatCacheHandler and flushes it through a single delayed Handler
 * post 15 seconds after scheduling. track enqueues, checks the queue against 20 and schedules a
 * flush unless one is already pending; run clears that flag and flushes.
 */
package unnamed;

import android.os.Handler;

import com.zensaza.app.StringCipher;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class EventBatcher implements EventTracker, Runnable, StatusCallback {

  private static final int BATCH_LIMIT = 20;

  private static final long FLUSH_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(15);

  private final StatCacheHandler queue;

  private Handler handler;

  private volatile boolean scheduled;

  /**
   * Prepares the queue, checks it with a limit of 1, and schedules the first delayed flush.
   */
  public EventBatcher(StatsConfig config) {
    this.queue = new StatCacheHandler(config, this);
    this.handler = StatUtils.newHandler(StringCipher.decode(""));
    queue.requestPrepare();
    queue.requestCheck(1);
    onStatus(1);
  }

  @Override
  public void flush() {
    queue.requestFlush();
  }

  @Override
  public void run() {
    scheduled = false;
    queue.requestFlush();
  }

  @Override
  public void track(String eventName, JSONObject payload) {
    queue.enqueueStat(eventName, payload);
    queue.requestCheck(BATCH_LIMIT);
    onStatus(3);
  }

  @Override
  public void onStatus(int trigger) {
    StatUtils.logError(StringCipher.decode("") + trigger);
    // scheduled allows at most one pending post. Only run resets it, and cancelFlush leaves it
    // true, so no later post is made after cancelling.
    if (scheduled) {
      return;
    }
    scheduled = true;
    StatUtils.logError(StringCipher.decode("") + trigger);
    handler.postDelayed(this, FLUSH_DELAY_MILLIS);
  }

  public void cancelFlush() {
    if (scheduled && handler != null) {
      handler.removeCallbacks(this);
      handler = null;
    }
  }

  public void enqueue(JSONObject payload) {
    queue.enqueueJson(payload);
  }
}
