/*
 * Holds an AlertModel alert together with a silence string for a notice payload.
 */
package com.evlalor.unifiedplatform.model.notification;

public class NoticeDataModel {

    private AlertModel alert;
    /**
     * silence has no access modifier, so it is package-private. Classes in this package can read
     * or assign it directly, bypassing the setter.
     */
    String silence ;

    public AlertModel getAlert() {
        return alert;
    }

    public void setAlert(AlertModel alert) {
        this.alert = alert;
    }

    public String getSilence() {
        return silence;
    }

    public void setSilence(String silence) {
        this.silence = silence;
    }

}
