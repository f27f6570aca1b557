/*
 * Presenter for the home screen that loads the service statistics with their unread counts, and
 * the staff home data with its article list, then pushes the results into an IHomeView. Both
 * requests go through HomeCtrl with the organisation code from SConstant and answer
 * asynchronously. Every callback therefore checks that a view is still attached before touching
 * it. attachView must be called for results to be shown, and setContext must be called for the
 * staff info to be saved locally.
 */
package com.evlalor.unifiedplatform.presenter;

import android.content.Context;

import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.common.localctrl.HomeCtrl;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.model.home.HomeDocListBean;
import com.evlalor.unifiedplatform.model.home.HomePageOutBean;
import com.evlalor.unifiedplatform.model.home.HomeServiceBean;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.MySpManger;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.view.IView.IHomeView;

import java.util.List;

/**
 * 首页：顶部的服务量统计与未读数、医师信息与文章列表
 */
public class HomeFragPresenter implements Presenter<IHomeView> {
    /**
     * Null before attachView and after detachView. Callbacks read it when they fire, not when the
     * request started.
     */
    IHomeView IView;
    Context mContext;

    @Override
    public void attachView(IHomeView view) {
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
     * 获取服务量统计与各项未读数
     *
     * @param isShowProgress 是否显示加载框
     */
    public void getRecCountByDate(final boolean isShowProgress) {
        // The progress box is only shown when a view is attached. If the view detaches while the
        // request runs, the callbacks return early and never dismiss it.
        if (isShowProgress && IView != null) {
            IView.showProgress();
        }
        HomeCtrl.getRecCountByDate(SConstant.getOrgCode(), new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data) {
                LogUtil.e("HomeFragPresenter 获取服务量统计成功,data = " + data);
                // The view may have been detached while the request was running.
                if (IView == null) {
                    return;
                }
                if (isShowProgress) {
                    IView.dismissProgress();
                }
                // A null parse result, for example from empty data, is shown as the no-service
                // state rather than an empty view.
                HomeServiceBean homeServiceBean = FastJsonUtil.getObject(data, HomeServiceBean.class);
                if (homeServiceBean != null) {
                    IView.setHomeServeView(homeServiceBean);
                } else {
                    IView.setNoHomeServe();
                }
            }

            @Override
            protected void onAPIFailure(String msg) {
                LogUtil.e("HomeFragPresenter 获取服务量统计失败,msg = " + msg);
                if (IView == null) {
                    return;
                }
                // The box is dismissed only if this request showed it, so a caller passing false
                // does not close someone else's progress box.
                if (isShowProgress) {
                    IView.dismissProgress();
                }
                IView.setNoHomeServe();
            }
        });
    }

    /**
     * 获取医师信息与首页文章列表，医师信息保存到本地
     */
    public void staffHome() {
        HomeCtrl.staffHome(SConstant.getOrgCode(), new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data) {
                LogUtil.e("HomeFragPresenter 获取医师首页数据成功,data = " + data);
                HomePageOutBean homePageOutBean = FastJsonUtil.getObject(data, HomePageOutBean.class);
                // Saving happens before the view check, so the staff info is stored even after the
                // screen has been left. It needs mContext, so nothing is saved until setContext
                // has been called.
                if (homePageOutBean != null && homePageOutBean.getStaff() != null && mContext != null) {
                    MySpManger.saveStaffInfoModel(mContext, FastJsonUtil.toJsonObject(homePageOutBean.getStaff()));
                }
                if (IView == null) {
                    return;
                }
                List<HomeDocListBean> docList = null;
                // Each link of the chain is checked. The list field must pass StringUtils.isEmpty
                // before FastJsonUtil.getListObjects parses it into HomeDocListBean items.
                if (homePageOutBean != null && homePageOutBean.getDocList() != null
                        && !StringUtils.isEmpty(homePageOutBean.getDocList().getList())) {
                    docList = FastJsonUtil.getListObjects(homePageOutBean.getDocList().getList(), HomeDocListBean.class);
                }
                // A missing list, a failed parse and an empty list all end in setNoHomeData.
                if (docList != null && docList.size() > 0) {
                    IView.setHomePageData(docList);
                } else {
                    IView.setNoHomeData();
                }
            }

            @Override
            protected void onAPIFailure(String msg) {
                LogUtil.e("HomeFragPresenter 获取医师首页数据失败,msg = " + msg);
                if (IView != null) {
                    IView.setNoHomeData();
                }
            }
        });
    }
}
