/*
 * Holds one page of patient rows, each with an archive id, name, sex, age, address and a list of
 * labels, all as strings. Both levels are Serializable, so a page or a row can travel in an Intent
 * or Bundle.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.biangengtixing;

import java.io.Serializable;
import java.util.List;

/**
 * A page of patients whose data changed, with their labels.
 */
public class BiangengtixingBean implements Serializable {
    /**
     * A total count held apart from list, so it need not match list.size().
     */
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

    public static class ListBean implements Serializable {
        private String archiveId;
        private String address;
        private String age;
        /**
         * labelList has no setter and LabelListBean has only a getter, so label short names cannot
         * be changed after parsing; the list stays null until it is filled.
         */
        private List<LabelListBean> labelList;
        private String patientName;
        private String sex;

        public String getArchiveId() {
            return archiveId;
        }

        public void setArchiveId(String archiveId) {
            this.archiveId = archiveId;
        }

        public String getAddress() {
            return address;
        }

        public String getAge() {
            return age;
        }

        public List<LabelListBean> getLabelList() {
            return labelList;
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

        public static class LabelListBean implements Serializable {
            private String labelShortName;

            public String getLabelShortName() {
                return labelShortName;
            }
        }
    }
}
