package com.ak.zjjk.zjjkqbc.activity.studio;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 问诊列表
 */
public class QBCWenZhenListBody extends QBCBaseBody {
    /**
     * Of these fields, the presenter fills only consultStatus and serviceCode. Paging values are
     * set on fields inherited from QBCBaseBody.
     */
    public String orderNo;//订单号
    public String patientName;//患者姓名
    public String doctorName;//医生姓名
    public String orderStatus;//订单状态
    public String applyUid;//患者uid
    public String consultStatus;// 问诊状态
    public String serviceCode;// 服务类型
}
