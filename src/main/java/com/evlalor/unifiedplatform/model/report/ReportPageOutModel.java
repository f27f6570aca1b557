package com.evlalor.unifiedplatform.model.report;

import com.evlalor.unifiedplatform.model.HasFinishReportModel;

/**
 * 报告解读的分页列表条目：一份已完成的解读
 */
public class ReportPageOutModel extends HasFinishReportModel {
}
