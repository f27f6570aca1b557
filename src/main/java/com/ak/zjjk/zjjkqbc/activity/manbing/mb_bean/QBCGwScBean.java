/*
 * Declares no fields of its own. Only the static nested item class holds data, and it can be
 * created without an outer instance.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing.mb_bean;

/**
 * High-risk screening results.
 */
public class QBCGwScBean {
    /**
     * One screening result: the result codes (comma separated) and their text.
     */
    public static class ListBean {
        /**
         * resultCode is stored unsplit; any splitting is left to the caller.
         */
        private String resultCode;
        private String resultValue;
        private String createTime;

        public String getResultCode() {
            return resultCode;
        }

        public String getResultValue() {
            return resultValue;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

    }
}
