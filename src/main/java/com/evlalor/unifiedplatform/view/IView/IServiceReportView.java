package com.evlalor.unifiedplatform.view.IView;

import com.evlalor.unifiedplatform.model.ServiceReportModel;

import java.util.List;

/**
 * One callback delivers a ServiceReportModel list; it does not extend IBaseProgressView.
 */
public interface IServiceReportView {

    void showServiceReportList(List<ServiceReportModel> reportData);
}
