/*
 * Wraps a drug purchase request under a single data field. DataBean holds the request identifiers,
 * the diagnosis name, the timing and source, and a list of DrugListBean lines. Every value is kept
 * as a string, so quantities and dates reach callers unparsed. All three classes are Serializable,
 * so the whole tree can go into an Intent extra or Bundle as long as every nested type stays
 * Serializable.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import java.io.Serializable;
import java.util.List;

/**
 * Content of a drug purchase request message: the request with its diagnosis and drug lines.
 */
public class QBCGYSQBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String adviceId;
        private String recipeId;
        private String recipeTime;
        private String icdName;
        private String applicationIdCardNo;
        private String continueApplyRecId;
        private String continueType;
        private String sourceDetail;
        /**
         * drugList is null when absent, so callers must check it before iterating; a missing list
         * and an empty list are different states.
         */
        private List<DrugListBean> drugList;
        /**
         * recipeType, miChannelFlag, prescribeNo and prescribeGroupNo are public and have no
         * accessors, so they are read and written directly on the instance.
         */
        public String recipeType;
        public String miChannelFlag;
        public String prescribeNo;
        public String prescribeGroupNo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAdviceId() {
            return adviceId;
        }

        public String getRecipeId() {
            return recipeId;
        }

        public String getRecipeTime() {
            return recipeTime;
        }

        public void setRecipeTime(String recipeTime) {
            this.recipeTime = recipeTime;
        }

        public String getIcdName() {
            return icdName;
        }

        public void setIcdName(String icdName) {
            this.icdName = icdName;
        }

        public String getApplicationIdCardNo() {
            return applicationIdCardNo;
        }

        public String getContinueApplyRecId() {
            return continueApplyRecId;
        }

        public String getContinueType() {
            return continueType;
        }

        public List<DrugListBean> getDrugList() {
            return drugList;
        }

        public String getsourceDetail() {
            return sourceDetail;
        }

        /**
         * One drug line of the request: name, spec, usage, dose with its unit, frequency and
         * number of days. It must stay Serializable because it sits inside DataBean's list.
         */
        public static class DrugListBean implements Serializable {
            private String drugName;
            private String itemSpec;
            private String usageName;
            private String drugDosage;
            private String drugDosageUnit;
            private String frequency;
            /**
             * dayCount and drugDosage are strings, so a value such as "7" or "0.5" has to be
             * parsed before any arithmetic; a missing field stays null rather than 0.
             */
            private String dayCount;

            public String getDrugName() {
                return drugName;
            }

            public String getItemSpec() {
                return itemSpec;
            }

            public void setItemSpec(String itemSpec) {
                this.itemSpec = itemSpec;
            }

            public String getUsageName() {
                return usageName;
            }

            public void setUsageName(String usageName) {
                this.usageName = usageName;
            }

            public String getDrugDosage() {
                return drugDosage;
            }

            public void setDrugDosage(String drugDosage) {
                this.drugDosage = drugDosage;
            }

            public String getDrugDosageUnit() {
                return drugDosageUnit;
            }

            public void setDrugDosageUnit(String drugDosageUnit) {
                this.drugDosageUnit = drugDosageUnit;
            }

            public String getFrequency() {
                return frequency;
            }

            public void setFrequency(String frequency) {
                this.frequency = frequency;
            }

            public String getDayCount() {
                return dayCount;
            }

            public void setDayCount(String dayCount) {
                this.dayCount = dayCount;
            }
        }
    }
}
