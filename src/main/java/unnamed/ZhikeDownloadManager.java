/*
 * Keeps one app-wide manager that starts, tracks and installs ad app downloads and mirrors their
 * progress in notifications. installOrLaunch stores a ZhikeDownloadBean in downloadBeans and
 * registers the download listener and the pause-button receiver once. It then launches an
 * installed app, starts a download, or opens the installer for a ready file. Listener callbacks
 * look up the bean by the key they receive, redraw or cancel its notification and report through
 * reportClick, reportEvent and the install reminder. downloadBatch queues several ads and
 * downloads them one at a time through a chained finish listener.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.ZhikeAdData;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download.ZhikeDownloadBean;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download.ZhikeDownloadHelper;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download.ZhikeDownloadTracker;
import com.obraren.sceneadsdk.adcore.installReminder.InstallReminderManager;
import com.obraren.sceneadsdk.adcore.installReminder.data.InstallAppData;
import com.obraren.sceneadsdk.adcore.utils.common.FileSizeUtils;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载管理者
 */
public class ZhikeDownloadManager {
    /**
     * Set once by getInstance; volatile so the unlocked first null check sees a fully built
     * manager.
     */
    private static volatile ZhikeDownloadManager instance;
    /**
     * Keys whose downloads may show a notification. Only addDownloadTask with notice true adds to
     * it, and showNotification does nothing for any other key. It is read and written under the
     * downloadBeans lock.
     */
    private Set<String> notifyIds = new HashSet<>();

    /**
     * Action and extra name that createPendingIntent puts on the pause-button intent;
     * registerReceiver filters on the same action.
     */
    private static final String broadcastAction = StringCipher.decode("");
    private static final String extraKey = StringCipher.decode("");

    private final Context appContext;
    /**
     * Set by registerReceiver once the listener and receiver are attached, so repeated
     * installOrLaunch calls attach them only once.
     */
    private volatile boolean registered;
    /**
     * Beans keyed by the first argument of addDownloadTask, which installOrLaunch fills with the
     * download URL. Listener callbacks, showNotification and cancelNotification look beans up by
     * the key they are given, and the map also serves as the lock for notification updates.
     */
    private final Map<String, ZhikeDownloadBean> downloadBeans = new HashMap<>();

    /**
     * Attached to the shared downloader in registerReceiver. Each callback changes the
     * notification for its key, and it reports only when a bean is stored under that key.
     */
    private StrategyLogger downloadListener = new StrategyLogger() {
        // Removes the notification first, then reports a click and hands the package and expected
        // file path to InstallReminderManager.scan. It reports an event only when that path names
        // an existing regular file.
        @Override
        public void logDebug(String url) {
            cancelNotification(url);
            ZhikeDownloadBean bean = downloadBeans.get(url);
            if (bean != null) {
                reportClick(StringCipher.decode(""), bean.getPackageName());
                InstallAppData installAppData = new InstallAppData();
                installAppData.setAdSource(StringCipher.decode(""));
                installAppData.setPackageName(bean.getPackageName());
                installAppData.setFilePath(ZhikeDownloadHelper.getFilePath(bean.getDownloadUrl()));
                InstallReminderManager.getInstance().scan(installAppData);
                File file = new File(ZhikeDownloadHelper.getFilePath(bean.getDownloadUrl()));
                // appContext is final and set in the constructor, so the file test decides: a
                // missing path or a directory skips reportEvent.
                if (appContext != null && file.exists() && file.isFile()) {
                    reportEvent(StringCipher.decode(""), bean.getPackageName());
                }
            }
        }

        // Clears the notification and reports a click, without the install steps that logDebug
        // takes.
        @Override
        public void logInfo(String url) {
            cancelNotification(url);
            ZhikeDownloadBean bean = downloadBeans.get(url);
            if (bean != null) {
                reportClick(StringCipher.decode(""), bean.getPackageName());
            }
        }

        // Redraws the notification rather than clearing it, so the bar keeps showing the task's
        // bytes and state; logError does the same.
        @Override
        public void logWarning(String url) {
            showNotification(url);
            ZhikeDownloadBean bean = downloadBeans.get(url);
            if (bean != null) {
                reportClick(StringCipher.decode(""), bean.getPackageName());
            }
        }

        @Override
        public void logError(String url) {
            showNotification(url);
            ZhikeDownloadBean bean = downloadBeans.get(url);
            if (bean != null) {
                reportClick(StringCipher.decode(""), bean.getPackageName());
            }
        }

        // progress and bytes are not used here, because showNotification reads fresh numbers from
        // ZhikeDownloadHelper.
        @Override
        public void logEvent(String url, int progress, long bytes) {

            synchronized (downloadBeans) {
                ZhikeDownloadBean list = downloadBeans.get(url);
                if (list == null) {
                    return;
                }
                // refresh the notification at most once per second
                if (System.currentTimeMillis() - list.getLastUpdateTime() > 1000) {
                    showNotification(url);
                    // The stamp is taken after drawing, so with events 600 ms and 1200 ms after a
                    // draw, only the 1200 ms one redraws.
                    list.setLastUpdateTime(System.currentTimeMillis());
                }
            }
        }
    };

