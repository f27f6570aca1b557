/*
 * Models one resident-group label as a labelCode and labelName pair with a boolean IS flag; the
 * outer class has no members and only scopes the nested ListBean.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe;

/**
 * 签约居民的人群分类
 */
public class QBCJiaQianFenLeiBean {
    public static class ListBean {
        private String labelCode;
        private String labelName;
        /**
         * Defaults to false and changes only through setIS.
         */
        private boolean IS;

        public String getLabelCode() {
            return labelCode;
        }

        public void setLabelCode(String labelCode) {
            this.labelCode = labelCode;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public boolean isIS() {
            return IS;
        }

        public void setIS(boolean IS) {
            this.IS = IS;
        }
    }
}
