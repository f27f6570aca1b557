/*
 * greenDAO entity for one recording made during an order, keyed by a string id. Each row keeps the
 * local and uploaded file locations plus the timing text.
 */
package com.evlalor.unifiedplatform.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 订单录音记录（数据库表），recId 为主键：订单号_序列号
 */
@Entity
public class RecorderOrderModel {
    /**
     * String primary key built as order id, underscore, sort number: order 1001 with sort number 2
     * gives 1001_2. Inserting a second row with the same recId fails.
     */
    @Id
    private String recId;//录音记录id
    private String orderId;//订单id
    /**
     * Sort number within the order; it is the part after the underscore in recId.
     */
    private int sortNo;//序列号
    private String createTime;//创建时间
    private String startTime;//开始录音时间
    private String endTime;//结束录音时间
    /**
     * A row can hold a local path while remoteUrl is still null.
     */
    private String localUrl;//本地文件路径
    private String remoteUrl;//上传后的地址

    /**
     * Sets every column in field order; recId is not built here, so the caller must pass it
     * already joined.
     */
    public RecorderOrderModel(String recId, String orderId, int sortNo, String createTime, String startTime,
            String endTime, String localUrl, String remoteUrl) {
        this.recId = recId;
        this.orderId = orderId;
        this.sortNo = sortNo;
        this.createTime = createTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.localUrl = localUrl;
        this.remoteUrl = remoteUrl;
    }

    /**
     * Empty instance, filled in through the setters.
     */
    public RecorderOrderModel() {
    }

    public String getRecId() {
        return recId;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

}
