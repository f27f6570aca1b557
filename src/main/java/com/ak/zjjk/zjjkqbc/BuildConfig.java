package com.ak.zjjk.zjjkqbc;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.ak.zjjk.zjjkqbc_set";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "project_qbc_set";
  public static final int VERSION_CODE = 114;
  public static final String VERSION_NAME = "1.1.4";
  public static final String YWQ_VERSION = "311";
}
