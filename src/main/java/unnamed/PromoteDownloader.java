/*
 * Singleton that starts an APK download requested by a web page through a JavaScript bridge, then
 * answers the page with a JSON flag saying whether a download was started.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import com.obraren.tool.utils.Logger;
import com.zensaza.app.StringCipher;

import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * 网页推广应用的下载：交给 ApkDownloader 下载并安装，结果回给网页
 */
public class PromoteDownloader {

    private static volatile PromoteDownloader instance;

    public static PromoteDownloader getInstance() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads.
        if (instance == null) {
            synchronized (PromoteDownloader.class) {
                if (instance == null) {
                    instance = new PromoteDownloader();
                }
            }
        }
        return instance;
    }

    public void startDownload(JSONObject obj, CompletionHandler handler) {
        String title = obj.optString(StringCipher.decode(""));
        String url = obj.optString(StringCipher.decode(""));
        String packageName = obj.optString(StringCipher.decode(""));
        // optString returns an empty string for a missing key, so a request without a URL starts
        // nothing and is answered with false.
        boolean started = !url.isEmpty();
        if (started) {
            ApkDownloader.getInstance(Utils.getApp()).downloadAsync(title, url, packageName, true);
        }
        Logger.d(StringCipher.decode(""), StringCipher.decode("") + started);
        try {
            JSONObject retObj = new JSONObject();
            retObj.put(StringCipher.decode(""), started);
            // The page is answered whether or not a download started; a JSON failure is only
            // printed.
            handler.complete(retObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
