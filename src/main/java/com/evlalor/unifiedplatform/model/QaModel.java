/*
 * One question-and-answer item of a template, with selection state from SelectedBean.
 */
package com.evlalor.unifiedplatform.model;

import com.evlalor.unifiedplatform.model.base.SelectedBean;

/**
 * 模板问答项
 */
public class QaModel extends SelectedBean {
    private String title;//标题
    private String value;//填写的内容
    /**
     * 1 marks the item read-only; the field is 0 until set, and there is no setter.
     */
    private int readOnly;//是否只读 1只读

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getReadOnly() {
        return readOnly;
    }

}
