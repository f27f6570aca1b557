/*
 * Pairs one label id with a list of archive id strings.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list;

import java.util.List;

public class QBCpatientBody {
    public String labelManageDetailId;
    public List<String> archiveIds;
}
