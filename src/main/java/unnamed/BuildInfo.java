/*
 * Compile-time build constants for a release build with debugging off.
 */
package unnamed;

/**
 * 打包信息类
 */
public final class BuildInfo {
    /**
     * Being a static final boolean constant, it is inlined, so code guarded by it can be dropped
     * when compiled.
     */
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final String VERSION_NAME = "";
    public static final int VERSION_CODE = 1;
    /**
     * 库包名
     */
    public static final String LIBRARY_PACKAGE_NAME = "com.huawei.hmf.tasks";
}
