/*
 * Compile-time constants for the base module: its package name, its release build type, and its
 * version code and name.
 */
package com.obraren.tool.base;

public final class BaseBuildConfig {

    public static final String LIBRARY_PACKAGE_NAME = "com.obraren.tool.base";

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 306;
    public static final String VERSION_NAME = "3.0.6";
}
