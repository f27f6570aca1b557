/*
 * Request body listing IDs to remove, each wrapped in its own object.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import java.util.List;

public class QBCRemoveFuWuBao {

    List<QBCRemoveFuWuBaoBean> idList;

    public static class QBCRemoveFuWuBaoBean {
        public String id;
    }
}
