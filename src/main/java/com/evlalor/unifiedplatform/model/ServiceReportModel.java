/*
 * Pairs a service name with its count for one row of the service report; the count is a primitive
 * int, so an unset count reads as 0 rather than null.
 */
package com.evlalor.unifiedplatform.model;

/**
 * 服务报告列表条目
 */
public class ServiceReportModel {
    private String serviceName;//服务名称
    private int serviceCount;//服务量

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getServiceCount() {
        return serviceCount;
    }

    public void setServiceCount(int serviceCount) {
        this.serviceCount = serviceCount;
    }
}
