/*
 * Holds one string, refreshNames, passed through its getter and setter unchanged.
 */
package com.evlalor.unifiedplatform.model.web;

public class RefreshFromH5 {
    private String refreshNames;

    public String getRefreshNames() {
        return refreshNames;
    }

    public void setRefreshNames(String refreshNames) {
        this.refreshNames = refreshNames;
    }
}
