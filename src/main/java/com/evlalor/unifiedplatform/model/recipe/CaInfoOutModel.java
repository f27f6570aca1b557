/*
 * Holds a single caInfo string, which is read and replaced only through its getter and setter.
 */
package com.evlalor.unifiedplatform.model.recipe;

public class CaInfoOutModel {
    private String caInfo;

    public String getCaInfo() {
        return caInfo;
    }

    public void setCaInfo(String caInfo) {
        this.caInfo = caInfo;
    }
}
