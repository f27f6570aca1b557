/*
 * Mutable holder for one message sent to many receivers at once: content and image, sender and
 * organisation fields, a list of named receivers, and a nested object of patient filter fields.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx;

import java.util.List;

public class QBCAddMassBody {
        public String content;
        public String deptCode;
        public String deptName;
        public String doctorName;
        public String eduId;
        public String image;
        public String massType;
        public String messageType;
        public String orgCode;
        public String orgName;
        /**
         * Receivers named one by one, each with its own archive id, name and uid.
         */
        public List<bean> receivers;
        /**
         * Patient filter fields, which carry their own massType separate from the outer massType
         * field.
         */
        public bean2 sendMessagePatientReq;
        public String sendUid;

        public static class bean2 {
            public String deptCode;//科室编码
            public String doctorUid;//医生ID
            public String labelCode;//分期
            public String labelGroupCode;//分期code
            public String manageLevel;//级别
            public String massType;
            public String orgCode;//机构编码
            public List<String> sceneIdList;//频道ID集合
        }

        public static class bean {
            public String archiveId;
            public String receiverName;
            public String receiverUid;
        }
    }
