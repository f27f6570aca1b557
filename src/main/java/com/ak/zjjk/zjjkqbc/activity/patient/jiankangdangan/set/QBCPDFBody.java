/*
 * Carries an orgCode and a url as public mutable fields, with no accessors.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set;

public class QBCPDFBody {
    public String orgCode;
    public String url;
}
