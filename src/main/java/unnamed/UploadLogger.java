/*
 * Prints an upload's name, URL and JSON body only while the debug log flag is on; any Throwable
 * raised while printing is swallowed.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 调试模式下打印上报内容
 */
class UploadLogger {
    public static UploadLogger instance = new UploadLogger();

    public void logUpload(String name, String url, JSONObject jsonObject) {
        try {
            if (DebugUtils.DebugFlags.isApplogPrint()) {
                com.bytedance.sdk.dp.proguard.cd.ub0b.Ꮅ("UploadFilter", "" + name + "=" + url + "=" + jsonObject);
            }
        } catch (Throwable e) {
        }
    }
}
