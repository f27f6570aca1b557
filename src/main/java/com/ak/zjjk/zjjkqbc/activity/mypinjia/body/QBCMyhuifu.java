/*
 * Pairs an id with an evaluation text in two public String fields.
 */
package com.ak.zjjk.zjjkqbc.activity.mypinjia.body;

public class QBCMyhuifu {
    public String id;
    public String evaluation;
}
