/*
 * Constant build metadata for the statistics library module: a release build with debugging off,
 * version name 3.1.2 and version code 312.
 */
package com.telravik.tool.statistics;

public final class StatisticsBuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String LIBRARY_PACKAGE_NAME = "com.telravik.tool.statistics";

  public static final int VERSION_CODE = 312;

  public static final String VERSION_NAME = "3.1.2";
}
