package com.ak.zjjk.zjjkqbc.activity.yddy;

import java.util.List;

/**
 * Request body for daily order counts; drugStoreCode is left null by the chart screen.
 */
public class QBCOrderCountBody {
    public String startTime;//String 开始时间
    public String endTime;//String 结束时间
    public String orderType;//String 订单类型
    public String drugStoreCode;//String 药店编码
    public List<String> orderStatusArray;
}
