/*
 * Holds the text of one quick-reply template, exposed through a single getter.
 */
package com.evlalor.unifiedplatform.model.im;

/**
 * 快捷回复模板
 */
public class ReplytemplateListBean {
    private String templateContent;//模板内容

    public String getTemplateContent() {
        return templateContent;
    }

}
