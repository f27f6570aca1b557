/*
 * Holds one check item on top of SelectedBean: its content, an edited flag, the result type and
 * the yycHint, fyjianyi and xltsjianyi texts, each behind a plain getter and setter.
 */
package com.evlalor.unifiedplatform.model;

import com.evlalor.unifiedplatform.model.base.SelectedBean;

public class ZwbChkModel extends SelectedBean {
    /**
     * Starts false, so a fresh item counts as unedited until setHasEdit(true) is called; nothing
     * in this class sets it when other fields change.
     */
    private boolean hasEdit;//是否已经编辑过
    private String chkContent;//项内容
    private String yycHint;
    private String fyjianyi;
    private String xltsjianyi;
    private String type;//审方结果

    public boolean isHasEdit() {
        return hasEdit;
    }

    public void setHasEdit(boolean hasEdit) {
        this.hasEdit = hasEdit;
    }

    public String getChkContent() {
        return chkContent;
    }

    public void setChkContent(String chkContent) {
        this.chkContent = chkContent;
    }

    public String getYycHint() {
        return yycHint;
    }

    public void setYycHint(String yycHint) {
        this.yycHint = yycHint;
    }

    public String getFyjianyi() {
        return fyjianyi;
    }

    public void setFyjianyi(String fyjianyi) {
        this.fyjianyi = fyjianyi;
    }

    public String getXltsjianyi() {
        return xltsjianyi;
    }

    public void setXltsjianyi(String xltsjianyi) {
        this.xltsjianyi = xltsjianyi;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
