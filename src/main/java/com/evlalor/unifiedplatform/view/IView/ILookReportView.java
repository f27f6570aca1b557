package com.evlalor.unifiedplatform.view.IView;

import com.evlalor.unifiedplatform.model.ReportListModel;
import com.evlalor.unifiedplatform.model.report.ReportPageOutModel;
import com.evlalor.unifiedplatform.view.base.IBaseProgressView;

import java.util.List;

/**
 * Report screen callbacks: a count panel set from ReportListModel or cleared, a ReportPageOutModel
 * list or an empty state, and a request to close.
 */
public interface ILookReportView extends IBaseProgressView {
    void setCountView(ReportListModel data);

    void setNoCountView();

    void setHasDataShowView(List<ReportPageOutModel> reportFormData);

    void setNoDataView();

    void closeView();
}
