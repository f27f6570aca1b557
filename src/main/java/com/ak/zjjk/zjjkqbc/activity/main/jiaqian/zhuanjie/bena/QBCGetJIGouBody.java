/*
 * Request body that selects an organisation by code and tenant.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena;

public class QBCGetJIGouBody {

    /**
     * tenantId :
     * orgCode : 1
     */

    public String orgCode;
    public String tenantId;
}
