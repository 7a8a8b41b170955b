/*
 * Holds a fixed table of five SDK entries, each pairing a package name with a class name and a
 * version field label.
 */
package unnamed;

/**
 * 各sdk版本号字段的配置表
 */
public class SdkVersionTable {

    public static class VersionInfo {
        public String packageName;
        public String className;
        public String versionField;

        public VersionInfo(String packageName, String className, String versionField) {
            this.packageName = packageName;
            this.className = className;
            this.versionField = versionField;
        }
    }

    /**
     * The array and each entry's fields are public and not final, so any code can replace or edit
     * them at runtime.
     */
    public static VersionInfo[] SDK_VERSIONS = new VersionInfo[]{
            new VersionInfo("com.ss.ttm", "player.TTVersion", "player_v"),
            new VersionInfo("com.ss.ttvideoengine", "BuildConfig", "vod_v"),
            new VersionInfo("com.ss.videoarch.liveplayer", "BuildConfig", "live_v"),
            new VersionInfo("com.ss.ttvesdk", "BuildConfig", "ve_v"),
            new VersionInfo("com.ss.ttuploader", "BuildConfig", "uploader_v")
    };
}
