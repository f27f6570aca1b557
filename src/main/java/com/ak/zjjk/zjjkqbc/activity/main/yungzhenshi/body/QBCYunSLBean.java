/*
 * Carries four status counts as strings (waiting, in progress, completed and cancelled), each
 * exposed through a plain getter and setter.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body;

public class QBCYunSLBean {

    /**
     * Counts are strings, not numbers, so a caller must parse them before doing arithmetic; a
     * count never set stays null and nothing here supplies a default.
     */
    private String waitingForTreatmentCount;
    private String inProgressCount;
    private String completedCount;
    private String cancelCount;

    public String getWaitingForTreatmentCount() {
        return waitingForTreatmentCount;
    }

    public void setWaitingForTreatmentCount(String waitingForTreatmentCount) {
        this.waitingForTreatmentCount = waitingForTreatmentCount;
    }

    public String getInProgressCount() {
        return inProgressCount;
    }

    public void setInProgressCount(String inProgressCount) {
        this.inProgressCount = inProgressCount;
    }

    public String getCompletedCount() {
        return completedCount;
    }

    public void setCompletedCount(String completedCount) {
        this.completedCount = completedCount;
    }

    public String getCancelCount() {
        return cancelCount;
    }

    public void setCancelCount(String cancelCount) {
        this.cancelCount = cancelCount;
    }
}
