/*
 * Holds the total and used slot counts for one time period. Both are ints that default to 0, and
 * nothing here checks that sourceUsed stays at or below sourceSum.
 */
package com.evlalor.unifiedplatform.model.arrange;

/**
 * 单个时段的号源
 */
public class InnerArrange {
    private int sourceSum;//号源总数
    private int sourceUsed;//已用号源

    public int getSourceSum() {
        return sourceSum;
    }

    public void setSourceSum(int sourceSum) {
        this.sourceSum = sourceSum;
    }

    public int getSourceUsed() {
        return sourceUsed;
    }

    public void setSourceUsed(int sourceUsed) {
        this.sourceUsed = sourceUsed;
    }

}
