/*
 * One option in a template, with selection state from SelectedBean and an optional list of child
 * options.
 */
package com.evlalor.unifiedplatform.model;

import com.evlalor.unifiedplatform.model.base.SelectedBean;
import java.util.List;

/**
 * 模板选项，可再包含下一级选项
 */
public class OptionsModel extends SelectedBean {
    private String num;//序号
    private String name;//选项名称
    /**
     * Readable through isOther only; there is no setter.
     */
    private boolean other;//是否是"其他"（可自定义填写）选项
    /**
     * Each child is an OptionsModel too, so options form a tree; code walking it must recurse and
     * handle a list that stays null until set.
     */
    private List<OptionsModel> options;//下一级选项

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

    public boolean isOther() {
        return other;
    }

    public List<OptionsModel> getOptions() {
        return options;
    }

    public void setOptions(List<OptionsModel> options) {
        this.options = options;
    }

}
