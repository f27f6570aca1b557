/*
 * Request body with three public code fields, all null until a caller sets them.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

public class QBCgetDrugsTypeBody {
    /**
     * 医院机构编码
     */
     public String orgCode;
    /**
     * 二级机构编码
     */
     public String subOrgCode;
    /**
     * 科室编码
     */
     public String deptCode;

}
