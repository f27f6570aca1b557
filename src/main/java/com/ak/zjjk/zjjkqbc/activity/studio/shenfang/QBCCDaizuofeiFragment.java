/*
 * Shows a paged list of items waiting to be voided and lets the pharmacist open a row's
 * prescription details, or approve or reject it with a remark. mQBCFaudit_Presenter.cancellionlist
 * fills the list through getdata. onResume, pull-to-refresh and a successful review all reset
 * pageIndex to 1 before calling getdata, while load-more raises pageIndex first. getdata replaces
 * the adapter data for page 1 and appends it for later pages. It turns load-more on only while the
 * current page is below the page count worked out from the server's total. A review goes through
 * checkrefusemodify, which reloads the first page when it succeeds.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.shenfang;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsActivity;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_shenqingzuofei;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONException;

public class QBCCDaizuofeiFragment extends QBCCommonFragment {

    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView qbc_wz_RecyclerView;
    QBCCDaizuofeiAdapter qbcInterrogationAdapter;
    QBCBootom_shenqingzuofei mQBCBootom_shenqingzuofei;
    QBCFaudit_Presenter mQBCFaudit_Presenter;
    /**
     * Picks the role value sent to the details screen: 0 gives juesetype "1", and any other value
     * gives "2".
     */
    int pageType = 0;


    /**
     * The Bundle stays empty, so onCreateView finds no "pageType" key when the fragment is created
     * here.
     */
    public static QBCCDaizuofeiFragment newInstance() {

        QBCCDaizuofeiFragment fragment = new QBCCDaizuofeiFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() is dereferenced directly, so a Bundle must have been set, as newInstance
        // and the hosting activity both do.
        if (getArguments().containsKey("pageType")) {
            pageType = getArguments().getInt("pageType", 0);
        }
        // This assignment replaces any value read from the arguments, so
        // QBCAppConfig.QBC_Jigoujuese alone decides which juesetype the click handlers send.
        pageType = QBCAppConfig.QBC_Jigoujuese;
        mQBCFaudit_Presenter = new QBCFaudit_Presenter(getActivity());
        View view = inflater.inflate(R.layout.qbc_fragment_daizuofei, container, false);
        qbc_wz_RecyclerView = view.findViewById(R.id.qbc_wz_RecyclerView);
        qbc_SmartRefreshLayout = view.findViewById(R.id.qbc_SmartRefreshLayout);
        //绑定字段
        initCreate();
        return view;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
    }

    // 获取待作废列表
    public void getdata() {
        showProgressDialog();
        // The current pageIndex and PAGE_SIZE pick the slice to fetch, and the callback decides
        // whether to replace or append it.
        mQBCFaudit_Presenter.cancellionlist(this.pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object mode) throws JSONException {
                // The progress dialog and both refresh indicators are closed before parsing, so
                // they stop even when the response can't be read.
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String datajson = mode.toString();
                QBCCFauditBean mQBCCFauditBean = null;
                // A parse failure is swallowed and leaves the bean null, so the method returns and
                // the list stays as it was.
                try {
                    mQBCCFauditBean = GsonUtils.getGson().fromJson(datajson, QBCCFauditBean.class);
                } catch (Exception e) {
                }
                if (mQBCCFauditBean == null) {
                    return;
                }
                // Works out the number of pages from the total. For example, a count of 45 with a
                // PAGE_SIZE of 20 gives ceil(2.25) = 3, so load-more stays on for pages 1 and 2
                // and turns off at page 3. A count of 0 gives 0 pages, so page 1 already turns it
                // off.
                int page = (int) Math.ceil(mQBCCFauditBean.getCount() * 1.0 / PAGE_SIZE);
                if (pageIndex >= page) {
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                }
                // Page 1 replaces the data rather than appending, so a refresh or a return to the
                // screen doesn't repeat rows.
                if (pageIndex == 1) {
                    qbcInterrogationAdapter.setNewData(mQBCCFauditBean.getList());
                } else {
                    qbcInterrogationAdapter.addData(mQBCCFauditBean.getList());
                }
            }

            @Override
            public void showErrorInfo(String mode) {
                ToastCenterUtils.toastCentershow(mode.toString());
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // Undoes the increment that onLoadMore made before this call, so the next
                // load-more asks for the same page again. Page 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        });
    }

    @Override
    public void initData() {
        // The adapter starts with no data, and noDataView shows until a response fills it.
        qbcInterrogationAdapter = new QBCCDaizuofeiAdapter(null, getContext());
        qbcInterrogationAdapter.setEmptyView(noDataView);
        qbc_wz_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbc_wz_RecyclerView.setAdapter(qbcInterrogationAdapter);
        qbcInterrogationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() { //item点击事件
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String juesetype = "1";
                if (pageType == 0) {
                    juesetype = "1";
                } else {
                    juesetype = "2";
                }
                String prescribeType = "1";
                // A blank prescribeType on the row falls back to "1".
                if (!StringUtils.isBlank(qbcInterrogationAdapter.getData().get(position).prescribeType)) {
                    prescribeType = qbcInterrogationAdapter.getData().get(position).prescribeType;
                }
                QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(getContext(), QBCPrescriptionDetailsActivity.class, juesetype, qbcInterrogationAdapter.getData().get(position).getRecipeId(), qbcInterrogationAdapter.getData().get(position).prescribeNo, qbcInterrogationAdapter.getData().get(position).getPrescribeGroupNo(),prescribeType);
            }
        });

        qbcInterrogationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The two review buttons open the same remark popup. Only the popup label and the
                // pharmacistReviewStatus differ: "2" for qbc_cfsh_btg and "1" for qbc_cfsh_tg.
                switch (view.getId()) {
                    case R.id.qbc_cfsh_btg:
                        // The popup is kept in a field so that its own callback can dismiss it.
                        // The final position picks the row whose id goes into the request once a
                        // remark is entered.
                        mQBCBootom_shenqingzuofei = new QBCBootom_shenqingzuofei(getActivity(), new QBCBootom_shenqingzuofei.IonClickListener() {
                            @Override
                            public void getdata(String s) {
                                mQBCBootom_shenqingzuofei.dismiss();  //关闭窗口
                                QBCcancellionreviewBody curQBCcancellionreviewBody = new QBCcancellionreviewBody();
                                curQBCcancellionreviewBody.pharmacistReviewStatus = "2";
                                curQBCcancellionreviewBody.pharmacistReviewRemark = s.toString();
                                curQBCcancellionreviewBody.id = qbcInterrogationAdapter.getData().get(position).id;
                                checkrefusemodify(curQBCcancellionreviewBody);
                            }
                        });
                        mQBCBootom_shenqingzuofei.neirong.setText("驳回备注"); //修改提示框ui显示
                        mQBCBootom_shenqingzuofei.showPopupWindow();        //打开窗口
                        break;

                    case R.id.qbc_cfsh_tg:
                        mQBCBootom_shenqingzuofei = new QBCBootom_shenqingzuofei(getActivity(), new QBCBootom_shenqingzuofei.IonClickListener() {
                            @Override
                            public void getdata(String s) {
                                mQBCBootom_shenqingzuofei.dismiss();  //关闭窗口
                                QBCcancellionreviewBody curQBCcancellionreviewBody = new QBCcancellionreviewBody();
                                curQBCcancellionreviewBody.pharmacistReviewStatus = "1";
                                curQBCcancellionreviewBody.pharmacistReviewRemark = s.toString();
                                curQBCcancellionreviewBody.id = qbcInterrogationAdapter.getData().get(position).id;
                                checkrefusemodify(curQBCcancellionreviewBody);
                            }
                        });
                        mQBCBootom_shenqingzuofei.neirong.setText("作废备注"); //修改提示框ui显示
                        mQBCBootom_shenqingzuofei.showPopupWindow();        //打开窗口
                        break;
                    // These two child views open the details screen with the same arguments as a
                    // plain row click.
                    case R.id.onv:
                    case R.id.qbc_cfsh_AutoRelativeLayout:
                        //处方审核详情
                        String juesetype = "1";
                        if (pageType == 0) {
                            juesetype = "1";
                        } else {
                            juesetype = "2";
                        }
                        String prescribeType = "1";
                        if (!StringUtils.isBlank(qbcInterrogationAdapter.getData().get(position).prescribeType)) {
                            prescribeType = qbcInterrogationAdapter.getData().get(position).prescribeType;
                        }
                        QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(getContext(), QBCPrescriptionDetailsActivity.class, juesetype, qbcInterrogationAdapter.getData().get(position).getRecipeId(), qbcInterrogationAdapter.getData().get(position).prescribeNo, qbcInterrogationAdapter.getData().get(position).getPrescribeGroupNo(),prescribeType);
                        break;
                }
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from the first page, so the list reflects changes made on the
        // details screen or elsewhere.
        pageIndex = 1;
        getdata();
    }

    /**
     * 审核通过/驳回提交
     *
     * @param curQBCcancellionreviewBody
     */
    public void checkrefusemodify(QBCcancellionreviewBody curQBCcancellionreviewBody) {
        // Sends the review request. On success the list reloads from page 1 so that the reviewed
        // row's new state is shown. On failure the message is only toasted and the list is left
        // untouched.
        showProgressDialog();
        mQBCFaudit_Presenter.cancellionpharmacistreview(curQBCcancellionreviewBody, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object mode) throws JSONException {
                dismissProgressDialog();
                //处理成功后刷新列表
                pageIndex = 1;
                getdata();
            }

            @Override
            public void showErrorInfo(String mode) {
                ToastCenterUtils.toastCentershow(mode.toString());
                dismissProgressDialog();
            }
        });
    }


    @Override
    protected void initListener() {
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                getdata();
            }
        });

        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number goes up before the request, and showErrorInfo in getdata lowers
                // it again if the request fails.
                pageIndex++;
                getdata();
            }
        });
    }


}
