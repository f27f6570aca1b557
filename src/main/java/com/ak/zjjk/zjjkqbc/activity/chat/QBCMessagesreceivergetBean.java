/*
 * Holds an rlatId and a writeFlag; writeFlag starts non-null as an empty string, while rlatId
 * starts null.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

public class QBCMessagesreceivergetBean {
    public String rlatId;
    public String writeFlag = "";

    public String getRlatId() {
        return rlatId;
    }

    public void setRlatId(String rlatId) {
        this.rlatId = rlatId;
    }

    public String getWriteFlag() {
        return writeFlag;
    }

    public void setWriteFlag(String writeFlag) {
        this.writeFlag = writeFlag;
    }
}
