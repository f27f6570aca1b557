/*
 * A plan-type dictionary entry that extends SelectedBean and adds only its value string, which is
 * stored and returned unchanged.
 */
package com.evlalor.unifiedplatform.model.follow;

import com.evlalor.unifiedplatform.model.base.SelectedBean;

/**
 * 随访计划类型（字典）
 */
public class PlanTypeModel extends SelectedBean {
    private String dictValue;//字典值

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

}
