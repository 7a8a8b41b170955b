/*
 * Holds compile-time constants for the statistics library build: a release build with debugging
 * off, plus its package name and version.
 */
package com.obraren.tool.statistics;

public final class StatisticsBuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.obraren.tool.statistics";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 306;
    public static final String VERSION_NAME = "3.0.6";
}
