/*
 * Compile-time constants for the bucket module: its package name, its release build type, and its
 * version code and name.
 */
package com.obraren.tool.bucket;

public final class BucketBuildConfig {

    public static final String LIBRARY_PACKAGE_NAME = "com.obraren.tool.bucket";

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 3441;
    public static final String VERSION_NAME = "3.4.4.1.1";
}
