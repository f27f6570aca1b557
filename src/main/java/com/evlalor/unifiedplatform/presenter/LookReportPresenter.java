/*
 * Fetches report data through ReportReadCtrl and pushes the parsed result to an attached
 * ILookReportView. Each of the three request methods passes an anonymous BaseApiCallback. Its
 * success handler parses the JSON string with FastJsonUtil and chooses a view call, while its
 * failure handler falls back to an empty-state call or a toast. The view lives in a field that
 * attachView sets and detachView clears, and callbacks check it for null before touching it, so
 * view updates are skipped when a response arrives after detach.
 */
package com.evlalor.unifiedplatform.presenter;

import android.content.Context;

import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.common.localctrl.ReportReadCtrl;
import com.evlalor.unifiedplatform.model.CommonOutPageModel;
import com.evlalor.unifiedplatform.model.ReportListModel;
import com.evlalor.unifiedplatform.model.report.ReportPageOutModel;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.view.IView.ILookReportView;

import java.util.List;

public class LookReportPresenter implements Presenter<ILookReportView> {
    /**
     * Current view; it is null before attachView and after detachView, which is why each callback
     * that touches the view checks it first.
     */
    ILookReportView IView;
    Context mContext;
    private String STATUS_INPROCESS = "2";

    @Override
    public void attachView(ILookReportView view) {
        IView = view;
    }

    @Override
    public void detachView() {
        IView = null;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    //查看报告
    public void getReadReportDetail(String inquiryRecId){
        // The response is a page wrapper whose list field is parsed a second time: first into
        // CommonOutPageModel, then into ReportPageOutModel items.
        ReportReadCtrl.getReadReportDetail(inquiryRecId, new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data) {
                if(IView != null){
                    LogUtil.e("查看报告（报告解读已出具） "+ "--数据成功  = " + data);

                    CommonOutPageModel pageOutData = FastJsonUtil.getObject(data,CommonOutPageModel.class);
                    // Three cases end in setNoDataView: no wrapper, an empty list field, or a list
                    // that parses to zero items; only a non-empty parsed list reaches
                    // setHasDataShowView.
                    if(pageOutData != null && !StringUtils.isEmpty(pageOutData.getList())){
                        List<ReportPageOutModel> reportPageOutList = FastJsonUtil.getListObjects(pageOutData.getList(), ReportPageOutModel.class);
                        if(reportPageOutList != null && reportPageOutList.size()>0){
                            IView.setHasDataShowView(reportPageOutList);
                        }else{
                            IView.setNoDataView();
                        }
                    }else{
                        IView.setNoDataView();
                    }
                }
            }

            @Override
            protected void onAPIFailure(String msg) {
                LogUtil.e( "查看报告（报告解读已出具） "+ "---- 数据失败！" + msg);
                // The toast is shown even after the view has detached, since only the view call is
                // guarded.
                ToastUtil.showMessage(msg);
                if(IView != null){
                    IView.setNoDataView();
                }
            }
        });
    }

    //发送/提交报告
    public void sendReport(String inquiryRecId){
        // A successful send closes the screen; on failure the screen stays open and only a toast
        // reports the message.
        ReportReadCtrl.sendReport(inquiryRecId, new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data) {
                if(IView != null){
                    LogUtil.e("发送/提交报告（报告解读已出具） "+ "--成功  data = " + data);
                    IView.closeView();
                }
            }

            @Override
            protected void onAPIFailure(String msg) {
                LogUtil.e("发送/提交报告（报告解读已出具） "+ "---- 失败！msg = " + msg);
                ToastUtil.showMessage(msg);
            }
        });
    }

    //获取体检信息
    public void getReportDetail(String inquiryId){
        ReportReadCtrl.getReportDetail(inquiryId, new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data) {
                if(IView != null){
                    LogUtil.e("获取体检信息 "+ "--数据成功  = " + data);
                    ReportListModel model = FastJsonUtil.getObject(data,ReportListModel.class);
                    // Any non-null ReportListModel counts as data, with no check of its fields; a
                    // null parse result and an API failure both lead to setNoCountView.
                    if(model != null){
                        IView.setCountView(model);
                    }else{
                        IView.setNoCountView();
                    }
                }
            }

            @Override
            protected void onAPIFailure(String msg) {
                if(IView != null){
                    LogUtil.e("获取体检信息 "+ "--数据失败  msg = " + msg);
                    IView.setNoCountView();
                }
            }
        });
    }
}
