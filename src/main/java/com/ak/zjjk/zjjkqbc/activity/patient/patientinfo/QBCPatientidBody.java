/*
 * Request body that holds a record ID plus a face image URL, its collection method and its
 * collector ID.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCPatientidBody extends QBCBaseBody {

    public String id;
    public String faceImgUrl;
    public String faceImgUrlCollectWay;
    public String faceImgUrlCollectorId;
}
