package com.evlalor.unifiedplatform.model.report;

/**
 * 报告解读的分页列表条目
 */
public class ReportPageOutModel {
}
