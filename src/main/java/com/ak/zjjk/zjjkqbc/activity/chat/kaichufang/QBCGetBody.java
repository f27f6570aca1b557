/*
 * Holds a single id as the sole parameter of a lookup.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

public class QBCGetBody {
    public String id;//进入参数id，为搜藏用，id
}
