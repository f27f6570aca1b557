package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * Request for frequency matching. Either orgCode or tenantId is sent, not both. contrastFlag is
 * "1" when matching against the HIS frequency description.
 */
public class QBCFrequencyBody extends QBCBaseBody {

        public String   orgCode;//二级机构编码	String	是
        public String   tenantId;//机构代码	String	否	旧版传orgCode，TenantId两者传一个
        public String   contrastFlag;//是否根据HIS频次描述匹配对照关系	String	否	对照时传1
        /**
         * This is "0" when no matching is requested.
         */
        public String   freqDescribeCode;//频次编码	String	否	不对照时传0
        public String   freqDescribe;//频次描述	String	是
}
