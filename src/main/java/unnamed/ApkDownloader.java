/*
 * Queues downloads through the system DownloadManager on a background thread, then passes each
 * finished file to AppUtils.gotoInstall and can launch the installed package afterwards. A lazily
 * created singleton registers two broadcast receivers when it is constructed: one reacts to
 * completed downloads, the other to package broadcasts. Two synchronized lists share the state:
 * keys whose download is still pending, and keys waiting to be launched. When both lists are
 * empty, the singleton unregisters its receivers and clears itself, so the next getInstance builds
 * and registers a fresh one.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.sceneadsdk.base.common.IConstants;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;
import com.zensaza.app.StringCipher;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ApkDownloader {
    private DownloadManager downloadManager;
    private Context appContext;
    /**
     * Keys of downloads that were enqueued but not yet reported complete; the download receiver
     * removes them.
     */
    private List<String> activeDownloads;
    /**
     * Maps the id returned by enqueue to the caller's key, because the completion broadcast
     * carries only the id.
     */
    private ConcurrentHashMap<Long, String> downloadNames;
    /**
     * Keys, compared against package names by the package receiver, whose app is launched when a
     * matching package broadcast arrives.
     */
    private List<String> launchAfterInstall;
    private BroadcastReceiver downloadReceiver;
    private BroadcastReceiver packageReceiver;
    /**
     * Volatile so that the unlocked first check in getInstance sees a fully published instance.
     */
    private static volatile ApkDownloader instance;

    private ApkDownloader(Context context) {
        // The application context is kept, so the singleton does not hold a caller's Activity;
        // both receivers are registered on it.
        this.appContext = context.getApplicationContext();
        this.activeDownloads = Collections.synchronizedList(new ArrayList<>());
        this.launchAfterInstall = Collections.synchronizedList(new ArrayList<>());
        this.downloadNames = new ConcurrentHashMap<>();
        this.registerReceivers();
    }

    private void registerReceivers() {
        this.packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringCipher.decode(""))) {
                    // The package name is the part of the data URI after its scheme.
                    String packageName = intent.getData().getSchemeSpecificPart();
                    // Only keys added with autoInstall are launched; the key is then removed so a
                    // later broadcast does not launch it again, and teardown may follow.
                    if (launchAfterInstall.contains(packageName)) {
                        AppUtils.launchApp(context, packageName);
                        launchAfterInstall.remove(packageName);
                        releaseIfIdle();
                    }
                }
            }
        };
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(StringCipher.decode(""));
        packageFilter.addDataScheme(StringCipher.decode(""));
        appContext.registerReceiver(packageReceiver, packageFilter);

        this.downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Cursor cursor = null;
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringCipher.decode(""))) {
                    long downloadId = intent.getLongExtra(StringCipher.decode(""), -1L);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    String filePath = null;
                    try {
                        cursor = downloadManager.query(query);
                        if (cursor.moveToFirst()) {
                            // Above API 23 the column holds a URI string whose path is taken; on
                            // older versions the column value is used as the path directly.
                            if (Build.VERSION.SDK_INT > 23) {
                                String localUri = cursor.getString(cursor.getColumnIndex(StringCipher.decode("")));
                                if (localUri != null) {
                                    filePath = Uri.parse(localUri).getPath();
                                }
                            } else {
                                filePath = cursor.getString(cursor.getColumnIndex(StringCipher.decode("")));
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        // Closed in finally so the cursor is released even when the query or a
                        // column lookup throws.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    // Install runs only if a path was resolved, but the key is removed either way,
                    // so a failed lookup still lets the singleton go idle.
                    if (filePath != null) {
                        AppUtils.gotoInstall(appContext, new File(filePath));
                    }
                    String key = downloadNames.get(downloadId);
                    activeDownloads.remove(key);
                    releaseIfIdle();
                }
            }
        };
        appContext.registerReceiver(downloadReceiver, new IntentFilter(StringCipher.decode("")));
    }

    /**
     * The second null check inside the lock stops two racing threads from each constructing an
     * instance and registering receivers twice.
     */
    public static ApkDownloader getInstance(Context context) {
        if (instance == null) {
            synchronized (ApkDownloader.class) {
                if (instance == null) {
                    instance = new ApkDownloader(context);
                }
            }
        }
        return instance;
    }

    /**
     * Runs on the worker thread started by downloadAsync; the DownloadManager service is fetched
     * on first use.
     */
    private void startDownload(final String title, String url, String key, boolean autoInstall) {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) appContext.getSystemService(StringCipher.decode(""));
        }
        try {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // A null title falls back to the current time in milliseconds, and a decoded suffix is
            // appended unless the name already ends with it.
            String fileName = title == null ? String.valueOf(System.currentTimeMillis()) : title;
            if (!fileName.endsWith(StringCipher.decode(""))) {
                fileName = fileName + StringCipher.decode("");
            }
            request.setDestinationInExternalPublicDir(IConstants.Path.DOWNLOAD_APP_PATH, fileName);
            request.setDescription((title != null ? title : "") + StringCipher.decode(""));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(StringCipher.decode(""));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            long id = downloadManager.enqueue(request);
            // Downloads with a null or empty key are not tracked, so they never keep the singleton
            // from going idle.
            if (!TextUtils.isEmpty(key)) {
                this.downloadNames.put(id, key);
                activeDownloads.add(key);
                if (autoInstall) {
                    launchAfterInstall.add(key);
                }
            }
        } catch (Exception ex) {
            // Any failure while building or enqueuing the request shows a toast, posted to the
            // main looper because this method runs off the main thread.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.makeText(appContext, title + StringCipher.decode(""), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Does nothing when no instance exists.
     */
    public static void release() {
        if (instance != null) {
            instance.clearState();
        }
    }

    /**
     * After this call getInstance creates a new instance, which registers both receivers again.
     */
    private void clearState() {
        appContext.unregisterReceiver(packageReceiver);
        appContext.unregisterReceiver(downloadReceiver);
        activeDownloads.clear();
        launchAfterInstall.clear();
        downloadNames.clear();
        instance = null;
    }

    /**
     * Called after each completion and each launch; tears down only when no download is pending
     * and no launch is awaited.
     */
    private void releaseIfIdle() {
        if (activeDownloads.isEmpty() && launchAfterInstall.isEmpty()) {
            clearState();
        }
    }

    /**
     * Each call starts its own thread; when autoInstall is true, the key is also the package name
     * launched after install.
     */
    public void downloadAsync(final String title, final String url, final String key, final boolean autoInstall) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                startDownload(title, url, key, autoInstall);
            }
        }).start();
    }
}
