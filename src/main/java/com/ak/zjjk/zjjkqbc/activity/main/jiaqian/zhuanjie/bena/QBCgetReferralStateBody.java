/*
 * Request body that looks up a referral state by archive id.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena;

public class QBCgetReferralStateBody {

    /**
     * archiveId : 1
     */

    public String archiveId;
}
