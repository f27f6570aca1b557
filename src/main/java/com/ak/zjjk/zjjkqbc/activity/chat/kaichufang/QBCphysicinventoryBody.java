/*
 * Builds a request from one consult number, organisation and sub-organisation codes, and a list of
 * per-drug lines. Each line is a PhysicInventoryReqsBean with amount, pack specification,
 * department, code and name. Values go in through setters and come back out through getters
 * unchanged; nothing is validated or converted.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

import java.util.List;

public class QBCphysicinventoryBody extends QBCBaseBody {
    private String consultNo;
    private String orgCode;
    private String subOrgCode;
    /**
     * Null until setPhysicInventoryReqs runs; the setter stores the list reference given, so later
     * edits to that list change this body.
     */
    private List<PhysicInventoryReqsBean> physicInventoryReqs;

    public String getConsultNo() {
        return consultNo;
    }

    public void setConsultNo(String consultNo) {
        this.consultNo = consultNo;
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

    public List<PhysicInventoryReqsBean> getPhysicInventoryReqs() {
        return physicInventoryReqs;
    }

    public void setPhysicInventoryReqs(List<PhysicInventoryReqsBean> physicInventoryReqs) {
        this.physicInventoryReqs = physicInventoryReqs;
    }

    /**
     * One drug line; every field is a string with no default, so an unset line reports null for
     * each.
     */
    public static class PhysicInventoryReqsBean {
        /**
         * Amount kept as text; callers needing a number must parse it, and no sign or range is
         * checked.
         */
        private String drugAmount;
        private String packSpec;
        private String performDeptCode;
        private String physicCode;

        /**
         * Accessors for physicName appear before the field is declared; Java resolves the field
         * regardless of declaration order.
         */
        public String getPhysicName() {
            return physicName;
        }

        public void setPhysicName(String physicName) {
            this.physicName = physicName;
        }

        private String physicName;

        public String getDrugAmount() {
            return drugAmount;
        }

        public void setDrugAmount(String drugAmount) {
            this.drugAmount = drugAmount;
        }

        public String getPackSpec() {
            return packSpec;
        }

        public void setPackSpec(String packSpec) {
            this.packSpec = packSpec;
        }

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
}
