package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

/**
 * Query for schedule times. Leaving schedulingStatus null asks for every status.
 */
public class QBCShiJianBody {
    public  String orgCode;     // 机构code
    public  String deptCode;//   科室，仅视频挂号使用
    public  String doctorUid;//   医生ID，仅视频挂号使用
    public String startTime;// 	开始时间
    public String endTime;// 	结束时间
    /**
     * This is a String, whereas the slot beans keep the status as an int.
     */
    public String schedulingStatus;// 	状态：0未发布 1已发布(余号源)  9已发布无号源  不传查全部
    public String scene;// 0新冠边检 1新冠定点医院随访 2新冠发热门诊随访 3新冠门诊挂号 4普通门诊挂号

}
