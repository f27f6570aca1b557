/*
 * Wraps the department-grouped schedule list in an outer object. The list is null until set and is
 * returned as stored.
 */
package com.evlalor.unifiedplatform.model.arrange;

import java.util.List;

/**
 * 医生排班数据外层
 */
public class ArrangeWorkBeanOut {
    private List<ArrangeWorkBydept> list;//按科室的排班

    public List<ArrangeWorkBydept> getList() {
        return list;
    }

    public void setList(List<ArrangeWorkBydept> list) {
        this.list = list;
    }

}
