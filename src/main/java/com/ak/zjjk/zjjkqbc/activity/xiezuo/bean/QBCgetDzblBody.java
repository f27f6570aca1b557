/*
 * Request body holding a single id string and nothing else.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

public class QBCgetDzblBody {
    public String id; //	团队ID
}
