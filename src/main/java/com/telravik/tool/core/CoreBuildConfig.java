/*
 * Constant build metadata for the core library module: a release build with debugging off, version
 * name 3.1.4 and version code 314.
 */
package com.telravik.tool.core;

public final class CoreBuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String LIBRARY_PACKAGE_NAME = "com.telravik.tool.core";

  public static final int VERSION_CODE = 314;

  public static final String VERSION_NAME = "3.1.4";
}
