/*
 * Holds one operation log entry as text fields; most have both a getter and a setter.
 */
package com.evlalor.unifiedplatform.model;

/**
 * 操作日志
 */
public class OperateLogModel {
    private String module;//模块
    private String operationDesc;//操作描述
    /**
     * The order number is kept as text, so leading zeros survive.
     */
    private String orderNo;//订单号
    private String result;//操作结果
    /**
     * resultCode has a getter but no setter, like requestParams below.
     */
    private String resultCode;//结果码
    private String remark;//备注
    /**
     * Request parameters are kept as one string that can be read but not set here.
     */
    private String requestParams;//请求参数

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getOperationDesc() {
        return operationDesc;
    }

    public void setOperationDesc(String operationDesc) {
        this.operationDesc = operationDesc;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRequestParams() {
        return requestParams;
    }

}
