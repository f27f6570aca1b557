/*
 * Plain holder for one department-style record and the element type of the list in
 * QBCDicttreelistBeanT. Each of its 21 private fields has a getter and setter that store and
 * return the value unchanged, with no checks, defaults or conversion, so every field is null until
 * set.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

public class QBCDicttreelistBean {
    private String orgText;

    public  String getOrgText(){
        return orgText;
    }
    public void setOrgText(String orgText){
        this.orgText = orgText;
    }
    /**
     * Typed as Object, so whatever is assigned, a list, a map or null, comes back as it was and
     * callers must check and cast it themselves.
     */
    private Object children;
    private String deptName;
    private String deptCode;
    private String spellCode;
    private String deptGroupName;
    private String orgName;
    /**
     * The name is kept exactly as written; its accessors are getStringroduce and setStringroduce,
     * and any code that maps by field name sees this exact spelling, capital S included.
     */
    private String Stringroduce;
    private String deptGroup;
    private String parentDeptCode;
    /**
     * Held apart from parentDeptCode and pidName; each has its own accessors and none is derived
     * from another.
     */
    private String pid;
    /**
     * No default here, unlike the "1" that QBCDicttreelistBody sends for its own enabledFlag.
     */
    private String enabledFlag;
    private String id;
    private String deptClassName;
    private String stdDeptCode;
    /**
     * Stored as text, so ordering by it must parse it first: compared as strings, "10" sorts
     * before "9".
     */
    private String sortNo;
    /**
     * An ordinary instance String with a getter and setter, not the static final long field that
     * Java serialization reads, so it carries data only.
     */
    private String serialVersionUID;
    private String deptClass;
    private String orgCode;
    private String thirdDeptCode;
    private String pidName;

    public Object getChildren() {
        return children;
    }

    public void setChildren(Object children) {
        this.children = children;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getSpellCode() {
        return spellCode;
    }

    public void setSpellCode(String spellCode) {
        this.spellCode = spellCode;
    }

    public String getDeptGroupName() {
        return deptGroupName;
    }

    public void setDeptGroupName(String deptGroupName) {
        this.deptGroupName = deptGroupName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getStringroduce() {
        return Stringroduce;
    }

    public void setStringroduce(String Stringroduce) {
        this.Stringroduce = Stringroduce;
    }

    public String getDeptGroup() {
        return deptGroup;
    }

    public void setDeptGroup(String deptGroup) {
        this.deptGroup = deptGroup;
    }

    public String getParentDeptCode() {
        return parentDeptCode;
    }

    public void setParentDeptCode(String parentDeptCode) {
        this.parentDeptCode = parentDeptCode;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(String enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getDeptClassName() {
        return deptClassName;
    }

    public void setDeptClassName(String deptClassName) {
        this.deptClassName = deptClassName;
    }

    public String getStdDeptCode() {
        return stdDeptCode;
    }

    public void setStdDeptCode(String stdDeptCode) {
        this.stdDeptCode = stdDeptCode;
    }

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    public String getSerialVersionUID() {
        return serialVersionUID;
    }

    public void setSerialVersionUID(String serialVersionUID) {
        this.serialVersionUID = serialVersionUID;
    }

    public String getDeptClass() {
        return deptClass;
    }

    public void setDeptClass(String deptClass) {
        this.deptClass = deptClass;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getThirdDeptCode() {
        return thirdDeptCode;
    }

    public void setThirdDeptCode(String thirdDeptCode) {
        this.thirdDeptCode = thirdDeptCode;
    }

    public String getPidName() {
        return pidName;
    }

    public void setPidName(String pidName) {
        this.pidName = pidName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }
}
