package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCAddMoBanBody extends QBCBaseBody {
    public String deptCode;//科室Code
    public String deptName;//科室名称
    public String templateName;//模版名称
    public String doctorUid;// 医生Uid
    public String orgCode;// 机构Code
    public String templateContent;// 模版内容
    public String doctorName;// 医生姓名
    public String sortNo;// string	必填	顺序号
    public String templateType;//	string	必填	模板类型  患教单1(doc) 病例模板2(pat) 就诊要点3(vis) 辨证思路5（dis）  西医检查检验6 中医方剂调护7（che）
}
