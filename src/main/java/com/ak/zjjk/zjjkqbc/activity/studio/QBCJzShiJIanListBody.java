package com.ak.zjjk.zjjkqbc.activity.studio;

/**
 * Request body for the paged reception-time list; unset fields are left null.
 */
public class QBCJzShiJIanListBody {

    //页数
    public int pageIndex;

    //页面大小
    public int pageSize;


    //查询开始时间范围
    public String start;

    //查询结束时间范围
    public String end;

    //医生姓名
    public String doctorName;

    //医生id
    public String doctorUid;

    //可用标识
    public String enableFlag;

    //机构code
    public String orgCode;

    //服务编码
    public String serviceCode;

    //周几
    public String week;
}
