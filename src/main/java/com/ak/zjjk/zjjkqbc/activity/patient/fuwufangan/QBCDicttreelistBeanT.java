/*
 * Groups a name with a list of QBCDicttreelistBean entries; the setter stores the given list
 * reference as it is, so later changes to that list show through the getter.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

import java.util.List;

public class QBCDicttreelistBeanT {
    private String name;
    private List<QBCDicttreelistBean> qbcDicttreelistBean;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<QBCDicttreelistBean> getQbcDicttreelistBean() {
        return qbcDicttreelistBean;
    }

    public void setQbcDicttreelistBean(List<QBCDicttreelistBean> qbcDicttreelistBean) {
        this.qbcDicttreelistBean = qbcDicttreelistBean;
    }
}
