/*
 * Fetches schedule data for a source-number screen through WorkSourceCtrl and passes the parsed
 * results to an attached ISouceNumManageView. Each public method sends one asynchronous request
 * with an anonymous BaseApiCallback. On success the JSON text is parsed with FastJsonUtil and sent
 * to either a data method or an empty-state method of the view. On failure the message is always
 * shown as a toast, and most methods also move the view to its empty state. The callbacks read the
 * IView field when the response arrives, not when the request is sent, so attachView must be
 * called first for results to be shown.
 */
package com.evlalor.unifiedplatform.presenter;

import android.content.Context;

import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.common.localctrl.WorkSourceCtrl;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.model.arrange.ArrangeWorkDayModel;
import com.evlalor.unifiedplatform.model.arrange.SourceNumModel;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.view.IView.ISouceNumManageView;

import java.util.List;

/**
 * Bridges WorkSourceCtrl requests to the source-number view. Like WelcomePresenter, the callbacks
 * check IView for null, so a response that arrives after detachView is dropped.
 */
public class SourceNumManagePresenter implements Presenter<ISouceNumManageView> {
    /**
     * Read by every callback when its response arrives; it is null from detachView until the next
     * attachView.
     */
    ISouceNumManageView IView;
    Context mContext;

    @Override
    public void attachView(ISouceNumManageView view) {
        this.IView = view;
    }

    @Override
    public void detachView() {
        this.IView = null;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }


    /**
     * Requests every date that has sources. A list with at least one entry goes to setArrangeWork;
     * a null parse result or an empty list goes to setNoArrangeData.
     */
    public void getDateList() {
        WorkSourceCtrl.getDateList(new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data) {
                LogUtil.e("SourceNumManageActivity获取--获取号源所有日期--成功,data = " + data);
                // Parsing runs before the view check, so a detached presenter still parses the
                // payload and then drops it.
                List<ArrangeWorkDayModel> dataList = FastJsonUtil.getListObjects(data, ArrangeWorkDayModel.class);
                if (IView == null) {
                    return;
                }
                if (dataList != null && dataList.size() > 0) {
                    IView.setArrangeWork(dataList);
                } else {
                    IView.setNoArrangeData();
                }
            }

            @Override
            protected void onAPIFailure(String msg) {
                LogUtil.e("SourceNumManageActivity获取--获取号源所有日期-----失败！" + msg);
                if (IView != null) {
                    IView.setNoArrangeData();
                }
                // The toast is shown even when no view is attached, unlike the view update above
                // it.
                ToastUtil.showMessage(msg, SConstant.LongToastTime);
            }
        });
    }


    /**
     * Has the same success and failure handling as getDateList, here for the source list of one
     * department, inquiry and date. The three arguments are passed to WorkSourceCtrl unchanged.
     */
    public void getDateSourceList(String deptId, String inquiryId, String sourceDate) {
        WorkSourceCtrl.getDateSourceList(deptId, inquiryId, sourceDate, new BaseApiCallback() {

            @Override
            protected void onAPISuccess(String data) {
                LogUtil.e("SourceNumManageActivity获取--医生排班号源列表数据--成功,data = " + data);
                List<SourceNumModel> dataList = FastJsonUtil.getListObjects(data, SourceNumModel.class);
                if (IView == null) {
                    return;
                }
                if (dataList != null && dataList.size() > 0) {
                    IView.setSourceNum(dataList);
                } else {
                    IView.setNoSourceNum();
                }
            }

            @Override
            protected void onAPIFailure(String msg) {
                LogUtil.e("SourceNumManageActivity获取--获取号源列表-----失败！" + msg);
                if (IView != null) {
                    IView.setNoSourceNum();
                }
                ToastUtil.showMessage(msg, SConstant.LongToastTime);
            }
        });
    }

    /**
     * Asks for the count of sources still waiting for service. The callback captures the id
     * argument and passes it back with the count, so the view can match the answer to its source.
     */
    public void getSourceCount(String id) {
        WorkSourceCtrl.getSourceCount(id, new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data) {
                LogUtil.e("SourceNumManageActivity获取--获取号源待服务数据--成功,data = " + data);
                ArrangeWorkDayModel leftCountData = FastJsonUtil.getObject(data, ArrangeWorkDayModel.class);
                // A payload that does not parse to an object is ignored and the view is not
                // called.
                if (leftCountData != null && IView != null) {
                    IView.setHasLeftSeviceCount(id, leftCountData.getCount());
                }
            }

            // Unlike the list requests, a failure here leaves the view untouched and only shows
            // the message.
            @Override
            protected void onAPIFailure(String msg) {
                LogUtil.e("SourceNumManageActivity获取--获取号源待服务数据-----失败！" + msg);
                ToastUtil.showMessage(msg, SConstant.LongToastTime);
            }
        });
    }

    /**
     * Closes a source with the given reason. The response body is logged but not parsed, and
     * success reaches the view only as the captured id.
     */
    public void closeSource(String closeReason, String id) {
        WorkSourceCtrl.closeSource(closeReason, id, new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data) {
                LogUtil.e("SourceNumManageActivity获取--获取号源所有日期--成功,data = " + data);
                if (IView != null) {
                    IView.closeSourceSuccess(id);
                }
            }

            @Override
            protected void onAPIFailure(String msg) {
                LogUtil.e("SourceNumManageActivity获取--获取号源所有日期-----失败！" + msg);
                ToastUtil.showMessage(msg, SConstant.LongToastTime);
            }
        });
    }

    /**
     * Loads the slot-length settings for one department and inquiry. The response is a single
     * object parsed as ArrangeWorkDayModel rather than a list, and a null parse result is treated
     * as no data.
     */
    public void getInquirySourceTimeInterval(String deptId, String inquiryId) {
        WorkSourceCtrl.getInquirySourceTimeInterval(deptId, inquiryId, new BaseApiCallback() {

            @Override
            protected void onAPISuccess(String data) {
                LogUtil.e("SetSourceNumTimeActivity--获取号源时长--成功,data = " + data);
                ArrangeWorkDayModel timeIntervalData = FastJsonUtil.getObject(data, ArrangeWorkDayModel.class);
                if (IView == null) {
                    return;
                }
                if (timeIntervalData != null) {
                    IView.setSourceNumTime(timeIntervalData);
                } else {
                    IView.setNoSourceNumTime();
                }
            }

            @Override
            protected void onAPIFailure(String msg) {
                LogUtil.e("SetSourceNumTimeActivity--获取号源时长-----失败！" + msg);
                if (IView != null) {
                    IView.setNoSourceNumTime();
                }
                ToastUtil.showMessage(msg, SConstant.LongToastTime);
            }
        });
    }

}
