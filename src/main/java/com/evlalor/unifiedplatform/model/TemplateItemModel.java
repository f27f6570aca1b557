/*
 * Describes one item of a report template: a title, a type, an entered value, and the option or
 * question lists that the item offers. Both lists are simply stored, so code reading an item must
 * pick the list that fits the item and handle the other one being null.
 */
package com.evlalor.unifiedplatform.model;

import java.util.List;

/**
 * 报告模板项：type 决定是选项类还是问答类
 */
public class TemplateItemModel {
    private String title;//标题
    private String type;//类型
    private String value;//填写的内容
    private List<OptionsModel> options;//选项
    private List<QaModel> qaList;//问答项

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<OptionsModel> getOptions() {
        return options;
    }

    public void setOptions(List<OptionsModel> options) {
        this.options = options;
    }

    public List<QaModel> getQaList() {
        return qaList;
    }

    public void setQaList(List<QaModel> qaList) {
        this.qaList = qaList;
    }

}
