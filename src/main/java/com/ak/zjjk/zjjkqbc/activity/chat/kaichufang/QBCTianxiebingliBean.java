/*
 * Serializable row model for QBCTianxiebingliAdapter, in which uiType chooses the section the row
 * is drawn in.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.github.fenlaza.util.StringUtils;

import java.io.Serializable;

public class QBCTianxiebingliBean implements Serializable {

    public QBCTianxiebingliBean() {
    }

    /**
     * The typeflag argument becomes uiType, and curTemplateType becomes templateType.
     */
    public QBCTianxiebingliBean(String title, String content, boolean ismast, int typeflag, String curTemplateType) {
        super();
        this.title = title;
        this.content = content;
        this.ismast = ismast;
        this.uiType = typeflag;
        this.templateType = curTemplateType;
    }

    /**
     * 诊断名称前缀
     */
    public String icdNamePrefix = "";
    /**
     * 诊断名称后缀
     */
    public String icdNameSuffix = "";
    public String title = "";
    /**
     * Content has no default and stays null until set. The adapter checks it with
     * StringUtils.isBlank, so null and blank both show the prompt.
     */
    public String content;
    public boolean ismast = false;

    public int uiType = 0;//0 病历项，1/11/111 诊断项

    /**
     * 模板类型
     */
    public String templateType;

    /**
     * A null or blank template type is returned as "", so the adapter's "(...)" suffix never shows
     * "null".
     */
    public String getTemplateType() {
        return StringUtils.isBlank(templateType) ? "" : templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }
}
