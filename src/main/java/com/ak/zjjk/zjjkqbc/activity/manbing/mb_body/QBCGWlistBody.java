/*
 * Adds eleven public String fields to QBCBaseBody, including a startDate and endDate pair stored
 * with no ordering check; unset fields stay null.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing.mb_body;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCGWlistBody extends QBCBaseBody {

        public String mobile;
        public String orgCode;
        public String deptCode;
        public String doctorUid;
        public String archiveId;
        public String labels;
        public String resultCode;
        public String activeStatus;
        public String startDate;
        public String endDate;
        public String patientName;
}
