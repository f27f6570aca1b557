/*
 * Carries a list of PatientListModel items, stored by reference exactly as the caller passes it.
 */
package com.evlalor.unifiedplatform.event;

import com.evlalor.unifiedplatform.model.patient.PatientListModel;

import java.util.List;

//选择病人
public class SelectManEvent {
    public List<PatientListModel> dataList;

    public SelectManEvent(List<PatientListModel> dataList) {
        this.dataList = dataList;
    }
}
