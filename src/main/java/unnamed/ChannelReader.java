/*
 * Reads values from the application's manifest meta-data. readChannel looks up a fixed key, and
 * readValue returns any key's value as a string, or null when the key or meta-data is absent.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.zensaza.app.StringCipher;

/**
 * 从应用 meta-data 中读取渠道信息
 */
public class ChannelReader {

    private static final String CHANNEL_KEY = StringCipher.decrypt("");

    public static String readChannel(Context context) {
        return readValue(context, CHANNEL_KEY);
    }

    public static String readValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Meta-data values can be of any Bundle type, and numeric entries come back as
            // numbers, so String.valueOf turns them into text.
            if (metaData != null && metaData.get(key) != null) {
                return String.valueOf(metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
