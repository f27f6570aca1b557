/*
 * Lab-detail query body with a bill number, organization codes and an untyped extParam; it does
 * not extend QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean;

public class QBCJianYanMiXiVBody {
    /**
     * 检验检查单组号，不传则表示查询所有
     */
    public String labBillNo;
    /**
     * 互联网+共享方标识，医院机构代码
     */
    public String orgCode;
    public String subOrgCode;
    public Object extParam;

    public static class ExtParam {
        public String bglbdm;
    }
}
