package com.ak.zjjk.zjjkqbc.activity.main;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

import java.util.ArrayList;

public class QBCsendfangancountBody extends QBCBaseBody{


    /**
     * orgCode : ANZJJK
     * deptCode : XLGK
     * doctorUid : doctor1
     * sceneIdList : [1,2]
     * senceName : 全部
     */

    public String orgCode;
    public String deptCode;
    public String doctorUid;
    public String senceName;
    /**
     * Ids are sent as strings, though the sample shows numbers.
     */
    public ArrayList<String> sceneIdList;
}
