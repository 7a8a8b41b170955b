/*
 * Builds a cache file name from the URL's hex hashCode, followed by "_" and the last path segment,
 * or the hash alone when the URL has no path segment.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

/**
 * 网页资源缓存的文件名
 */
public class UrlFileNames {

    public static String fromUrl(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        String hash = Integer.toHexString(url.hashCode());
        return TextUtils.isEmpty(name) ? hash : hash + "_" + name;
    }
}
