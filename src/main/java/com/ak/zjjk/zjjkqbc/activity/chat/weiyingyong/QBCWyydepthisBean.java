/*
 * Holds a response made of a boolean flag, one class-level record, and a list of entries that each
 * pair a flat string record with an untyped config object. Every field is set and read through
 * plain accessors with no checks or defaults, so reference fields stay null until a setter or
 * direct assignment fills them. The entry list exists twice: once as an untyped Object field with
 * accessors, and once as the public typed list mqbcdatas. Nothing here links the two, so filling
 * one leaves the other unchanged.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong;

import java.util.List;

public class QBCWyydepthisBean {

    /**
     * Read through isIs and set through setIs, following the boolean getter pattern; it starts as
     * false.
     */
    private boolean is;
    /**
     * Typed as Object, so callers must cast whatever value was stored, and the setter accepts a
     * value of any type.
     */
    private Object convenientHisDeptAppointConfigRecOneRespList;
    private ConvenientHisDeptStandardRespBean convenientHisDeptStandardResp;
    /**
     * Public and without accessors, so code reads and assigns it directly. It is not kept in step
     * with convenientHisDeptAppointConfigRecOneRespList and starts null.
     */
    public List<ConvenientHisDeptAppointConfigRecOneRespListBean> mqbcdatas;

    public boolean isIs() {
        return is;
    }

    public void setIs(boolean is) {
        this.is = is;
    }

    public ConvenientHisDeptStandardRespBean getConvenientHisDeptStandardResp() {
        return convenientHisDeptStandardResp;
    }

    public void setConvenientHisDeptStandardResp(ConvenientHisDeptStandardRespBean convenientHisDeptStandardResp) {
        this.convenientHisDeptStandardResp = convenientHisDeptStandardResp;
    }

    /**
     * Record of an id, class code, class name and sort order, all held as Strings without
     * conversion.
     */
    public static class ConvenientHisDeptStandardRespBean {

        private String id;
        private String deptClass;
        private String deptClassName;
        /**
         * Because sortNo is a String, comparing two values directly orders them as text, so "10"
         * comes before "9" unless the values are parsed as numbers first.
         */
        private String sortNo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSortNo() {
            return sortNo;
        }

        public void setSortNo(String sortNo) {
            this.sortNo = sortNo;
        }

        public String getDeptClass() {
            return deptClass;
        }

        public void setDeptClass(String deptClass) {
            this.deptClass = deptClass;
        }

        public String getDeptClassName() {
            return deptClassName;
        }

        public void setDeptClassName(String deptClassName) {
            this.deptClassName = deptClassName;
        }
    }

    public Object getConvenientHisDeptAppointConfigRecOneRespList() {
        return convenientHisDeptAppointConfigRecOneRespList;
    }

    public void setConvenientHisDeptAppointConfigRecOneRespList(Object convenientHisDeptAppointConfigRecOneRespList) {
        this.convenientHisDeptAppointConfigRecOneRespList = convenientHisDeptAppointConfigRecOneRespList;
    }

    /**
     * One list entry: a typed string record paired with an Object whose shape depends on whoever
     * sets it.
     */
    public static class ConvenientHisDeptAppointConfigRecOneRespListBean {

        private ConvenientHisDeptRecOneRespBean convenientHisDeptRecOneResp;
        /**
         * Object-typed like the outer list field, so a reader has to cast it to whatever type the
         * caller stored.
         */
        private Object convenientAppointmentConfigOneResp;

        public ConvenientHisDeptRecOneRespBean getConvenientHisDeptRecOneResp() {
            return convenientHisDeptRecOneResp;
        }

        public void setConvenientHisDeptRecOneResp(ConvenientHisDeptRecOneRespBean convenientHisDeptRecOneResp) {
            this.convenientHisDeptRecOneResp = convenientHisDeptRecOneResp;
        }

        public Object getConvenientAppointmentConfigOneResp() {
            return convenientAppointmentConfigOneResp;
        }

        public void setConvenientAppointmentConfigOneResp(Object convenientAppointmentConfigOneResp) {
            this.convenientAppointmentConfigOneResp = convenientAppointmentConfigOneResp;
        }

        /**
         * Flat record of string fields. None of them is checked or converted, so empty and null
         * values pass through the setters unchanged.
         */
        public static class ConvenientHisDeptRecOneRespBean {

            private String type;
            private String deptAlias;
            private String otherInfo;
            private String introduce;
            private String deptAttrCode;
            private String deptCode;
            private String subOrgCode;
            private String spellCode;
            /**
             * Held as a String, so this flag has to be compared as text, for example with equals,
             * not tested as a boolean.
             */
            private String dispWorkFlag;
            private String deptName;
            private String id;
            private String orgCode;
            private String sortNo;
            private String deptClassName;
            private String deptClass;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrgCode() {
                return orgCode;
            }

            public void setOrgCode(String orgCode) {
                this.orgCode = orgCode;
            }

            public String getDeptCode() {
                return deptCode;
            }

            public void setDeptCode(String deptCode) {
                this.deptCode = deptCode;
            }

            public String getDeptClass() {
                return deptClass;
            }

            public void setDeptClass(String deptClass) {
                this.deptClass = deptClass;
            }

            public String getDeptClassName() {
                return deptClassName;
            }

            public void setDeptClassName(String deptClassName) {
                this.deptClassName = deptClassName;
            }

            public String getDeptName() {
                return deptName;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            public String getDeptAttrCode() {
                return deptAttrCode;
            }

            public void setDeptAttrCode(String deptAttrCode) {
                this.deptAttrCode = deptAttrCode;
            }

            public String getSubOrgCode() {
                return subOrgCode;
            }

            public void setSubOrgCode(String subOrgCode) {
                this.subOrgCode = subOrgCode;
            }

            public String getDeptAlias() {
                return deptAlias;
            }

            public void setDeptAlias(String deptAlias) {
                this.deptAlias = deptAlias;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getOtherInfo() {
                return otherInfo;
            }

            public void setOtherInfo(String otherInfo) {
                this.otherInfo = otherInfo;
            }

            public String getDispWorkFlag() {
                return dispWorkFlag;
            }

            public void setDispWorkFlag(String dispWorkFlag) {
                this.dispWorkFlag = dispWorkFlag;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getSpellCode() {
                return spellCode;
            }

            public void setSpellCode(String spellCode) {
                this.spellCode = spellCode;
            }

            public String getSortNo() {
                return sortNo;
            }

            public void setSortNo(String sortNo) {
                this.sortNo = sortNo;
            }

            /**
             * Public Object field declared after the accessors and without any of its own, so it
             * is read and assigned directly.
             */
            public Object extend;
        }
    }
}
