/*
 * Request body built on QBCBaseBody that pairs a patient ID card number and organization codes
 * with a list of drugs, each drug given by its code and the code of the department that performs
 * it.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

import java.util.List;

public class QBCprescribepilistBody extends QBCBaseBody {
    /**
     * Unlike the other fields, consultNo is public and has no accessors, so it is read and written
     * directly.
     */
    public String consultNo;
    private String idCardNo;
    private String orgCode;
    private String subOrgCode;
    private List<PhysicListBean> physicList;


    public static class PhysicListBean {

        private String performDeptCode;
        private String physicCode;

        public String getPerformDeptCode() {
            return performDeptCode;
        }

        public void setPerformDeptCode(String performDeptCode) {
            this.performDeptCode = performDeptCode;
        }

        public String getPhysicCode() {
            return physicCode;
        }

        public void setPhysicCode(String physicCode) {
            this.physicCode = physicCode;
        }
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getSubOrgCode() {
        return subOrgCode;
    }

    public void setSubOrgCode(String subOrgCode) {
        this.subOrgCode = subOrgCode;
    }

    /**
     * Returns the stored list itself, not a copy, and returns null until setPhysicList is called.
     */
    public List<PhysicListBean> getPhysicList() {
        return physicList;
    }

    public void setPhysicList(List<PhysicListBean> physicList) {
        this.physicList = physicList;
    }
}
