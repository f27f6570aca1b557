/*
 * Subclass that adds no behaviour: the constructor forwards the QBCPatientInfo list to
 * QBCSendPatientListAdapter, so row binding and layout come entirely from that parent.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCPatientInfo;

import java.util.List;

/**
 * Patient rows for picking the one patient of a collaboration request. A row looks like a
 * group-send patient row; with the default type "0" no selection mark is shown, because a tap picks
 * the patient at once.
 */
public class QBCHuanZheXuanZeAdapter extends QBCSendPatientListAdapter {

    public QBCHuanZheXuanZeAdapter(List<QBCPatientInfo> data) {
        super(data);
    }
}
