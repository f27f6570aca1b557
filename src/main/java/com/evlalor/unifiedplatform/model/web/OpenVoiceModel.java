/*
 * Holds one string, nurseVoiceStatus, which is stored and returned as given with no checks.
 */
package com.evlalor.unifiedplatform.model.web;

public class OpenVoiceModel {
    private String nurseVoiceStatus;

    public String getNurseVoiceStatus() {
        return nurseVoiceStatus;
    }

    public void setNurseVoiceStatus(String nurseVoiceStatus) {
        this.nurseVoiceStatus = nurseVoiceStatus;
    }
}
