/*
 * Holds a single private label group name string and nothing else.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe;

public class QBCJiaoqIan_BiaoqianBean{

    private String labelGroupName;//标签组

}
