/*
 * Describes one item of a submitted report interpretation: its number, title, type, the entered
 * value, and either a list of selectable options or a list of question-and-answer pairs.
 * OptionsBean and QaListBean are plain holders nested inside it. No logic links the fields, so the
 * code that builds or reads an item decides which list is filled and what type means.
 */
package com.evlalor.unifiedplatform.model;

import java.util.List;

/**
 * 提交的报告解读项
 */
public class SubmitReportModel {
    private String num;//序号
    private String title;//标题
    private String type;//类型
    /**
     * Stored as text, unlike customOption, which is a boolean.
     */
    private String required;//是否必填
    private String value;//填写的内容
    private boolean customOption;//是否可以自定义选项
    /**
     * The setters store the lists as passed in, so later changes to those lists show through the
     * getters. Both are null until set.
     */
    private List<OptionsBean> options;//选项
    private List<QaListBean> qaList;//问答项

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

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

    public void setRequired(String required) {
        this.required = required;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setCustomOption(boolean customOption) {
        this.customOption = customOption;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public void setOptions(List<OptionsBean> options) {
        this.options = options;
    }

    public List<QaListBean> getQaList() {
        return qaList;
    }

    public void setQaList(List<QaListBean> qaList) {
        this.qaList = qaList;
    }

    /**
     * 选项
     */
    public static class OptionsBean {
        private String num;
        private String name;
        /**
         * Defaults to false, so an option is treated as non-custom unless setCustom(true) is
         * called.
         */
        private boolean custom;//是否是自定义的选项

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCustom(boolean custom) {
            this.custom = custom;
        }

    }

    /**
     * 问答项
     */
    public static class QaListBean {
        private String title;
        /**
         * Holds the answer text for the question in title.
         */
        private String value;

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

    }

}
