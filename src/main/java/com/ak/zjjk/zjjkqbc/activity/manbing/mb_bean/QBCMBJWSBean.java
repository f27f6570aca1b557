/*
 * Wraps one list of dictionary items, each with an id, dictValue and enabledFlag, all settable
 * strings.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing.mb_bean;

import java.util.List;

/**
 * The diseases that can be chosen for the past medical history.
 */
public class QBCMBJWSBean {
    /**
     * The list has a getter only and may be null, so callers should check it before iterating.
     */
    private List<DISEASEBean> DISEASE;

    public List<DISEASEBean> getDISEASE() {
        return DISEASE;
    }

    /**
     * One disease of the dictionary.
     */
    public static class DISEASEBean {
        private String id;
        private String dictValue;
        /**
         * Plain text, not a boolean; no allowed values are enforced.
         */
        private String enabledFlag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDictValue() {
            return dictValue;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }

        public String getEnabledFlag() {
            return enabledFlag;
        }

        public void setEnabledFlag(String enabledFlag) {
            this.enabledFlag = enabledFlag;
        }

    }
}
