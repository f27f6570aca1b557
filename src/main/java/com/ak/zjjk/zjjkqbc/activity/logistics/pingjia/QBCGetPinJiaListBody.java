package com.ak.zjjk.zjjkqbc.activity.logistics.pingjia;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * Request body for the evaluation list; every field is a String, so flags, status and times are
 * passed as text and any parsing is left to whoever reads them.
 */
public class QBCGetPinJiaListBody extends QBCBaseBody {
    public String uid;                 //患者UID
    public String orderCode;           //订单Id
    public String orgCode;             //机构Id
    public String orgName;             //机构名称
    public String hospitalOrgName;     //医院机构名称
    public String hospitalOrgCode;     //医院机构编码
    public String  businessId;         //业务ID
    public String  businessIds;        //业务IDS
    public String  businessType;       //业务类型
    public String  appraiseDescribe;   //评价描述
    public String  satisfaction;       //满意度
    public String label;               //标签
    public String appraiseName;        //评价者名称
    public String appraiseReply;       //回复评论内容
    public String replyTime;           //回复时间
    public String appraiseTime;        //评价时间
    public String  shieldFlag;         //是否屏蔽评价
    public String  shieldReason;       //屏蔽原因
    public String  replyStatus;        //回复状态
    public String  deliveryMode;       //配送方式
}
