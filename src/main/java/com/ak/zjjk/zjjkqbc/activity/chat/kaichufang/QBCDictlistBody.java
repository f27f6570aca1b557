package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * Query body for the diagnosis dictionary, filtered by organization and ICD-10 class.
 */
public class QBCDictlistBody extends QBCBaseBody {
    public String   orgCode;//	二级机构编码	String	是
    public String   icd10Class;//	ICD10分类编码	是	是
    public String   icd10Name;//	分类备注	String	否	详见下表
}
