/*
 * Mutable holder of public string fields for one chat message: organisation, department, message
 * type, sender and receiver ids and names, archive id.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx;

public class QBCAddChatBody {
        public String deptCode;
        public String deptName;
        public String eduId;
        public String messageType;
        public String orgCode;
        public String orgName;
        public String receiverName;
        public String receiverUid;//发送对象ID
        public String sendName;
        public String sendUid;
        public String archiveId;
}
