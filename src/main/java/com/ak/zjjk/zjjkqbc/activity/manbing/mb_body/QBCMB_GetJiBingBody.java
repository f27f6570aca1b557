/*
 * Holds one public String named string; unlike its neighbours, it does not extend QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing.mb_body;

public class QBCMB_GetJiBingBody {
    public String string;

}
