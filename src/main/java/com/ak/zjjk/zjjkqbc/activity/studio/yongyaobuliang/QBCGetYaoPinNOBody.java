/*
 * Holds a single public id string, which stays null until a caller sets it.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang;

public class QBCGetYaoPinNOBody {
    public String id;

}
