/*
 * Paging request body; enabledFlag starts as "1" on creation.
 */
package com.ak.zjjk.zjjkqbc.activity.xuanjiao;

public class QBCXuanJiaXIngBody {
 public  int pageIndex;
 public  int pageSize;
 public  String enabledFlag="1";
}
