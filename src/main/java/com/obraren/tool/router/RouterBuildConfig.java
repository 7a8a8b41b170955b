/*
 * Holds compile-time constants for the router library build: a release build with debugging off,
 * plus its package name and version.
 */
package com.obraren.tool.router;

public final class RouterBuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.obraren.tool.router";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 312;
    public static final String VERSION_NAME = "3.1.2";
}
