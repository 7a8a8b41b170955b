/*
 * Persists statistics records to a local repository and hands batches of them to a sender, doing
 * all database work on one handler thread. The package-private enqueue and request methods only
 * post messages; handleMessage installs a one-time guard on the Room invalidation tracker, then
 * runs the matching case in dispatchMessage. When a count check finds at least the requested
 * number of rows, the rows are read and deleted inside one transaction through call and passed to
 * StatsBatchSender. A database-lock failure reposts a copy of the message, with a retry counter
 * kept in a MessageEnvelope.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.cache.repository.Stat;
import com.obraren.sceneadsdk.statistics.cache.repository.StatRepository;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

final class StatCacheHandler implements Handler.Callback, Callable<List<Stat>> {
    private final Handler handler;

    /**
     * Message codes run from 101 to 104 in order; dispatchMessage switches on these values and
     * does nothing for any other what.
     */
    private final static int MSG_PREPARE_DB = 101;
    private final static int MSG_SAVE_BATCH = MSG_PREPARE_DB + 1;
    private final static int MSG_CHECK_COUNT = MSG_SAVE_BATCH + 1;
    private final static int MSG_SAVE_STAT = MSG_CHECK_COUNT + 1;

    private final StatusCallback listener;
    private final StatsBatchSender batcher;

    StatCacheHandler(StatsConfig config, StatusCallback listener1) {
        this.batcher = new StatsBatchSender(config);
        this.listener = listener1;

        this.handler = StatUtils.newHandler(StringCipher.decode(""), this);
    }

    /**
     * Set only after the wrapper is installed, so a null runnable or a reflection failure leaves
     * it false and the hook is tried again on the next message.
     */
    private volatile boolean hookInstalled = false;

    // Wraps the invalidation tracker's runnable so exceptions thrown inside it are logged instead of propagating.
    private void hookInvalidationTracker() {
        if (hookInstalled) {
            return;
        }

        try {
            InvalidationTracker invalidationTracker = StatRepository.getDatabase().getInvalidationTracker();
            Field field = invalidationTracker.getClass().getDeclaredField(StringCipher.decode(""));
            field.setAccessible(true);
            final Runnable original = (Runnable) field.get(invalidationTracker);
            if (original == null) {
                return;
            }

            field.set(invalidationTracker, new Runnable() {
                @Override
                public void run() {
                    try {
                        original.run();
                    } catch (Exception e) {
                        LogUtils.loge(StringCipher.decode(""), e);
                    }
                }
            });
            hookInstalled = true;
        } catch (Exception e) {
            LogUtils.loge(StringCipher.decode(""), e);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message == null) {
            return false;
        }
        // Runs before every dispatch, but does work only until the hook succeeds.
        hookInvalidationTracker();
        try {
            dispatchMessage(message);
        } catch (SQLiteDatabaseLockedException e) {
            // Message.obtain copies the message because the Looper recycles the one being handled
            // after this returns; the copy shares the same obj, so an envelope and its count carry
            // over.
            retryMessage(Message.obtain(message), e);
        }
        // Returning false lets the Handler's own handleMessage also run, per the Handler.Callback
        // contract.
        return false;
    }

    /**
     * Holds the retry count and the message's original obj once a message has been reposted after
     * a lock; each dispatch case unwraps it.
     */
    static private class MessageEnvelope {
        int retries;
        Object payload;
    }

    private void dispatchMessage(Message message) {
        Object payload = message.obj;

        switch (message.what) {
            case MSG_PREPARE_DB:
                StatRepository.getInstance().prepare();
                StatRepository.getInstance().flush();
                StatUtils.logError(StringCipher.decode(""));
                break;
            case MSG_SAVE_BATCH:
                JSONObject obj;
                if (payload instanceof MessageEnvelope) {
                    obj = (JSONObject) ((MessageEnvelope) payload).payload;
                } else {
                    obj = (JSONObject) payload;
                }
                // A null or empty parsed list writes nothing.
                List list = StatUtils.parseStringList(obj);
                if (list != null && !list.isEmpty()) {
                    StatRepository.getInstance().insertAll(list);
                    StatUtils.logError(StringCipher.decode("") + list);
                }
                break;
            case MSG_CHECK_COUNT:
                StatUtils.logError(StringCipher.decode(""));

                int limit;
                if (payload instanceof MessageEnvelope) {
                    limit = ((Integer) ((MessageEnvelope) payload).payload).intValue();
                } else {
                    limit = ((Integer) payload).intValue();
                }

                // If counting fails, count stays 0, so no status is reported and nothing is sent.
                int count = 0;
                try {
                    count = StatRepository.getInstance().count();
                } catch (Exception e) {
                    LogUtils.loge(StringCipher.decode(""), e);
                }
                if (listener != null && count != 0) {
                    listener.onStatus(2);
                }
                // With limit 50, a count of 30 waits and a count of 50 sends; requestFlush passes
                // 0, so any non-zero count sends.
                if (count != 0 && count >= limit) {
                    // runInTransaction calls call(), so reading and deleting the rows happen in
                    // one transaction before they are submitted.
                    List<Stat> statsToSend = StatRepository.getDatabase()
                            .runInTransaction(this);
                    batcher.submitStats(statsToSend);
                    StatUtils.logError(StringCipher.decode("") + statsToSend);
                }
                break;
            case MSG_SAVE_STAT:
                Stat stat;
                if (payload instanceof MessageEnvelope) {
                    stat = (Stat) ((MessageEnvelope) payload).payload;
                } else {
                    stat = (Stat) payload;
                }
                StatRepository.getInstance().insert(stat);
                StatUtils.logError(StringCipher.decode("") + stat);
                break;
        }
    }

    // First lock reposts the message wrapped in an envelope after 3 s; the second ends a transaction still open and reposts after 5 s; a third throws.
    private void retryMessage(Message message, SQLiteDatabaseLockedException exception) {
        Object payload = message.obj;
        if (payload instanceof MessageEnvelope) {
            MessageEnvelope m = (MessageEnvelope) payload;
            if (m.retries != 1) {
                throw exception;
            }
            m.retries++;
            if (StatRepository.getDatabase().inTransaction()) {
                StatRepository.getDatabase().endTransaction();
            }
            LogUtils.logd(StringCipher.decode(""), StringCipher.decode(""));
            handler.sendMessageDelayed(message, 5000);
        } else {
            MessageEnvelope m = new MessageEnvelope();
            m.retries = 1;
            m.payload = payload;
            // Only the copy's obj is replaced; its what and target handler are kept, so the same
            // case runs again.
            message.obj = m;
            LogUtils.logd(StringCipher.decode(""), StringCipher.decode(""));
            handler.sendMessageDelayed(message, 3000);
        }
    }

    void enqueueJson(JSONObject json) {
        JSONObject object = NetSeverUtils.parseParamJsonObject(json);
        // The parsed object becomes the payload that the save-batch case turns into a list of
        // records.
        Message msg = handler.obtainMessage(MSG_SAVE_BATCH, object);
        handler.sendMessage(msg);
    }

    void requestFlush() {
        requestCheck(0);
    }

    void requestPrepare() {
        Message msg = handler.obtainMessage(MSG_PREPARE_DB);
        handler.sendMessage(msg);
    }

    void enqueueStat(String key, JSONObject json) {
        Stat stat = StatUtils.createStat(key, json);
        Message msg = handler.obtainMessage(MSG_SAVE_STAT, stat);
        handler.sendMessage(msg);
    }

    void requestCheck(int limit) {
        // limit is boxed to an Integer as obj, which the count-check case unboxes.
        Message msg = handler.obtainMessage(MSG_CHECK_COUNT, limit);
        handler.sendMessage(msg);
    }

    @Override
    public List<Stat> call() throws Exception {
        StatRepository.getInstance().flush();

        List<Stat> stats;
        // A failed load yields an empty list, which returns before any delete, so no rows are
        // removed and an empty list is submitted.
        try {
            stats = StatRepository.getInstance().loadAll();
        } catch (Exception e) {
            stats = new ArrayList<>();
            LogUtils.loge(StringCipher.decode(""), e);
        }

        List<String> ids = new ArrayList<>();
        if (stats.isEmpty()) {
            return stats;
        }
        for (Stat stat : stats) {
            ids.add(stat.sessionId);
        }
        StatRepository.getInstance().deleteBySessionIds(ids);
        return stats;
    }

}
