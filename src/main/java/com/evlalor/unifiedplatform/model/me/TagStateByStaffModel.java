/*
 * Pairs a customizeFlag boolean with two separate lists of TagListModel, one for staff tags and
 * one for system tags, exposed through plain accessors.
 */
package com.evlalor.unifiedplatform.model.me;

import java.util.List;

public class TagStateByStaffModel {
    /**
     * customizeFlag defaults to false and both lists default to null, so readers must null-check
     * the lists before iterating them.
     */
    private boolean customizeFlag;
    private List<TagListModel> staffTagList;
    private List<TagListModel> systemTagList;

    public boolean isCustomizeFlag() {
        return customizeFlag;
    }

    public void setCustomizeFlag(boolean customizeFlag) {
        this.customizeFlag = customizeFlag;
    }

    public List<TagListModel> getStaffTagList() {
        return staffTagList;
    }

    public void setStaffTagList(List<TagListModel> staffTagList) {
        this.staffTagList = staffTagList;
    }

    public List<TagListModel> getSystemTagList() {
        return systemTagList;
    }

    public void setSystemTagList(List<TagListModel> systemTagList) {
        this.systemTagList = systemTagList;
    }
}
