/*
 * Holds a single ticket string field.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

public class QBCGrantBody {
    public String ticket;

}
