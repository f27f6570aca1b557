package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

/**
 * Body for updating the status of given schedules for a doctor.
 */
public class QBCShiJianDataBody {
    public String doctorUid;//	医生ID
    public String schedulingIds;//	排班ID
    public String scene;//	场景
    public String schedulingStatus;//	启用状态：0未发布(默认) 1已发布（余号源） 9已
}
