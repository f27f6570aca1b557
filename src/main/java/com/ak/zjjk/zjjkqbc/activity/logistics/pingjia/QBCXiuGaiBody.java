/*
 * Request body for changing an evaluation: an id plus a nested reqParamBean of string fields that
 * is serialized as reqParam.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics.pingjia;

public class QBCXiuGaiBody {

    public String id;
    public reqParamBean reqParam;


    /**
     * Every field is a public String left null unless set, so a caller fills in only the ones it
     * means to send.
     */
    public static class reqParamBean {
        /**
         * satisfactionl----	送货满意度
         * deliveryMode----	送货方式满意度
         * appraiseName----	送货员态度满意度
         * appraiseDescribe----	配送时效满意度
         * appraiseReply----	物流反馈满意度
         * shieldFlagl	标签集合
         * replyTimel	评价时间集合
         * shieldReasonl	内容集合
         */
        public String appraiseTime;
        public String businessId;
        public String businessType;

        public String label;
        public String appraiseName;
        public String appraiseDescribe;
        public String appraiseReply;
        public String shieldFlagl;
        public String replyTimel;
        public String shieldReasonl;

        public String satisfactionl;
        public String deliveryMode;


    }
}
