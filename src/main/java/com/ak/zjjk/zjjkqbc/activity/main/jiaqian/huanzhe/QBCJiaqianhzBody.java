package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

import java.util.List;

/**
 * 签约人数
 */
public class QBCJiaqianhzBody extends QBCBaseBody {

    /**
     * areaCode
     */
    public String areaCode;

    /**
     * orgCode
     */
    public String orgCode;

    /**
     * doctorUid
     */
    public String doctorUid;

    /**
     *  0表示本人 1表示团队
     */
    public String type;

    /**
     * patientName
     */
    public String patientName;
    /**
     * areaId
     */
    public String areaId;

    /**
     * labelCodeList
     */
    public List<String> labelCodeList;


    /**
     * teamIds
     */
    public List<String> teamIds;
}