    /**
     * Keeps only the application context, so the singleton never holds an Activity.
     */
    private ZhikeDownloadManager(Context context) {
        appContext = context.getApplicationContext();

    }

    /**
     * Captured once when the manager is built and passed to setWhen, so every notification shows
     * this same time rather than its own download's start.
     */
    private long startTime = System.currentTimeMillis();
    /**
     * Builds the pause button's broadcast, with the key in the extraKey extra and the app's
     * package name as category to match the filter in registerReceiver. The request code is the
     * notification id shifted right by two: id 100 gives 25, and ids 100 to 103 all give 25.
     * 134217728 is PendingIntent.FLAG_UPDATE_CURRENT, so a matching pending intent is kept but
     * takes the new extras. The PushAutoTrackHelper calls let the analytics SDK observe it.
     */
    private PendingIntent createPendingIntent(String packageName) {
        Intent intent = new Intent();
        intent.putExtra(extraKey, packageName);
        intent.setAction(broadcastAction);
        intent.addCategory(appContext.getPackageName());
        int requestCode = ZhikeDownloadHelper.getNotificationId(packageName) >> 2;

        PushAutoTrackHelper.hookIntentGetBroadcast(appContext, requestCode, intent, 134217728);
        PendingIntent broadcast = PendingIntent.getBroadcast(appContext, requestCode, intent, 134217728);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(broadcast, appContext, requestCode, intent, 134217728);
        return broadcast;
    }

