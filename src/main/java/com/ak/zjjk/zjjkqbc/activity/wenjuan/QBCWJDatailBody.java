package com.ak.zjjk.zjjkqbc.activity.wenjuan;

import java.util.List;

/**
 * Detail of one questionnaire send: what was sent, when, to how many, and who has and has not
 * filled it in.
 */
public class QBCWJDatailBody {
    private String eduTitle;
    private String sendTime;
    private String receiverCount;
    private List<Bean> writes;
    private List<Bean> notWrites;

    public String getEduTitle() {
        return eduTitle;
    }

    public void setEduTitle(String eduTitle) {
        this.eduTitle = eduTitle;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getReceiverCount() {
        return receiverCount;
    }

    public void setReceiverCount(String receiverCount) {
        this.receiverCount = receiverCount;
    }

    public List<Bean> getWrites() {
        return writes;
    }

    public void setWrites(List<Bean> writes) {
        this.writes = writes;
    }

    public List<Bean> getNotWrites() {
        return notWrites;
    }

    public void setNotWrites(List<Bean> notWrites) {
        this.notWrites = notWrites;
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

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getWriteTime() {
            return writeTime;
        }

        public void setWriteTime(String writeTime) {
            this.writeTime = writeTime;
        }

        public String getArchiveId() {
            return archiveId;
        }

        public void setArchiveId(String archiveId) {
            this.archiveId = archiveId;
        }

        public String getRlatId() {
            return rlatId;
        }

        public void setRlatId(String rlatId) {
            this.rlatId = rlatId;
        }

    }
}
