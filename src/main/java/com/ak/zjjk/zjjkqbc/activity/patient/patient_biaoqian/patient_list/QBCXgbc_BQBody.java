/*
 * Request body pairing one archive id with a list for xgbc_BQ.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list;

import java.util.List;

public class QBCXgbc_BQBody {
    public String archiveId;//档案ID
    public List<String> labelManageDetailIdList;//标签分类数组
}
