/*
 * Holds only the task list, each task typed as a QBCUserpreviewlistBean.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

import java.util.List;

/**
 * One service plan with its tasks.
 */
public class QBCPlanusergetBean {
    public List<QBCUserpreviewlistBean> planUserTaskList;
}
