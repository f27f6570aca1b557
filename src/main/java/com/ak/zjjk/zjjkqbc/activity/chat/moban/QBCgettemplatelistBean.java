/*
 * Serializable page of templates whose rows reuse QBCLsblDataBean. count is stored apart from
 * list, and nothing here ties it to list.size().
 */
package com.ak.zjjk.zjjkqbc.activity.chat.moban;

import com.ak.zjjk.zjjkqbc.activity.main.lieshibingli.QBCLsblDataBean;
import java.io.Serializable;
import java.util.List;

/**
 * A page of medical-record templates.
 */
public class QBCgettemplatelistBean implements Serializable {
    private int count;
    /**
     * May stay null when absent from the parsed data; no empty default is created.
     */
    private List<QBCLsblDataBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<QBCLsblDataBean> getList() {
        return list;
    }

    public void setList(List<QBCLsblDataBean> list) {
        this.list = list;
    }
}
