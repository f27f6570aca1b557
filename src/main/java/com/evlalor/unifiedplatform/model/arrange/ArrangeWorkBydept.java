/*
 * Mutable record of department, product, organisation and work-day fields that also carries the
 * selection flag it inherits from SelectedBean, so one object can hold a row's data and be marked
 * selected. Each field has a plain getter and setter with no checks, so nulls and any int value
 * are stored exactly as given.
 */
package com.evlalor.unifiedplatform.model.arrange;

import com.evlalor.unifiedplatform.model.base.SelectedBean;

public class ArrangeWorkBydept extends SelectedBean {
    /**
     * Held as one String, not a collection. This class never splits or parses it, and pmList is
     * handled the same way.
     */
    private String amList;
    private String deptName;

    private String prodCode;
    private String deptClass;
    /**
     * Primitive ints here and below default to 0 on construction, so an unset value cannot be told
     * apart from an explicit 0.
     */
    private int workDayCount;
    private String orgCode;
    private String pmList;
    private int enabledFlag;
    private int sortNo;
    private String id;
    private String type;

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public String getAmList() {
        return amList;
    }

    public void setAmList(String amList) {
        this.amList = amList;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getDeptClass() {
        return deptClass;
    }

    public void setDeptClass(String deptClass) {
        this.deptClass = deptClass;
    }
    public int getWorkDayCount() {
        return workDayCount;
    }

    public void setWorkDayCount(int workDayCount) {
        this.workDayCount = workDayCount;
    }
    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }


    public String getPmList() {
        return pmList;
    }

    public void setPmList(String pmList) {
        this.pmList = pmList;
    }

    public int getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(int enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
