/*
 * Pairs a scene with its to-do count. The count is a string, so it must be parsed before any
 * arithmetic or comparison.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

/**
 * 按场景统计的慢病待办数量
 */
public class QBCTodocountmbBean {
    private String scene;
    private String count;

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
