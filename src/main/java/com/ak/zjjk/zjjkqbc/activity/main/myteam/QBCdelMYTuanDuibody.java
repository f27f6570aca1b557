/*
 * Holds a team's details and its member list as public String fields; members uses the nested Bean
 * type, one entry per doctor with team id, lead flag and work type.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myteam;

import java.util.List;

public class QBCdelMYTuanDuibody {

    public String id;
    public String teamName;
    public String teamIcon;
    public String introduction;
    public String mobile;
    public String remark;
    public String type;
    public String orgCode;
    public String orgName;
    public String prodCode;

    public List<Bean> members;

    public static class Bean {
        public String prodCode;
        public String doctorUid;
        public String doctorName;
        public String mobile;
        public String leadFlag;
        public String remark;
        public String teamId;
        public String workType;

    }
}
