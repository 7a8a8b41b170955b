/*
 * Resolves a distribution channel string and keeps it in static fields. getChannel tries, in turn,
 * ChannelSource while ChannelUtils reports it enabled, then ChannelReader.readChannel, then the
 * part after the first separator in the name of an APK zip entry with a decrypted prefix, and
 * finally the channel from the route tool config. getChannelFromApk follows the same pattern with
 * ChannelReader.readValue and a second entry scan, storing its result in channelCache. A scan runs
 * from these getters only while its stored entry name is still null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.zensaza.app.StringCipher;
import com.obraren.tool.router.RouteServiceManager;
import com.obraren.tool.utils.ChannelUtils;
import com.obraren.tool.utils.Logger;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtil {
    private static final String LOG_TAG = StringCipher.decrypt("");
    private static final String CHANNEL_KEY = StringCipher.decrypt("");
    /**
     * Read once, when the class is initialized; it is getChannel's last resort.
     */
    private static String routeChannel = RouteServiceManager.getInstance().getToolConfigService().getChannel();
    private static int channelIndex = -1;
    /**
     * Null means the APK has not been scanned yet; an empty string means it was scanned and no
     * entry matched.
     */
    private static String channelEntryName;
    private static String channelCache;
    /**
     * Same null/empty convention as channelEntryName, but for the scan used by getChannelFromApk.
     */
    private static String fallbackEntryName;
    private static String channelName;

    public static String getChannel(Context context) {
        // Only a non-empty value counts as cached, so if every source came up empty, a later call
        // tries all of them again.
        if (!TextUtils.isEmpty(channelName)) {
            return channelName;
        }
        
        // 优先使用ChannelSource提供的渠道号
        if (ChannelUtils.isEnabled()) {
            // This value is returned without being stored in channelName, so every call asks
            // ChannelSource again while it is enabled.
            String gatewayChannel = ChannelSource.getChannel();
            if (!TextUtils.isEmpty(gatewayChannel)) {
                Logger.log(
                    StringCipher.decrypt(""),
                    StringCipher.decrypt("") + channelName);
                return gatewayChannel;
            }
        }
        
        // Stored even when empty; the check below decides whether to fall through to the zip scan.
        channelName = ChannelReader.readChannel(context);
        Logger.log(
            StringCipher.decrypt(""),
            StringCipher.decrypt("") + channelName);
        if (!TextUtils.isEmpty(channelName)) {
            return channelName;
        }
        // After the scan this field is never null, because the scan's finally block sets it to an
        // empty string.
        if (channelEntryName == null) {
            scanApkForChannel(context);
        }
        // String.split takes a regex, and the limit of 2 cuts only at the first match, so with a
        // separator s the entry name "AsBsC" yields the channel "BsC"; an empty entry name splits
        // to one element and leaves channelName empty.
        String[] split =
                channelEntryName.split(StringCipher.decrypt(""), 2);
        if (split.length >= 2) {
            channelName = split[1];
        }
        if (TextUtils.isEmpty(channelName)) {
            // Used only when the reader and the zip scan both produced nothing.
            channelName = routeChannel;
        }
        Logger.log(
            StringCipher.decrypt(""),
            StringCipher.decrypt("") + channelName);
        return channelName;
    }

    public static String getChannelFromApk(Context context) {
        if (!TextUtils.isEmpty(channelCache)) {
            return channelCache;
        }
        String packageName = StringCipher.decrypt("");
        // Whatever the reader returns is cached here first; the zip fallback runs only if it is
        // empty.
        channelCache = ChannelReader.readValue(context, packageName);
        if (TextUtils.isEmpty(channelCache)) {
            if (fallbackEntryName == null) {
                scanApkForFallback(context);
            }
            // Any exception from the split falls back to a fixed decrypted default; an empty entry
            // name gives one element and leaves channelCache as the reader returned it.
            try {
                String[] split =
                        fallbackEntryName
                                .split(StringCipher.decrypt(""), 2);
                if (split.length >= 2) {
                    channelCache = split[1];
                }
            } catch (Exception e) {
                e.printStackTrace();
                channelCache = StringCipher.decrypt("");
            }
        }
        return channelCache;
    }

    /**
     * Synchronized so that concurrent callers do not scan at once. Every entry is checked and
     * later matches overwrite earlier ones, so the last matching name in the zip's order wins. The
     * finally block closes the file and stores an empty string on no match or on an IOException,
     * so a failed scan is not repeated by getChannel.
     */
    private static synchronized void scanApkForChannel(Context context) {
        ZipFile zipFile = null;
        String sourceDir = context.getApplicationInfo().sourceDir;
        String prefix = StringCipher.decrypt("");
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(prefix)) {
                    channelEntryName = name;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            if (channelEntryName == null) {
                channelEntryName = "";
            }
        }
    }

    /**
     * Unlike scanApkForChannel, this one is public, not synchronized, and returns the stored name.
     * Called again, it rescans and replaces the name only when an entry matches.
     */
    public static String scanApkForFallback(Context context) {
        ZipFile zipFile = null;
        String sourceDir = context.getApplicationInfo().sourceDir;
        String prefix = StringCipher.decrypt("");
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(prefix)) {
                    fallbackEntryName = name;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            if (fallbackEntryName == null) {
                fallbackEntryName = "";
            }
        }
        return fallbackEntryName;
    }
}
