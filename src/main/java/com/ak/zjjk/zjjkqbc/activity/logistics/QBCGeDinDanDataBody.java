/*
 * Order lookup body; getDDData sets only id, leaving orderCode null.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

public class QBCGeDinDanDataBody {

    /**
     * id : 0964B31483104412969C44B7CE6B4ACF
     * orderCode : DD202306291121236
     */

    public String id;
    public String orderCode;
}
