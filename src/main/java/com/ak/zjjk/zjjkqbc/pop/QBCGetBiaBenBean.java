/*
 * One page of the lab-specimen dictionary: a total count and a list of entries, each pairing a
 * sample code with its sample name.
 */
package com.ak.zjjk.zjjkqbc.pop;

import java.util.List;

/**
 * 检验标本字典（分页）
 */
public class QBCGetBiaBenBean {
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

    public static class ListBean {
        private String sampleCode;
        private String sampleName;

        public String getSampleCode() {
            return sampleCode;
        }

        public void setSampleCode(String sampleCode) {
            this.sampleCode = sampleCode;
        }

        public String getSampleName() {
            return sampleName;
        }

        public void setSampleName(String sampleName) {
            this.sampleName = sampleName;
        }
    }
}
