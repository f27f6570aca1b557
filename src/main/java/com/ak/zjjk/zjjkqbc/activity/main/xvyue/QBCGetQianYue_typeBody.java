/*
 * Request body that sends only the organization code for the sign-type count request.
 */
package com.ak.zjjk.zjjkqbc.activity.main.xvyue;

public class QBCGetQianYue_typeBody {

    /**
     * orgCode : 43010600
     */

    public String orgCode;
}
