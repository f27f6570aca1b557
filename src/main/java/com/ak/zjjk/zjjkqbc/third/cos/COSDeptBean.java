/*
 * Holds a department's image compliance setting as one string, read through a getter.
 */
package com.ak.zjjk.zjjkqbc.third.cos;

/**
 * 科室的图片合规配置
 */
public class COSDeptBean {
    private String complianceFlag;

    public String getComplianceFlag() {
        return complianceFlag;
    }
}
