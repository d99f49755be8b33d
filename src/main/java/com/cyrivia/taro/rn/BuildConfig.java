package com.cyrivia.taro.rn;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.cyrivia.taro.rn";
  public static final String BUILD_TYPE = "release";
}
