/*
 * Compile-time build constants: a non-debug release build, version code 1 named "1.0", and a
 * device-id package name.
 */
package unnamed;

public final class AppBuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String FLAVOR = "";

    public static final String DEVICE_ID_PACKAGE = "com.miui.deviceid";
}
