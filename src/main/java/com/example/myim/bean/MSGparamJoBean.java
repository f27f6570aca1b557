/*
 * A plain holder of public string fields filled from a message's paramJo JSON. Fields that the
 * template does not use stay null, so readers check them before use.
 */
package com.example.myim.bean;

/**
 * Template parameters of a system message (paramJo). Which fields are filled depends on the
 * message's tmplCode, for example dualReferralId for a referral or url for an industry article.
 */
public class MSGparamJoBean {
    public String id;
    public String consultId;
    public String diagnosisId;
    public String dualReferralId;
    public String patientName;
    public String patientUid;
    public String gender;
    public String age;
    public String prescribeGroupNo;
    public String relativesPhone;
    public String sourceType;
    public String url;
}
