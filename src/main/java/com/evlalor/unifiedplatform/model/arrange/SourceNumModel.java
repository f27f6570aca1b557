/*
 * Plain mutable holder for one record's count, start and end time strings, type, status, expiry
 * flag and close reason. Unlike its neighbours it neither extends SelectedBean nor implements
 * Parcelable, so it has no selection flag and cannot be written to a Parcel directly.
 */
package com.evlalor.unifiedplatform.model.arrange;

public class SourceNumModel {

    private String closeReason;
    /**
     * The accessors are isExpire and setExpire, so bean-style tools that take names from accessors
     * see this property as expire, not isExpire.
     */
    private boolean isExpire;
    private int sourceCount;
    /**
     * Both times are unparsed Strings. Nothing here checks their format or that start comes before
     * end.
     */
    private String sourceEndTime;
    private String sourceStartTime;
    private String id;
    private int sourceType;
    private int status;

    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    public boolean isExpire() {
        return isExpire;
    }

    public void setExpire(boolean expire) {
        isExpire = expire;
    }

    public int getSourceCount() {
        return sourceCount;
    }

    public void setSourceCount(int sourceCount) {
        this.sourceCount = sourceCount;
    }

    public String getSourceEndTime() {
        return sourceEndTime;
    }

    public void setSourceEndTime(String sourceEndTime) {
        this.sourceEndTime = sourceEndTime;
    }

    public String getSourceStartTime() {
        return sourceStartTime;
    }

    public void setSourceStartTime(String sourceStartTime) {
        this.sourceStartTime = sourceStartTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
