/*
 * Serializable holder of diagnosis dictionary entries. The prescribing record's pickers copy an
 * entry's name into a row's content and its code into the row's templateType, and the activity's
 * auxiliary diagnosis list holds these entries themselves.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import java.io.Serializable;
import java.util.List;

/**
 * A page of diagnosis dictionary entries (ICD-10 code and name); prefix and suffix are what the
 * doctor adds around an auxiliary diagnosis.
 */
public class QBCDictlistBean implements Serializable {
    /**
     * count is stored as received and is not derived from list.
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
        public String auxiliaryDiagnosisNamePrefix;
        public String auxiliaryDiagnosisNameSuffix;
        /**
         * Duplicate checks in the record fragment compare entries by this code, never by name.
         */
        private String icd10Code;
        private String icd10Name;
        public String templateType;
        public int uiType;

        public String getIcd10Code() {
            return icd10Code;
        }

        public void setIcd10Code(String icd10Code) {
            this.icd10Code = icd10Code;
        }

        public String getIcd10Name() {
            return icd10Name;
        }

        public void setIcd10Name(String icd10Name) {
            this.icd10Name = icd10Name;
        }
    }
}
