/*
 * Holds one receiver's details as seven String fields with getters and setters and no other logic.
 */
package com.evlalor.unifiedplatform.model.healthmanage;

public class ReceiveManModel {

    private String receiveId;
    private String receiveName;
    private String receiveSpellCode;
    private String receiveType;
    /**
     * Gender is free text here; no set of allowed values is enforced.
     */
    private String receiveGender;
    /**
     * Age is held as a String, not a number, so arithmetic or range checks need the caller to
     * parse it first, and a null or non-numeric value is stored as given.
     */
    private String receiveAge;
    /**
     * Kept as plain text; nothing here loads or validates it.
     */
    private String receivePhoto;

    public String getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceiveSpellCode() {
        return receiveSpellCode;
    }

    public void setReceiveSpellCode(String receiveSpellCode) {
        this.receiveSpellCode = receiveSpellCode;
    }

    public String getReceiveType() {
        return receiveType;
    }

    public void setReceiveType(String receiveType) {
        this.receiveType = receiveType;
    }

    public String getReceiveGender() {
        return receiveGender;
    }

    public void setReceiveGender(String receiveGender) {
        this.receiveGender = receiveGender;
    }

    public String getReceiveAge() {
        return receiveAge;
    }

    public void setReceiveAge(String receiveAge) {
        this.receiveAge = receiveAge;
    }

    public String getReceivePhoto() {
        return receivePhoto;
    }

    public void setReceivePhoto(String receivePhoto) {
        this.receivePhoto = receivePhoto;
    }
}
