/*
 * Request body carrying the three filter values for the presenter's getBiaoQianlist call.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list;

public class QBCGetBiaoQianlistBody {
    public String showSelectedFlag;//是否显示选中
    public String patientName;//患者姓名模糊查询
    public String labelManageDetailId;//标签分类表id
}
