package com.lantelor.wyvisionhelper;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.lantelor.wyvisionhelper";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "googleplay";
  public static final String BASE_URL = "http://server.example";
  public static final String SERVER_BASE_URL = "http://server.example";
}
