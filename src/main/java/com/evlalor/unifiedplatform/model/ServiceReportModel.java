package com.evlalor.unifiedplatform.model;

/**
 * 服务报告列表条目
 */
public class ServiceReportModel {
}
