/*
 * Holds the app's custom permission names as string constants. Each one is the application id
 * followed by a permission suffix, and all concern push and message delivery.
 */
package com.ak.zjjk.zjjkqbc;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.ak.zjjk.zjjkqbc_set.permission.C2D_MESSAGE";
    public static final String MESSAGE = "com.ak.zjjk.zjjkqbc_set.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.ak.zjjk.zjjkqbc_set.permission.MIPUSH_RECEIVE";
    public static final String PROCESS_PUSH_MSG = "com.ak.zjjk.zjjkqbc_set.permission.PROCESS_PUSH_MSG";
    public static final String PUSH_PROVIDER = "com.ak.zjjk.zjjkqbc_set.permission.PUSH_PROVIDER";
    public static final String PUSH_WRITE_PROVIDER = "com.ak.zjjk.zjjkqbc_set.permission.PUSH_WRITE_PROVIDER";
    public static final String XGPUSH_RECEIVE = "com.ak.zjjk.zjjkqbc_set.permission.XGPUSH_RECEIVE";
  }
}
