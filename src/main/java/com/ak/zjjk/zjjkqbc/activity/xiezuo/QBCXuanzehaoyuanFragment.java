/*
 * Shows the doctors available for a collaboration request and records which doctor and appointment
 * slot the user picks. It first loads the list of institutions and keeps the one whose org code
 * matches the logged-in user. It then pages through doctors under that institution's parent org
 * code, filtered by department, search text and serviceCode. Refresh, load-more, department choice
 * and search all reset or advance pageIndex and then call getYIShen. Choosing a slot in the bottom
 * popup writes the doctor, time and slot into static fields of QBCXiezuo_ApplyActivity and moves
 * that activity's pager to the next step.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.adapter.QBCXuanzehaoyuanAdapter;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCHaoYuan_shiJIan_1Bean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCJiGuoBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCKeShiBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCShiJianDataBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCYiShenBean;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_List_Pop_XZSQ_ks;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_XzHy;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class QBCXuanzehaoyuanFragment extends QBCCommonFragment {
    RecyclerView xzsq_RecyclerView;
    SmartRefreshLayout qbc_SmartRefreshLayout;

    QBCXieZhuo_Presenter qbcXieZhuo_presenter;
    AutoLinearLayout rl_top;
    TextView jiuzhen_username;
    TextView jiuzhen_other;
    TextView textView_qbks;
    QBCXuanzehaoyuanAdapter qbcXuanzehaoyuanAdapter;

    /**
     * Set only when an institution with the user's org code is found. While it is null, doctor
     * requests send an empty org code and the department popup is not opened.
     */
    QBCJiGuoBean qbcJiGuoBean;// 机构
    String acceptDeptId;//  科室id
    /**
     * Sent with every doctor request. init sets a fixed value, and nothing in this code changes
     * it.
     */
    String serviceCode;
    List<QBCYiShenBean> qbcYiShenALL;

    /**
     * Department filter for doctor requests. It is empty until a department is picked in the
     * popup.
     */
    String deptCode;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View qbc_fragment_left = inflater.inflate(R.layout.qbc_fragment_xuanzehaoyuan, container, false);

        // Created before initCreate so the initial institution request has a presenter to go
        // through.
        qbcXieZhuo_presenter = new QBCXieZhuo_Presenter(getContext());
        xzsq_RecyclerView = qbc_fragment_left.findViewById(R.id.xzsq_RecyclerView);
        qbc_SmartRefreshLayout = qbc_fragment_left.findViewById(R.id.qbc_SmartRefreshLayout);
        rl_top = qbc_fragment_left.findViewById(R.id.rl_top);
        jiuzhen_username = qbc_fragment_left.findViewById(R.id.jiuzhen_username);
        jiuzhen_other = qbc_fragment_left.findViewById(R.id.jiuzhen_other);

