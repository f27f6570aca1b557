/*
 * Plain holder of a type string and an id string, no logic.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiance.body;

public class QBCgetjianceDataBody {


    /**
     * 用户类型
     */
    public String type;

    /**
     * id
     */
    public String id;

}
