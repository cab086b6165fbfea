/*
 * Fixed constants for a release build with debugging off; AppBootstrap returns VERSION_NAME and
 * VERSION_CODE from its version getters.
 */
package com.telravik.tool.bucket;

public final class AppBuildConfig {
  public static final String APPLICATION_ID = "com.telravik.tool.bucket";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String VERSION_NAME = "6.2.1";
  public static final int VERSION_CODE = 621;
}
