/*
 * Paged result of to-do items: the outer object carries a total count, the page index, the page
 * size and a list of ListBean items. Each ListBean extends QBCMultiItemBase and holds string
 * fields plus one boolean, IsData. Nothing is computed or checked here; bizId alone starts as an
 * empty string, while every other object field starts null.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

import com.ak.zjjk.zjjkqbc.utils.QBCMultiItemBase;

import java.util.List;

public class QBCGetDaiBanListBean {

    /**
     * count, pageIndex and pageSize are primitive ints, so they read 0 rather than null when never
     * set.
     */
    private int count;
    private int pageIndex;
    private int pageSize;
    /**
     * Null until setList is called; getList returns the stored list itself, so edits made through
     * it change this object's contents.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so items can be created without an outer QBCGetDaiBanListBean instance.
     */
    public static class ListBean extends QBCMultiItemBase {

        private String extendContent;
        private String patientExtendContent;
        private String id;
        private String unknownIdType;
        private String bizName;
        /**
         * Starts as an empty string rather than null, so getBizId on a new item returns "" unless
         * setBizId later replaces it, even with null.
         */
        private String bizId="";
        private String unknownId;
        private String expirationTime;
        private String registerTime;
        private String status;
        private String scene;
        /**
         * sortNo is a string, so sorting on it is text order: "10" comes before "9" unless callers
         * parse it.
         */
        private String sortNo;
        private String upBizId;
        private String applyUid;
        private String acceptUid;
        private String archiveId;
        private String applyName;
        /**
         * Capitalised field with accessors isData and setIsData; being a primitive boolean, it
         * reads false until set.
         */
        private boolean IsData;

        public String getApplyName() {
            return applyName;
        }

        public void setApplyName(String applyName) {
            this.applyName = applyName;
        }

        public boolean isData() {
            return IsData;
        }

        /**
         * Assigns the field directly; its parameter name differs from the field, so no this prefix
         * is needed.
         */
        public void setIsData(boolean data) {
            IsData = data;
        }

        public String getAcceptUid() {
            return acceptUid;
        }

        public void setAcceptUid(String acceptUid) {
            this.acceptUid = acceptUid;
        }

        public String getApplyUid() {
            return applyUid;
        }

        public void setApplyUid(String applyUid) {
            this.applyUid = applyUid;
        }

        public String getArchiveId() {
            return archiveId;
        }

        public void setArchiveId(String archiveId) {
            this.archiveId = archiveId;
        }

        public String getBizId() {
            return bizId;
        }

        public void setBizId(String bizId) {
            this.bizId = bizId;
        }

        public String getBizName() {
            return bizName;
        }

        public void setBizName(String bizName) {
            this.bizName = bizName;
        }

        public String getExpirationTime() {
            return expirationTime;
        }

        public void setExpirationTime(String expirationTime) {
            this.expirationTime = expirationTime;
        }

        public String getExtendContent() {
            return extendContent;
        }

        public void setExtendContent(String extendContent) {
            this.extendContent = extendContent;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPatientExtendContent() {
            return patientExtendContent;
        }

        public void setPatientExtendContent(String patientExtendContent) {
            this.patientExtendContent = patientExtendContent;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }

        public String getScene() {
            return scene;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }

        public String getSortNo() {
            return sortNo;
        }

        public void setSortNo(String sortNo) {
            this.sortNo = sortNo;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUnknownId() {
            return unknownId;
        }

        public void setUnknownId(String unknownId) {
            this.unknownId = unknownId;
        }

        public String getUnknownIdType() {
            return unknownIdType;
        }

        public void setUnknownIdType(String unknownIdType) {
            this.unknownIdType = unknownIdType;
        }

        public String getUpBizId() {
            return upBizId;
        }

        public void setUpBizId(String upBizId) {
            this.upBizId = upBizId;
        }
    }
}
