/*
 * Plain data holder that adds a single public idCardNo string to QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCOnIdBean extends QBCBaseBody {

    public String idCardNo;

}