// 搜索医生
        et_search_ys = qbc_fragment_left.findViewById(R.id.et_search);
        textView_qbks = qbc_fragment_left.findViewById(R.id.qbks);


        // These static selections outlive the fragment, so they are reset here. Otherwise a new
        // request would start with choices made on an earlier screen.
        QBCXiezuo_ApplyActivity.qbcYiShenBean = null;
        QBCXiezuo_ApplyActivity.ShiJianBean = null;
        QBCXiezuo_ApplyActivity.jiGuoBean = null;
        QBCXiezuo_ApplyActivity.qbcHaoYuanShiJIan1Bean = null;


        // Runs last so that initView and initListener find every view and the presenter already
        // assigned.
        initCreate();
        return qbc_fragment_left;
    }

    @Override
    protected void init() {
        acceptDeptId = "";// 科室id

        serviceCode = "COOP_CONSULT";//  默认远程协作
        qbcYiShenALL = new ArrayList<>();
        deptCode = "";
    }

    @Override
    protected void initView() {
        // Starts with no data. getYIShen fills the list with setNewData on page 1 and addData on
        // later pages.
        qbcXuanzehaoyuanAdapter = new QBCXuanzehaoyuanAdapter(null);
        qbcXuanzehaoyuanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is captured here and read again only when a slot is confirmed. The
                // doctor is looked up from the adapter's current data at that moment.
                QBCBootom_XzHy qbcBootom_xzHy = new QBCBootom_XzHy(getActivity(), new QBCBootom_XzHy.IQBCBootom_onTask() {
                    @Override
                    public void setOnIQBCBootom_onTask(QBCShiJianDataBean.Bean bean, QBCHaoYuan_shiJIan_1Bean HaoYuanShiJIan1Bean) {
                        // All three statics are written before the check below, so a null slot
                        // still replaces any earlier selection.
                        QBCXiezuo_ApplyActivity.qbcYiShenBean = qbcXuanzehaoyuanAdapter.getData().get(position);
                        QBCXiezuo_ApplyActivity.ShiJianBean = bean;
                        QBCXiezuo_ApplyActivity.qbcHaoYuanShiJIan1Bean = HaoYuanShiJIan1Bean;


                        // 选择号源时间
                        if (QBCXiezuo_ApplyActivity.qbcYiShenBean == null ||
                                QBCXiezuo_ApplyActivity.ShiJianBean == null
                                ) {
                            // Shown when the popup returns no doctor or no time. The pager then
                            // stays on this step.
                            ToastCenterUtils.toastCentershow("请选择协作医生和号源时间");
                        } else {
                            // Advances the host activity to the medical-record step. This assumes
                            // the fragment is attached to QBCXiezuo_ApplyActivity.
                            setbinglixinxi();// 选择病历信息
                        }
                    }
                });

                // Hands the tapped doctor to the popup before it is shown, so the popup lists that
                // doctor's slots.
                qbcBootom_xzHy.setData(qbcXuanzehaoyuanAdapter.getData().get(position));
                qbcBootom_xzHy.showPopupWindow();
            }
        });
        xzsq_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        xzsq_RecyclerView.setAdapter(qbcXuanzehaoyuanAdapter);
    }

    @Override
    protected void initData() {
        getJiGou();// 机构

    }


    @Override
    protected void initListener() {

        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the response replace the list instead of appending to
                // it.
                pageIndex = 1;
                // If no institution matched, the request still runs, with an empty org code.
                if (qbcJiGuoBean != null)
                    getYIShen(qbcJiGuoBean.getParentOrgCode());
                else
                    getYIShen("");

            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageIndex is raised before the request. It is lowered again when the request
                // fails.
                pageIndex = pageIndex + 1;
                if (qbcJiGuoBean != null)
                    getYIShen(qbcJiGuoBean.getParentOrgCode());
                else
                    getYIShen("");
            }
        });

        textView_qbks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new popup is built on every tap, and the field keeps only the latest one.
                qbcBootom_list_pop_xzsq_ks = new QBCBootom_List_Pop_XZSQ_ks(getActivity(), new QBCBootom_List_Pop_XZSQ_ks.IQBCBootom_Click() {
                    @Override
                    public void setData(String listBean) {

                        // The popup passes the chosen department as a JSON string. Its code
                        // becomes the filter, and the list reloads from page 1.
                        QBCKeShiBean qbcKeShiBean= GsonUtils.getGson().fromJson(listBean, QBCKeShiBean.class);
                        textView_qbks.setText(qbcKeShiBean.getDeptName());
                        deptCode=qbcKeShiBean.getDeptCode();
                        pageIndex = 1;
                        if (qbcJiGuoBean != null)
                            getYIShen(qbcJiGuoBean.getParentOrgCode());
                        else
                            getYIShen("");
                    }
                });


                // When no institution is known, the tap does nothing, because departments are
                // loaded by parent org code.
                if (qbcJiGuoBean != null) {
                    qbcBootom_list_pop_xzsq_ks.getdata(qbcJiGuoBean.getParentOrgCode(), "");


                    qbcBootom_list_pop_xzsq_ks.showPopupWindow();
                }
            }
        });



        /**
         *  点击完成搜索
         */
        et_search_ys.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        // Either the keyboard's search action or an Enter key event triggers a search. The event
        // may be null for IME actions, so it is checked first.
        et_search_ys.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    et_search_ys.clearFocus();
                    hideKeyboard();
                    pageIndex = 1;
                    if (qbcJiGuoBean != null)
                        getYIShen(qbcJiGuoBean.getParentOrgCode());
                    else
                        getYIShen("");
                    // Returning true consumes the action so the editor does not handle it again.
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * 选择病历信息
     */
    public void setbinglixinxi() {

        // 就诊套餐和病历资料
        ((QBCXiezuo_ApplyActivity) getActivity()).setVpitem(1);
    }

    /**
     * 获取机构
     */
    private  void getJiGou(){
        // The dialog is dismissed in both callbacks, on success and on error.
        showProgressDialog();
        qbcXieZhuo_presenter.ownwer_list(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String error) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(error);

            }

            @Override
            public void showNetResult(Object netResult) throws JSONException {
                dismissProgressDialog();
                // The response is parsed into a list of institutions.
                List<QBCJiGuoBean> qbcJiGuoBeanList = new Gson().fromJson(netResult.toString(), new TypeToken<List<QBCJiGuoBean>>() {}.getType());

                if (qbcJiGuoBeanList != null) {
                    for (int i = 0; i < qbcJiGuoBeanList.size(); i++) {
                        // Only the first entry with org code "0" is removed. The break is needed
                        // because removing an item shifts the indexes of the ones after it.
                        if (qbcJiGuoBeanList.get(i).getOrgCode().equals("0")) {
                            qbcJiGuoBeanList.remove(i);
                            break;
                        }
                    }
                }


                if (qbcJiGuoBeanList != null) {
                    for (int i = 0; i < qbcJiGuoBeanList.size(); i++) {
                        // If several entries match the user's org code, the last one wins, because
                        // the loop does not stop at a match.
                        if (qbcJiGuoBeanList.get(i).getOrgCode().equals(QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgCode())) {
                            qbcJiGuoBean=qbcJiGuoBeanList.get(i);
                            QBCXiezuo_ApplyActivity.jiGuoBean =qbcJiGuoBean;
                        }
                    }
                }

                // When nothing matches, the doctor list is never requested here, and the header
                // keeps its layout text.
                if (qbcJiGuoBean != null) {// 先计算机构 机构不为空机构免点选择了
                    jiuzhen_username.setText(qbcJiGuoBean.getParentOrgName());

                    getYIShen(qbcJiGuoBean.getParentOrgCode());
                }
            }
        });
    }

    /**
     *  协作医生
     * @param getOrgCode
     */
    private void getYIShen(String getOrgCode) {
        showProgressDialog();
        // Each request reads the current deptCode, the trimmed search text, serviceCode, the org
        // code, pageIndex and PAGE_SIZE. A later filter change therefore applies to every page
        // after it.
        qbcXieZhuo_presenter.config_list(deptCode, et_search_ys.getText().toString().trim(), serviceCode,
                getOrgCode,
                pageIndex, QBCCommonFragment.PAGE_SIZE, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String error) {
                        dismissProgressDialog();
                        qbc_SmartRefreshLayout.finishRefresh();
                        qbc_SmartRefreshLayout.finishLoadMore();
                        // Undoes the increment made by load-more, so retrying asks for the same
                        // page again. Page 1 is never lowered.
                        if (pageIndex > 1) {
                            pageIndex = pageIndex - 1;
                        }
                    }

                    @Override
                    public void showNetResult(Object netResult) throws JSONException {
                        dismissProgressDialog();
                        qbc_SmartRefreshLayout.finishRefresh();
                        qbc_SmartRefreshLayout.finishLoadMore();
                        QBCYiShenBean qbcYiShenBean = GsonUtils.getGson().fromJson(netResult.toString(), QBCYiShenBean.class);
                        // Page 1 replaces the list, which covers refresh, search and department
                        // change. Any higher page is appended.
                        if (pageIndex == 1) {
                            qbcXuanzehaoyuanAdapter.setNewData(qbcYiShenBean.getList());
                        } else {
                            qbcXuanzehaoyuanAdapter.addData(qbcYiShenBean.getList());
                        }
                        // 总页数
                        int page = (int) Math.ceil((qbcYiShenBean.getCount() * 1.0 / PAGE_SIZE));
                        // For example, with a PAGE_SIZE of 10 and a count of 25, ceil(2.5) gives 3
                        // pages, so load-more turns off once page 3 arrives. A count of 0 gives 0
                        // pages, which also turns it off.
                        if (pageIndex >= page) {
                            qbc_SmartRefreshLayout.setEnableLoadMore(false);// 禁止上拉加载
                        } else {
                            qbc_SmartRefreshLayout.setEnableLoadMore(true);// 不禁止
                        }
                        qbcXuanzehaoyuanAdapter.notifyDataSetChanged();
                    }
                });
    }
    /**
     * Assigned in onCreateView. Every doctor request reads its text, so the search field must
     * exist before the first request.
     */
    EditText et_search_ys;
    /**
     * Holds the most recent department popup created by the department tap.
     */
    QBCBootom_List_Pop_XZSQ_ks qbcBootom_list_pop_xzsq_ks;
}
