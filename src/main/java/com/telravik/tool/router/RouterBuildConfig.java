/*
 * Constant build metadata for the router library module: a release build with debugging off,
 * version name 3.2.7 and code 327.
 */
package com.telravik.tool.router;

public final class RouterBuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String LIBRARY_PACKAGE_NAME = "com.telravik.tool.router";

  public static final int VERSION_CODE = 327;

  public static final String VERSION_NAME = "3.2.7";
}
