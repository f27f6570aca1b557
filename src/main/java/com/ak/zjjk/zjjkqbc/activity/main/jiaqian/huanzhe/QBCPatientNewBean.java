/*
 * Holds one page of residents as a count and a list of ListBean rows. Each row carries record
 * identifiers, demographic strings, two date strings and a list of QBCPatientBiaoqian labels. The
 * two top-level fields are set independently, so count is not derived from list and may differ
 * from list.size().
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe;

import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientBiaoqian;
import java.util.List;

/**
 * 签约居民列表（分页）
 */
public class QBCPatientNewBean {
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String id;
        private String archiveId;
        /**
         * From here down to signEndTime the fields have getters but no setters, so they cannot be
         * assigned through the bean; age and the dates are plain strings with no parsing or range
         * check.
         */
        private String protocolId;
        private String leaderUid;
        private String patientName;
        private String sex;
        private String age;
        private String address;
        private String performeDate;
        private String signEndTime;
        /**
         * Like the fields above, this is read-only; it has no default list, so it stays null until
         * something fills it.
         */
        private List<QBCPatientBiaoqian> personDictList;
        /**
         * Defaults to false; unlike most data fields it has a setter, so it can be toggled on a
         * row after loading.
         */
        private boolean aBoolean;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getArchiveId() {
            return archiveId;
        }

        public void setArchiveId(String archiveId) {
            this.archiveId = archiveId;
        }

        public String getProtocolId() {
            return protocolId;
        }

        public String getLeaderUid() {
            return leaderUid;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getAddress() {
            return address;
        }

        public String getPerformeDate() {
            return performeDate;
        }

        public String getSignEndTime() {
            return signEndTime;
        }

        public List<QBCPatientBiaoqian> getPersonDictList() {
            return personDictList;
        }

        public boolean isaBoolean() {
            return aBoolean;
        }

        public void setaBoolean(boolean aBoolean) {
            this.aBoolean = aBoolean;
        }
    }
}
