/*
 * Plain holder for three strings, error, soundFilePath and time, with getters and setters that
 * store values as given; it has no serialization code of its own.
 */
package com.evlalor.unifiedplatform.model.web;

public class AudioRecordSuccessModel {
    private String error;
    private String soundFilePath;
    private String time;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getSoundFilePath() {
        return soundFilePath;
    }

    public void setSoundFilePath(String soundFilePath) {
        this.soundFilePath = soundFilePath;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
