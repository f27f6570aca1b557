/*
 * Holds string flags preset to "1" and "3", consult identifiers, newFlag and compareT strings, and
 * two id lists. Every member is either a plain field or a getter or setter with no logic, so
 * values come back exactly as they were put in.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import java.util.List;

public class QBCcamodifyNewBody {

    /**
     * 是否强制点开医嘱判断1--是;2--否
     */
    private String checkStatus = "1";
    /**
     * 是否进行CA判断1--是;2--否
     */
    private String checkCaFlag = "3";
    /**
     * 是否进行CA判断1--是;2--否
     */
    private String caFlag = "3";

    private List<String> prescriptionMasterIds;

    /**
     * Public yet also wrapped by getRecipeMasterIds and setRecipeMasterIds; both routes reach this
     * same field, which holds the list reference as given.
     */
    public List<String> recipeMasterIds;


    /**
     * consultId : string
     * consultNo : string
     * newFlag : 1
     * recipeMasterIds : ["524c8f4fb0fe8d8f484b87c412dcdcf3"]
     */

    public String consultId;
    public String consultNo;
    public String compareT;


    /**
     * Kept as text, though the sample above shows it as 1; nothing here parses it or limits it to
     * a set of values.
     */
    public String newFlag;

    public List<String> getRecipeMasterIds() {
        return recipeMasterIds;
    }

    public void setRecipeMasterIds(List<String> recipeMasterIds) {
        this.recipeMasterIds = recipeMasterIds;
    }


    public String getCheckCaFlag() {
        return checkCaFlag;
    }

    public void setCheckCaFlag(String checkCaFlag) {
        this.checkCaFlag = checkCaFlag;
    }

    public String getCaFlag() {
        return caFlag;
    }

    public void setCaFlag(String caFlag) {
        this.caFlag = caFlag;
    }

    public List<String> getPrescriptionMasterIds() {
        return prescriptionMasterIds;
    }

    public void setPrescriptionMasterIds(List<String> prescriptionMasterIds) {
        this.prescriptionMasterIds = prescriptionMasterIds;
    }
}
