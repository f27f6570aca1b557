/*
 * Keeps just the activity id in a public field, null until assigned.
 */
package com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong;

/**
 * One activity as returned by the activity get call.
 */
public class QBCActivitylistByIdBean {
    public String id;
}
