/*
 * Adds the scene type and path id of a SceneAdPath to a page url as two query parameters.
 */
package com.obraren.sceneadsdk.statistics;

import android.net.Uri;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.zensaza.app.StringCipher;

/**
 * 把广告路径（场景、路径id）带到页面地址上
 */
public class AdPathUtils {

    public static String buildAdPath(String url, SceneAdPath adPath) {
        // An empty url or a null path returns the url unchanged; otherwise existing parameters are
        // kept and the two are appended, so p?a=1 becomes p?a=1 followed by the scene and path
        // parameters.
        if (TextUtils.isEmpty(url) || adPath == null) {
            return url;
        }
        return Uri.parse(url).buildUpon()
                .appendQueryParameter(StringCipher.decode(""), adPath.getSceneType())
                .appendQueryParameter(StringCipher.decode(""), adPath.getPathId())
                .build().toString();
    }
}
