/*
 * Fetches one page of in-service consultation records through ConsultCtrl and shows them on the
 * attached IServingView. Each request adds the fixed status STATUS_INPROCESS and the organisation
 * code from SConstant to the caller's filters and paging values. The response goes through two
 * parse steps, first the page wrapper and then an InquiryBean list. A missing or empty result ends
 * in the no-data view.
 */
package com.evlalor.unifiedplatform.presenter;

import android.content.Context;

import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.common.localctrl.ConsultCtrl;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.model.CommonOutPageModel;
import com.evlalor.unifiedplatform.model.consult.InquiryBean;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.view.IView.IServingView;

import java.util.List;

public class ServingBillingPresenter implements Presenter<IServingView> {
    IServingView IView;
    Context mContext;
    /**
     * Status value sent with each list request; nothing in this class changes it.
     */
    private String STATUS_INPROCESS = "2";

    @Override
    public void attachView(IServingView view) {
        IView = view;
    }

    @Override
    public void detachView() {
        IView = null;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * 分页获取服务中的数据
     *
     * @param pageNum  当前页
     * @param pageSize 每页数
     */
    public void getListByStaff(String inquiryId, String pageNum, String pageSize, String continuationFlag) {
        // The org code is read at call time, so each page request uses the value SConstant holds
        // at that moment.
        String mOrgCode = SConstant.getOrgCode();
        // inquiryId, continuationFlag, pageNum and pageSize are all strings forwarded unchanged.
        ConsultCtrl.getListByStaff(inquiryId, STATUS_INPROCESS, continuationFlag, mOrgCode, pageNum, pageSize, new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data) {
                if(IView != null){
                    LogUtil.e("获取服务管理数据（服务中） "+ "--数据成功  = " + data);
                    CommonOutPageModel pageOutData = FastJsonUtil.getObject(data,CommonOutPageModel.class);
                    // A missing wrapper, an empty list field, or zero parsed items all call
                    // setNoDataView. The view receives this for a later page too, since no page
                    // number is checked here.
                    if(pageOutData != null && !StringUtils.isEmpty(pageOutData.getList())){
                        List<InquiryBean> inquiryBeanList = FastJsonUtil.getListObjects(pageOutData.getList(), InquiryBean.class);
                        if(inquiryBeanList!=null && inquiryBeanList.size()>0){
                            IView.setHasDataShowView(inquiryBeanList);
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
                // On failure the view also gets setNoDataView, and the long toast is shown only
                // while a view is attached.
                if(IView != null){
                    LogUtil.e( "获取服务管理数据（服务中） "+"--数据失败！" + msg);
                    IView.setNoDataView();
                    ToastUtil.showMessage(msg, SConstant.LongToastTime);
                }

            }
        });
    }
}
