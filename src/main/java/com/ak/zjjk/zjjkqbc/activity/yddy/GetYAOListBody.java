/*
 * Holds the filters for an order-list request as public fields, most of them plain strings. The
 * list fields carry filters that take several values, such as order statuses, review statuses and
 * delivery modes. The nested orderColumns pair holds a column name and a sort direction. The
 * common request fields come from QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.yddy;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

import java.util.List;

public class GetYAOListBody extends QBCBaseBody {
    public String orgCode;
    public String owner;
    public String drugStoreCode;
    public String orderCode;
    public String orderType;
    public String buyer;
    public String useName;
    public String endTime;
    public String withAppraise;
    public String withPayment;
    public List<String> orderStatusArray;
    public List<String> physicAuditStatusArr;
    public String withDetail;
    public orderColumnsBean orderColumns;
    public List<String> deliveryModeArray;
    public String startTime;
    public String tradePlatform;
    public String receivePhone;
    public String amountMax;
    public String receiveName;
    public String amountMin;
    public String deliveryMode;
    public String visitCardNo;

    class orderColumnsBean {
        public String column;
        public String sortBy;
    }
}
