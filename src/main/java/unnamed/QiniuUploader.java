/*
 * Uploads files through the Qiniu upload library with one shared UploadManager and one shared
 * cancel flag. upload checks its inputs, clears the flag and hands the file to the manager
 * together with a progress logger and a cancellation signal that reads the flag, so cancel() stops
 * uploads already running.
 */
package unnamed;

import android.text.TextUtils;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;

/**
 * 七牛上传文件
 *
 */
public class QiniuUploader {
    /**
     * Static, so every upload shares it; calling cancel() before upload() has no effect because
     * upload() resets it.
     */
    private static boolean cancelled;

    private static UploadManager uploadManager;

    public static void cancel() {
        cancelled = true;
    }

    /**
     * Created on the first call and reused afterwards. Files over 1 MiB are sent in 512 KiB
     * chunks, over HTTPS, to fixed zone0.
     */
    public static UploadManager getUploadManager() {
        if (null == uploadManager) {
            Configuration config = new Configuration.Builder()
                    .chunkSize(512 * 1024)  //分片上传时，每片的大小
                    .putThreshhold(1024 * 1024)  // 启用分片上传阀值
                    .connectTimeout(10) // 链接超时
                    .useHttps(true)    //是否使用https上传域名
                    .responseTimeout(60) //服务器响应超时
                    .zone(FixedZone.zone0)
                    .build();
            uploadManager = new UploadManager(config);
        }
        return uploadManager;
    }

    /**
     * 上传
     */
    public static void upload(File file, String uploadKey, String token, UpCompletionHandler handler) {
        // Invalid input returns silently, and the handler is not called in that case.
        if (file == null || !file.exists() || TextUtils.isEmpty(uploadKey) || TextUtils.isEmpty(token)) {
            return;
        }
        cancelled = false;
        getUploadManager().put(file, uploadKey, token, handler, new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                LogUtils.loge("正在上传文件",key+": "+percent);
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return cancelled;
            }
        }));
    }
}
