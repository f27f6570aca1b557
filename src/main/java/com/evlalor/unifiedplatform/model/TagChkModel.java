/*
 * Extends SelectedBean and adds only the tag's text, so tag lists can reuse whatever SelectedBean
 * provides.
 */
package com.evlalor.unifiedplatform.model;

import com.evlalor.unifiedplatform.model.base.SelectedBean;

/**
 * 可选标签
 */
public class TagChkModel extends SelectedBean {
    private String content;//标签内容

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
