/*
 * Holds a team's organization, name, introduction, type, contact, icon, remark and code fields,
 * with a list of member entries, each carrying a doctor's name, uid, lead flag, team id and work
 * type.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myteam;

import java.util.List;

public class QBCAddMYTuanDuibody {
    public String orgName;
    public String teamName;
    public String introduction;
    public String orgCode;
    public String type;
    public String mobile;
    public String teamIcon;
    public List<Bean> members;
    public String remark;
    public String prodCode;

    public static class Bean {
        public String doctorName;
        public String doctorUid;
        public String leadFlag;
        public String mobile;
        public String prodCode;
        public String remark;
        public String teamId;
        public String workType;
    }
}
