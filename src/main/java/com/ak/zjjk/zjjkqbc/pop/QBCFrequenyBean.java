/*
 * One page of the medication-frequency dictionary: a total count and a list of entries. Each entry
 * holds a describe code, description, memo, count and interval, all as strings.
 */
package com.ak.zjjk.zjjkqbc.pop;

import java.util.List;

/**
 * 用药频次字典（分页）
 */
public class QBCFrequenyBean {
    /**
     * A primitive int, so it reads 0 when the reply omits it.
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

    /**
     * freqDescribe, freqCount and freqInterval have only getters, so they can be read but not set
     * from code.
     */
    public static class ListBean {
        private String freqDescribeCode;
        private String freqDescribe;
        private String freqMemo;
        /**
         * Count and interval are strings, so callers must parse them before doing any arithmetic.
         */
        private String freqCount;
        private String freqInterval;

        public String getFreqDescribeCode() {
            return freqDescribeCode;
        }

        public void setFreqDescribeCode(String freqDescribeCode) {
            this.freqDescribeCode = freqDescribeCode;
        }

        public String getFreqDescribe() {
            return freqDescribe;
        }

        public String getFreqMemo() {
            return freqMemo;
        }

        public void setFreqMemo(String freqMemo) {
            this.freqMemo = freqMemo;
        }

        public String getFreqCount() {
            return freqCount;
        }

        public String getFreqInterval() {
            return freqInterval;
        }
    }
}
