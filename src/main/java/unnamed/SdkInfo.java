/*
 * Holds one shared JSONObject describing the SDK and host app; fillSdkInfo writes fixed SDK
 * version fields plus the app name, version code, version name and package read through
 * AppInfoUtils from the held context.
 */
package unnamed;

import org.json.JSONObject;

public class SdkInfo {

    private static JSONObject sdkInfo = new JSONObject();

    public static JSONObject getSdkInfo() {
        return sdkInfo;
    }

    public static void fillSdkInfo() {

        // Any failure is swallowed, so fields put before it remain and the later ones stay
        // missing.
        try {
            sdkInfo.put("sdk_version", "200");
            sdkInfo.put("sdk_version_name", "2.0.0_5.3.0");
            sdkInfo.put("app_name", AppInfoUtils.getAppName(AppContextHolder.getContext()));
            sdkInfo.put("app_version", AppInfoUtils.getVersionCode(AppContextHolder.getContext()) + "");
            sdkInfo.put("app_version_name", AppInfoUtils.getVersionName(AppContextHolder.getContext()));
            sdkInfo.put("package", AppInfoUtils.getPackageName(AppContextHolder.getContext()));
        } catch (Throwable throwable) {
        }
    }
}
