/*
 * keywords can only be set, while context can be set and read; both are stored as given.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yaopin;

/**
 * 辅助决策检索（药品/疾病）的请求体
 */
public class QBCYaopinListBody {
    private String keywords;
    private String context;

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
