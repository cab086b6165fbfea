package com.tools.base;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tools.base";
  public static final String BUILD_TYPE = "release";
}
