/*
 * Holds one staff group record: its key and code, display name, the unit and department it belongs
 * to along with the unit's code, a tags string and an other-info string. Instances start empty
 * from the implicit no-argument constructor and are filled and read one field at a time through
 * matching get/set pairs.
 */
package com.evlalor.unifiedplatform.model.me;

public class StaffGroupDictModel {

    /**
     * 病历
     */
    private String otherInfo;

    /**
     * 团队名称
     */
    private String groupName;

    /**
     * 单位
     */
    private String inquiryId;

    /**
     * 单位编码
     *
     */
    private String orgCode;

    /**
     * 团队主键
     */
    private String id;

    /**
     * 科室
     *
     */
    private String inquiryName;

    /**
     * 用途
     *
     */
    private String tags;

    /**
     * 团队号
     */
    private String groupCode;


    /**
     * All eight fields are Strings with no initial value, so each getter returns null until its
     * setter has run. Setters store the reference exactly as given, with no trimming, validation
     * or copying.
     */
    public String getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getInquiryId() {
        return inquiryId;
    }

    public void setInquiryId(String inquiryId) {
        this.inquiryId = inquiryId;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInquiryName() {
        return inquiryName;
    }

    public void setInquiryName(String inquiryName) {
        this.inquiryName = inquiryName;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }
}
