/*
 * Groups fileUrl, orgCode and dpi as public strings with no accessors or defaults.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

public class QBCJianChaPDFBean_sey {

    public String fileUrl;
    public String orgCode;
    public String dpi;

}
