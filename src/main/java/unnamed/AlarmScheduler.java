/*
 * Schedules one-shot and repeating alarms that come back as broadcasts to a receiver registered
 * for a single action, then hands each firing to a per-id Callback2. The scheduling methods build
 * a broadcast PendingIntent keyed by the id, set it on AlarmManager and record an AlarmTask in the
 * alarms map. The receiver looks the id up in that map, drops one-shot tasks, re-arms repeating
 * ones on KitKat and later, and then calls the callback. The map is the shared state: an id is
 * delivered only while its task is present, and cancel removes it.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.zensaza.app.StringCipher;

public class AlarmScheduler {
    /**
     * Name of the Intent extra that carries the alarm id in every scheduled broadcast.
     */
    private static final String extraKey = StringCipher.decode("");
    public static final int INVALID_ID = -1;

    private AlarmManager alarmManager = null;
    private AlarmReceiver receiver = null;
    /**
     * Tasks keyed by alarm id; scheduling the same id again replaces the entry, and the receiver
     * ignores ids not found here.
     */
    private SparseArray<AlarmTask> alarms = new SparseArray<AlarmTask>();
    private Context context = null;
    private String action;

    /**
     * Registers the receiver at once, so alarms scheduled afterwards are delivered to this
     * instance.
     */
    public AlarmScheduler(Context context, String action) {
        this.context = context;
        alarmManager = (AlarmManager) context.getSystemService(StringCipher.decode(""));
        receiver = new AlarmReceiver();
        this.action = action;
        registerReceiver();
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        context.registerReceiver(receiver, filter);
    }

    /**
     * 取消alarm
     */
    public void cancel(int id) {
        // Does nothing for ids not in alarms; removing the task also makes the receiver drop a
        // broadcast for this id that is already on its way.
        AlarmTask task = alarms.get(id);
        if (task != null) {
            alarmManager.cancel(task.pendingIntent);
            alarms.remove(id);
        }
    }

    public void cancelAll() {
        // Cancels each alarm with AlarmManager but leaves the entries in alarms, so isScheduled
        // still returns true for them.
        for (int i = 0; i < alarms.size(); i++) {
            AlarmTask task = alarms.valueAt(i);
            alarmManager.cancel(task.pendingIntent);
        }
    }

    /**
     * 安排一个重复执行的工作
     *
     * @param id             该工作的id
     * @param triggerDeltaMs 该工作首次触发前的延迟
     * @param intervalMs     工作执行的间隔
     * @param mutable        记录在任务中的标志，true 为 0，false 为 1
     * @param callback       工作
     */
    public void scheduleRepeating(int id, long triggerDeltaMs, long intervalMs,
                                  boolean mutable, Callback2 callback) {
        // A null callback fails before any alarm is set; any later exception is only printed, and
        // then no task is recorded.
        if (callback == null) {
            throw new IllegalArgumentException(StringCipher.decode(""));
        }
        try {
            Intent intent = new Intent(action);
            intent.putExtra(extraKey, id);

            int flag = PendingIntent.FLAG_UPDATE_CURRENT;
            PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, flag);
            // Request code id with FLAG_UPDATE_CURRENT means scheduling the same id again yields a
            // matching PendingIntent with refreshed extras, and AlarmManager replaces the earlier
            // alarm for it.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, flag);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, id, intent, flag);

            // Wall-clock time, matching the RTC alarm types; for example triggerDeltaMs 5000 fires
            // about five seconds from now.
            long triggerAtTime = System.currentTimeMillis() + triggerDeltaMs;
            // 0 is AlarmManager.RTC_WAKEUP and 1 is RTC; for repeating work this value is only
            // stored in the task, and the calls below pass 0.
            int mflag = mutable ? 0 : 1;

            // M 及以上设置单次精确闹钟，触发后由接收器重新设置
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(0, triggerAtTime, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The third argument of setWindow is a window length, so the first delivery may
                // come anywhere from triggerAtTime to triggerAtTime + intervalMs; with delta 5000
                // and interval 60000 that is 5 s to 65 s from now.
                alarmManager.setWindow(0, triggerAtTime, intervalMs, pendingIntent);
            } else {
                // Below KitKat the system repeats the alarm itself, and the receiver does not
                // re-arm it.
                alarmManager.setRepeating(0, triggerAtTime, intervalMs, pendingIntent);
            }

            // Recorded only after the alarm call returns, with repeating true so the receiver
            // re-arms it.
            alarms.put(id,
                    new AlarmTask(pendingIntent, callback, true, mflag, intervalMs));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * @param id             该工作的id
     * @param triggerDeltaMs 该工作被触发前的延迟
     * @param mutable        为 true 时使用闹钟类型 0，否则使用类型 1
     * @param callback       工作
     */
    public void scheduleOnce(int id, long triggerDeltaMs,
                             boolean mutable, Callback2 callback) {
        if (callback == null) {
            throw new IllegalArgumentException(StringCipher.decode(""));
        }
        try {
            Intent intent = new Intent(action);
            intent.putExtra(extraKey, id);

            int flag = PendingIntent.FLAG_UPDATE_CURRENT;

            PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, flag);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, flag);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, id, intent, flag);

            long triggerAtTime = System.currentTimeMillis() + triggerDeltaMs;
            int mflag = mutable ? 0 : 1;

            // Here mflag chooses the alarm type, so mutable true wakes the device and false waits
            // until it is awake.
            alarmManager.set(mflag, triggerAtTime, pendingIntent);

            // repeating false makes the receiver remove the task when it fires; flags and interval
            // are stored as 0.
            alarms.put(id,
                    new AlarmTask(pendingIntent, callback, false, 0, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True from a successful schedule call until cancel or a one-shot delivery removes the task,
     * and still true after cancelAll.
     */
    public boolean isScheduled(int id) {
        AlarmTask task = alarms.get(id);
        return task != null;
    }

    public interface Callback2 {
        void onAlarm(int id);
    }

    private class AlarmTask {
        PendingIntent pendingIntent;
        Callback2 callback;
        boolean repeating;
        int flags;
        long intervalMillis;

        AlarmTask(PendingIntent pendingIntent, Callback2 callback,
                  boolean repeating, int flags, long intervalMillis) {
            this.pendingIntent = pendingIntent;
            this.callback = callback;
            this.repeating = repeating;
            this.flags = flags;
            this.intervalMillis = intervalMillis;
        }
    }

    private class AlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context,intent);
            String action = intent.getAction();
            // Broadcasts for any other action are ignored.
            if (AlarmScheduler.this.action.equals(action)) {
                int id = intent.getIntExtra(StringCipher.decode(""), INVALID_ID);
                AlarmTask task = alarms.get(id);
                // Ids that were cancelled, never scheduled, or that arrive as the default
                // INVALID_ID end here.
                if (task == null){
                    return;
                }
                if (!task.repeating) {
                    // Removed before the callback runs, so the callback can schedule the same id
                    // again without its new task being dropped.
                    alarms.remove(id);
                } else {
                    try{
                        // Re-arms from the current time, so each firing sets the next one interval
                        // later; any failure is swallowed so the callback still runs.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            alarmManager.setExactAndAllowWhileIdle(0, System.currentTimeMillis() + task.intervalMillis, task.pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            alarmManager.setWindow(0, System.currentTimeMillis() + task.intervalMillis, task.intervalMillis, task.pendingIntent);
                        }
                    }catch (Throwable e){}
                }
                task.callback.onAlarm(id);
            }
        }
    }
}
