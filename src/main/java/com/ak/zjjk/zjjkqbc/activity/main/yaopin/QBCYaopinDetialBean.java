/*
 * Keeps retCode read-only and data as a public Object, so callers must cast or convert data before
 * use.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yaopin;

/**
 * 辅助决策详情；data 里按类型（drug/disease）放各自的内容
 */
public class QBCYaopinDetialBean {
    private String retCode;
    public Object data;

    public String getRetCode() {
        return retCode;
    }
}
