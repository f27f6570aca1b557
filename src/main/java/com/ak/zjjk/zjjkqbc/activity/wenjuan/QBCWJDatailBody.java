/*
 * Holds the result of one questionnaire send as read-only strings and two lists of receivers,
 * split by whether each has filled the questionnaire in. Within the nested Bean, only archiveId
 * can be changed through a setter.
 */
package com.ak.zjjk.zjjkqbc.activity.wenjuan;

import java.util.List;

/**
 * Detail of one questionnaire send: what was sent, when, to how many, and who has and has not
 * filled it in.
 */
public class QBCWJDatailBody {
    private String eduTitle;
    private String sendTime;
    /**
     * Kept as a string, so a caller that needs a number must parse it and handle null or non-digit
     * text itself.
     */
    private String receiverCount;
    /**
     * The getter hands back this same list, so changes a caller makes to it are seen by every
     * other holder; it is null until filled.
     */
    private List<Bean> writes;
    /**
     * Kept apart from writes; nothing here stops one receiver from appearing in both lists.
     */
    private List<Bean> notWrites;

    public String getEduTitle() {
        return eduTitle;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getReceiverCount() {
        return receiverCount;
    }

    public List<Bean> getWrites() {
        return writes;
    }

    public List<Bean> getNotWrites() {
        return notWrites;
    }

    /**
     * One receiver and when he filled the questionnaire in.
     */
    public static class Bean {
        private String receiverName;
        private String writeTime;
        private String archiveId;
        private String rlatId;

        public String getReceiverName() {
            return receiverName;
        }

        public String getWriteTime() {
            return writeTime;
        }

        public String getArchiveId() {
            return archiveId;
        }

        /**
         * The only setter in Bean, so archiveId is the one receiver field a holder can replace
         * after the object is built.
         */
        public void setArchiveId(String archiveId) {
            this.archiveId = archiveId;
        }

        public String getRlatId() {
            return rlatId;
        }

    }
}