    /**
     * Double-checked locking: the context is used only by the first call, and later calls return
     * the existing manager whatever context they pass.
     */
    public static ZhikeDownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ZhikeDownloadManager.class) {
                if (instance == null) {
                    instance = new ZhikeDownloadManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * A key already in downloadBeans returns early, so a repeat call neither replaces the bean,
     * nor adds it to notifyIds, nor tracks it again. The tracker call runs outside the lock.
     */
    private void addDownloadTask(String adPackageName, String packageName, String appName, boolean notice) {
        synchronized (downloadBeans) {
            if (downloadBeans.containsKey(adPackageName)) {
                return;
            }
            downloadBeans.put(adPackageName, new ZhikeDownloadBean(adPackageName, packageName, appName));
            if (notice) {
                notifyIds.add(adPackageName);
            }
        }
        ZhikeDownloadTracker.getInstance().track(appName);
    }

    /**
     * Uses the same id formula as showNotification, so the notification removed is the one drawn
     * for that key. Any exception is printed and swallowed.
     */
    private void cancelNotification(String packageName) {
        try {
            NotificationManager manager = (NotificationManager) appContext.getSystemService(StringCipher.decode(""));
            int notifyId = ZhikeDownloadHelper.getNotificationId(packageName);
            manager.cancel(notifyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws or replaces the notification for one key under the downloadBeans lock, so it cannot
     * interleave with logEvent's throttle check or with bean insertion. It returns silently when
     * the key is not in notifyIds or has no bean, and any exception while building or posting is
     * printed and dropped.
     */
    private void showNotification(String packageName) {
        synchronized (downloadBeans) {

            NotificationManager manager = null;
            if (notifyIds.contains(packageName)) {
                ZhikeDownloadBean downloadBean = downloadBeans.get(packageName);
                if (downloadBean == null) {
                    return;
                }
                try {
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, StringCipher.decode(""));

                    RemoteViews views = new RemoteViews(appContext.getPackageName(), R.layout.sceneadsdk_zhike_download_notification_layout);
                    // setAutoCancel is called twice and the later true takes effect, so tapping
                    // dismisses the notification; setOngoing(false) lets the user swipe it away.
                    builder.setAutoCancel(false)
                            .setCustomContentView(views)
                            .setWhen(startTime)
                            .setOngoing(false)
                            .setAutoCancel(true)
                            .setChannelId(StringCipher.decode(""))
                            // Set the small icon to show in the notification bar
                            .setSmallIcon(android.R.drawable.stat_sys_download);

                    views.setTextViewText(R.id.download_name, downloadBean.getAppName());

                    // Sizes are read from ZhikeDownloadHelper at draw time, so the text shows the
                    // latest state rather than a callback's arguments.
                    long total = ZhikeDownloadHelper.getTotalBytes(packageName);
                    long value = ZhikeDownloadHelper.getDownloadedBytes(packageName);
                    views.setTextViewText(R.id.download_size_info, String.format(StringCipher.decode(""),
                            FileSizeUtils.formatSize(value, 1),
                            FileSizeUtils.formatSize(total, 1)));

                    int progress = ZhikeDownloadHelper.getProgress(packageName);
                    // Determinate bar with max 100, so progress is read as a percentage: 37 fills
                    // 37 of 100.
                    views.setProgressBar(R.id.download_notification_progressbar, 100, progress, false);
                    int status = ZhikeDownloadHelper.getStatus(packageName);
                    String pauseText = StringCipher.decode("");
                    String pauseTips = StringCipher.decode("");
                    // Status -2 is the value the receiver treats as paused. Only then are the
                    // other label and tip used; otherwise the values set just above remain.
                    if (status == -2) {
                        pauseText = StringCipher.decode("");
                        pauseTips = StringCipher.decode("");
                    }
                    views.setTextViewText(R.id.download_state, pauseTips);
                    views.setTextViewText(R.id.pause_btn, pauseText);

                    // Each redraw attaches a fresh pending intent; with FLAG_UPDATE_CURRENT this
                    // updates the extras of any existing one that shares the request code.
                    views.setOnClickPendingIntent(R.id.pause_btn, createPendingIntent(packageName));


                    Notification notification = builder.build();
                    manager = (NotificationManager) appContext.getSystemService(StringCipher.decode(""));
                    // Channels exist only from API 26. Calling createNotificationChannel before
                    // every notify is allowed, since re-creating an existing channel id does not
                    // reset its importance.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel channel = new NotificationChannel(StringCipher.decode(""), StringCipher.decode(""), NotificationManager.IMPORTANCE_LOW);
                        channel.enableVibration(false);
                        manager.createNotificationChannel(channel);
                    }
                    // The id comes from the key, so each key has one notification that later calls
                    // replace and cancelNotification removes.
                    int notifyId = ZhikeDownloadHelper.getNotificationId(packageName);
                    manager.notify(notifyId, notification);
                    PushAutoTrackHelper.onNotify(manager, notifyId, notification);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Attaches downloadListener and registers the receiver once. The filter needs both the action
     * and the package-name category that createPendingIntent sets, so only this app's pause
     * intents arrive.
     */
    private void registerReceiver() {
        if (!registered) {
            ZhikeDownloadHelper.getDownloader(appContext).addListener(downloadListener);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(broadcastAction);
            intentFilter.addCategory(appContext.getPackageName());
            appContext.registerReceiver(receiver, intentFilter);
            registered = true;
        }
    }


    /**
     * Handles pause-button taps: an intent without an action, or with an empty or missing package
     * extra, does nothing. When the key's status is -2, the download is started again through
     * startDownload with null name and package. Otherwise the task is cancelled and the
     * notification redrawn to show the new state.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent == null ? null : intent.getAction();
            if (action == null) {
                return;
            }
            if (action.equals(StringCipher.decode(""))) {
                String packageName = intent.getStringExtra(StringCipher.decode(""));
                if (!TextUtils.isEmpty(packageName)) {
                    int state = ZhikeDownloadHelper.getStatus(packageName);
                    boolean isPaused = state == -2;
                    if (isPaused) {
                        startDownload(packageName, null, null);
                    } else {
                        ZhikeDownloadHelper.getDownloader(context).cancelTask(packageName);
                        showNotification(packageName);
                    }
                }
            }
        }
    };

    /**
     * Ad plans by package name. ConcurrentHashMap rejects null keys and values, so putAdPlan and
     * tryOpenAdPlan throw NullPointerException for a null package name.
     */
    private Map<String, AdPlanDto> adPlans = new ConcurrentHashMap<>();

    public void putAdPlan(String packageName, AdPlanDto adPlanDto) {
        adPlans.put(packageName, adPlanDto);
    }

    /**
     * installOrLaunch takes url, appName, packageName in that order, and notice is false, so
     * downloads started here never get a notification.
     */
    public void startDownload(String url, String packageName, String appName) {
        installOrLaunch(url, appName, packageName, false);
    }

    /**
     * Returns true and reports an event only when putAdPlan stored a plan for this name; it opens
     * nothing itself.
     */
    public boolean tryOpenAdPlan(String packageName) {
        AdPlanDto adPlanDto = adPlans.get(packageName);
        if (adPlanDto == null) {
            return false;
        }
        reportEvent(StringCipher.decode(""), packageName);
        return true;
    }

    public void reportEvent(String s, String url) {

    }

    public void reportClick(String s, String url) {

    }

    /**
     * Sends a custom analytics event under the ad's plan id, type and position, with the event
     * type and package name as properties. Any exception, including a null adData, is swallowed,
     * so tracking never interrupts a download.
     */
    public void reportTrack(String eventType, ZhikeAdData adData) {
        try {
            Map<String, Object> props = new HashMap<>();
            props.put(StringCipher.decode(""), eventType);
            props.put(StringCipher.decode(""), adData.getPackageName());
            AdEventTracker.getInstance(appContext).trackCustom(String.valueOf(adData.getPlanId()),
                    adData.getAdType(),
                    adData.getPosition(),
                    props);
        } catch (Exception e) {

        }
    }

    /**
     * Registers the task and the listener first, so callbacks from a download started below find
     * the bean. Then one of three cases runs: an installed app is launched and a click reported; a
     * file that is not ready starts or restarts the download and shows a toast; a ready file opens
     * the system installer, reports an event and queues an install reminder scan.
     */
    public void installOrLaunch(String url, String appName, String packageName, boolean notice) {
        LogUtils.logi(null, StringCipher.decode("") + packageName +
                StringCipher.decode("") + url);
        addDownloadTask(url, packageName, appName, notice);
        registerReceiver();
        if (AppUtils.isAppInstall(appContext, packageName)) {
            AppUtils.launchApp(appContext, packageName);
            reportClick(StringCipher.decode(""), packageName);
        } else {
            if (!ZhikeDownloadHelper.isFileReady(url)) {
                ZhikeDownloadHelper.getDownloader(appContext).restartTask(url, appName, false);

                ToastUtils.makeText(appContext, StringCipher.decode(""), Toast.LENGTH_SHORT).show();
            } else {
                File file = new File(ZhikeDownloadHelper.getFilePath(url));
                AppUtils.gotoInstall(appContext, file);
                reportEvent(StringCipher.decode(""), packageName);
                InstallAppData installAppData = new InstallAppData();
                installAppData.setAdSource(StringCipher.decode(""));
                installAppData.setPackageName(packageName);
                installAppData.setFilePath(ZhikeDownloadHelper.getFilePath(url));
                InstallReminderManager.getInstance().scan(installAppData);
            }
        }
    }

    /**
     * Picks up to size items from dataList in order, skipping any whose URL already has a bean,
     * whose app is installed or whose file is ready. For example, with size 2 and five items where
     * the second is installed, the first and third are picked. A size of 0 or less selects nothing
     * and returns after logging.
     */
    public void downloadBatch(List<ZhikeAdData> dataList, int size) {
        List<ZhikeAdData> dataList1 = new ArrayList<>();
        StringBuilder log = new StringBuilder();
        StringBuilder logLoad = new StringBuilder();
        for (ZhikeAdData data : dataList) {
            log.append(StringCipher.decode(""))
                    .append(data.getPackageName()).append(StringCipher.decode(""));
            // The size test comes first, so once the quota is full every later item goes straight
            // to the else branch and is logged as skipped. The containsKey check is made without
            // the downloadBeans lock.
            if (dataList1.size() < size && !downloadBeans.containsKey(data.getDownloadUrl()) &&
                    !AppUtils.isAppInstall(appContext, data.getPackageName())
                    && !ZhikeDownloadHelper.isFileReady(data.getDownloadUrl())) {
                dataList1.add(data);
                logLoad.append(StringCipher.decode(""))
                        .append(data.getPackageName()).append(StringCipher.decode(""))
                        .append(data.getDownloadUrl()).append(StringCipher.decode(""));
            } else {
                // 未下载
                LogUtils.logw(null, StringCipher.decode("") + data.getPackageName());
            }
        }
        LogUtils.logw(null, StringCipher.decode("") + size
                + StringCipher.decode("") + log.toString());
        if (dataList1.size() == 0) {
            LogUtils.logw(null, StringCipher.decode(""));
            return;
        }
        LogUtils.logi(null, StringCipher.decode("") + dataList1.size()
                + StringCipher.decode("") + logLoad.toString());

        // downloads the selected items one after another
        BaseDownloadTask.FinishListener listener2 = new BaseDownloadTask.FinishListener() {
            // Position in dataList1 of the task now finishing. It only moves forward, which
            // matches because one task runs at a time and each finish refers to the item started
            // last.
            private  int index = 0;

            // Makes the two calls on t with this and null first. It then logs at error level when
            // t.Ꮬ(999) is non-null and at info level otherwise, reporting one track event for the
            // finished item either way.
            @Override
            public void over(BaseDownloadTask t) {
                t.Ђ(this);
                t.ⶮ(null);
                if (t.Ꮬ(999) != null) {
                    LogUtils.loge(null, StringCipher.decode("") + index
                            + StringCipher.decode("") + t.getTag() + StringCipher.decode("")
                            + t.getPath());
                    ZhikeAdData adData = dataList1.get(index);
                    reportTrack(StringCipher.decode(""), adData);
                } else {
                    LogUtils.logi(null, StringCipher.decode("") + index
                            + StringCipher.decode("") + t.getTag() + StringCipher.decode("")
                            + t.getPath());
                    ZhikeAdData adData = dataList1.get(index);
                    reportTrack(StringCipher.decode(""), adData);
                }
                // Advancing here lets the next download start with this same listener, so the
                // batch runs in order; after the last item only a summary log is written.
                index++;
                if (index < dataList1.size()) {
                    // 下载下一个
                    ZhikeAdData adData = dataList1.get(index);
                    LogUtils.logi(null, StringCipher.decode("") + index
                            + StringCipher.decode("") + adData.getPackageName()
                            + StringCipher.decode("") + adData.getDownloadUrl());
                    reportTrack(StringCipher.decode(""), adData);
                    ZhikeDownloadHelper.getDownloader(appContext)
                            .download(adData.getDownloadUrl(), adData.getPackageName(),
                                    this);
                } else {
                   LogUtils.logi(null, StringCipher.decode("") + index + StringCipher.decode(""));
                }
            }
        };
        // dataList1 is non-empty here, so the first item is started directly and the rest follow
        // from the listener's over callback.
        ZhikeAdData adData = dataList1.get(0);
        LogUtils.logi(null, StringCipher.decode("") + adData.getPackageName()
                + StringCipher.decode("") + adData.getDownloadUrl());
        ZhikeDownloadHelper.getDownloader(appContext)
                .download(adData.getDownloadUrl(), adData.getPackageName(), listener2);
    }
}
