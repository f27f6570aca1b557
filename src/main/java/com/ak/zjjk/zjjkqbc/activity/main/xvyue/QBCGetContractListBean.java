/*
 * Holds one page of records: a total count and a list. Each item carries sign ids, patient details
 * and a list of label items that each hold one short name. count and list are independent, and
 * nothing here keeps count equal to the list size.
 */
package com.ak.zjjk.zjjkqbc.activity.main.xvyue;

import java.util.List;

/**
 * 待续约的签约列表（分页）
 */
public class QBCGetContractListBean {
    /**
     * count is a primitive int, so it is 0 until set, the same value an empty result would have.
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

    public static class ListBean {
        private String signId;
        /**
         * originalSignId sits beside signId and has only a getter; the class does not relate the
         * two.
         */
        private String originalSignId;
        private String archiveId;
        private String patientName;
        private String createTime;
        private String age;
        private String address;
        private String sex;
        /**
         * labelList has no setter and may be null, so callers should check it before looping.
         */
        private List<LabelListBean> labelList;

        public String getSignId() {
            return signId;
        }

        public void setSignId(String signId) {
            this.signId = signId;
        }

        public String getOriginalSignId() {
            return originalSignId;
        }

        public String getArchiveId() {
            return archiveId;
        }

        public void setArchiveId(String archiveId) {
            this.archiveId = archiveId;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getAge() {
            return age;
        }

        public String getAddress() {
            return address;
        }

        public String getSex() {
            return sex;
        }

        public List<LabelListBean> getLabelList() {
            return labelList;
        }

        public static class LabelListBean {
            private String labelShortName;

            public String getLabelShortName() {
                return labelShortName;
            }
        }
    }
}
