/*
 * Parameters for a recording request from an H5 page: an action, the local file name, the remote
 * path and the callbacks string.
 */
package com.evlalor.unifiedplatform.model.web;

/**
 * H5 录音的参数
 */
public class SoundRecorderModel {
    /**
     * A free string; this class does not limit which actions may be sent.
     */
    private String action;
    private String fileName;
    private String remotePath;
    private String callbacks;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getRemotePath() {
        return remotePath;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    public String getCallbacks() {
        return callbacks;
    }

    public void setCallbacks(String callbacks) {
        this.callbacks = callbacks;
    }

}
