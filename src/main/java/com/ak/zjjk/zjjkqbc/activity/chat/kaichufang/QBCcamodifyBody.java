/*
 * Plain data holder for a request. It has two string flags that start at "3", an
 * unused-by-accessor checkStatus preset to "1", one single prescription id and two collections of
 * prescription ids. None of its methods does more than read or write a field.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import java.util.List;

public class QBCcamodifyBody {
    /**
     * 是否强制点开医嘱判断1--是;2--否
     */
    private String checkStatus="1";
    /**
     * 是否进行CA判断1--是;2--否
     */
    private String checkCaFlag="3";
    /**
     * 是否进行CA判断1--是;2--否
     */
    private String caFlag="3";
    /**
     * 核对成功后的新处方id
     */
    private String recipeMasterId;

    /**
     * Public array with no getter or setter; it is written and read directly and stays null unless
     * assigned.
     */
    public String[] recipeMasterIds;

    private List<String> prescriptionMasterIds;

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

    public String getRecipeMasterId() {
        return recipeMasterId;
    }

    public void setRecipeMasterId(String recipeMasterId) {
        this.recipeMasterId = recipeMasterId;
    }

    public List<String> getPrescriptionMasterIds() {
        return prescriptionMasterIds;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getPrescriptionMasterIds.
     */
    public void setPrescriptionMasterIds(List<String> prescriptionMasterIds) {
        this.prescriptionMasterIds = prescriptionMasterIds;
    }
}
