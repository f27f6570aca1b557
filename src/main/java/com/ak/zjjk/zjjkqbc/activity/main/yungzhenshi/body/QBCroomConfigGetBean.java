/*
 * Four public string fields that are read and written directly, with no accessors, parsing or
 * validation.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body;

public class QBCroomConfigGetBean {
    public String id;//	数据ID
    public String doctorUid;//	医生UID
    public String showFlag;//	是否上架(1：是，0：否)
    public String lastApplyTime;//	最晚申请时间(24小时时间，如08:30)
}
