package com.ak.zjjk.zjjkqbc.activity.main.jiance.body;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

//干预
public class QBCgetJianCeListBody extends QBCBaseBody {

    /**
     * 结束日
     */
    public String interveneTimeEnd;

    /**
     * 开始日
     */
    public String interveneTimeStart;

    /**
     * 监测开始
     */
    public String monitorTimeStart;

    /**
     * 监测结束
     */
    public String monitorTimeEnd;

    /**
     * 干预状态
     */
    public String interveneStatus;
}
