/*
 * Holds one public string id, with no accessors or checks.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

public class QBCIdBean {

    public String id;

}
