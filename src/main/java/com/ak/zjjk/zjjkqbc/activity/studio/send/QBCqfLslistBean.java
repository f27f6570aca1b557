/*
 * Holds one page of sent group messages, with each row kept as the text received.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import java.io.Serializable;
import java.util.List;

/**
 * A page of group sends of the doctor.
 */
public class QBCqfLslistBean implements Serializable {
    /**
     * A page-level number stored apart from list and not computed from it.
     */
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A separate type with only titleIcon. ListBean keeps extendJson as a raw String, so reading
     * the icon means parsing that string into this type first.
     */
    public static class ExtendJsonBean implements Serializable {
        private String titleIcon;

        public String getTitleIcon() {
            return titleIcon;
        }
    }

    public static class ListBean implements Serializable {
        /**
         * Only content has a setter; the other row fields can only be read here.
         */
        private String content;
        private String eduId;
        private String eduTitle;
        private String extendJson;
        private String image;
        private String messageType;
        /**
         * receiverCount is text, and receiverNames is a separate string; nothing here checks that
         * the two agree.
         */
        private String receiverCount;
        private String receiverNames;
        private String sendTime;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getEduId() {
            return eduId;
        }

        public String getEduTitle() {
            return eduTitle;
        }

        public String getExtendJson() {
            return extendJson;
        }

        public String getImage() {
            return image;
        }

        public String getMessageType() {
            return messageType;
        }

        public String getReceiverCount() {
            return receiverCount;
        }

        public String getReceiverNames() {
            return receiverNames;
        }

        public String getSendTime() {
            return sendTime;
        }
    }
}
