/*
 * Request body describing a new seal: its picture data and format, size, start and expiry
 * settings, seal type and owning certificate subject. The int fields stay 0 unless set.
 */
package com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCCasealaddBody extends QBCBaseBody {


//    "certSubjectId":"签章接口传的参数",

    public  String certSubjectId ="";

//    "certType":1, "证书类型，1-个人签；2-企业签""sealExprie":"印章过期设置日，1-7，表示过期时间为几天后",

    public int sealExprie;

//    "sealHeight":"印章高度",

    public int sealHeight;

//    "sealName":"印章名称,经办人姓名",

    public String sealName;

//    "sealPicB64":"印章数据",

    public String sealPicB64;

//    "sealPicType":"印章数据格式",

    public String sealPicType;

//    "sealStart":"印章启用日期"

    public int sealStart;

//    "sealType":1 "印章类型：1-普通章,2-电子手签,3-骑缝章,4-微信机构公章,5-微信经办人章"

    public int sealType;

//    "sealWidth":"印章宽度"

    public int sealWidth;

    /**
     * Certificate type, using the codes listed in the comment above sealExprie.
     */
    public int certType;

}
