/*
 * Loads the service report list for a time range through RecipeCtrl and hands it to the attached
 * IServiceReportView. The response is parsed as a CommonOutPageModel page wrapper, and its list
 * field is parsed again into ServiceReportModel items. Failures only show a long toast.
 */
package com.evlalor.unifiedplatform.presenter;

import android.content.Context;

import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.common.localctrl.RecipeCtrl;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.model.CommonOutPageModel;
import com.evlalor.unifiedplatform.model.ServiceReportModel;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.view.IView.IServiceReportView;

import java.util.List;

public class ServiceReportPresenter implements Presenter<IServiceReportView> {
    IServiceReportView IView;
    Context mContext;

    @Override
    public void attachView(IServiceReportView view) {
        IView = view;
    }

    @Override
    public void detachView() {
        IView = null;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public void getReportData(String startTime, String endTime){
        RecipeCtrl.getServiceReport(startTime, endTime, new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data) {
                if(IView != null){
                    CommonOutPageModel pageModel = FastJsonUtil.getObject(data, CommonOutPageModel.class);
                    // There is no empty-state branch here. A null wrapper leaves the view
                    // untouched, and whatever getListObjects returns is passed on without a size
                    // check, so the view handles empty results itself.
                    if(pageModel != null){
                        List<ServiceReportModel> reportModelList = FastJsonUtil.getListObjects(pageModel.getList(), ServiceReportModel.class);
                        IView.showServiceReportList(reportModelList);
                    }
                }
            }

            @Override
            protected void onAPIFailure(String msg) {
                // No view call is made on failure, so the list already on screen stays as it was.
                ToastUtil.showMessage(msg, SConstant.LongToastTime);
            }
        });
    }
}
