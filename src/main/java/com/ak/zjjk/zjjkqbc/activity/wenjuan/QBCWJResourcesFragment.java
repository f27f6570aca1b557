/*
 * Lists questionnaire categories on the left and hosts a QBCWJResources_DataFragment child that
 * lists the questionnaires of the selected category for one department. Loading the categories
 * drives everything: on success it marks the first category selected, creates and adds the child
 * with that category's id and the department code, fills the category list and then sets up the
 * department picker. Picking a category or a department reloads the child through
 * NotifyDataSetChanged with the shared ID and curQBC_dept_groupBean. The add button takes the
 * child's checked rows, sends them to the server and then broadcasts an UpdateWenJuan event.
 */
package com.ak.zjjk.zjjkqbc.activity.wenjuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCDicttreelistBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.xuanjiao.QBCXJResourcesAdapter;
import com.ak.zjjk.zjjkqbc.activity.xuanjiao.QBCXuanJiaoActivity;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBC_dept_groupBean;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_Keshi_tree_DATA;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class QBCWJResourcesFragment extends QBCCommonFragment {

    TextView xj_zy_add;
    RecyclerView xjzy_RecyclerView;
    QBCXJResourcesAdapter qbcxjResourcesAdapter;
    /**
     * Categories from the last load; the isIs flag marks the one shown in the child, and exactly
     * one is set after a non-empty load or a click.
     */
    List<QBCGetWjListTopBaen.ListBean> list;
    /**
     * Null until the first category load succeeds, so the add button checks for null before
     * reading it.
     */
    QBCWJResources_DataFragment fragment_or;
    /**
     * Id of the selected category, passed to the child and used as the type of the UpdateWenJuan
     * event; null when the server returned no categories.
     */
    String ID;
    QBCWenJuan_Presenter qbcWenJuan_presenter;

    /**
     * Department filter for the child list, seeded from the logged-in user and replaced by the
     * picker.
     */
    QBC_dept_groupBean curQBC_dept_groupBean;

    TextView keshi_name;
    TextView keshi_click;
    QBCBootom_Keshi_tree_DATA mQBCBootom_Keshi_tree_ALL;
    TextView zhanweitv;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.qbc_fragment_qbcwjresources, container, false);
        qbcWenJuan_presenter = new QBCWenJuan_Presenter(getContext());

        xjzy_RecyclerView = (RecyclerView) view.findViewById(R.id.xjzy_RecyclerView);
        xj_zy_add = (TextView) view.findViewById(R.id.xj_zy_add);
        keshi_name = (TextView) view.findViewById(R.id.keshi_name);
        keshi_click = (TextView) view.findViewById(R.id.keshi_click);
        zhanweitv = (TextView) view.findViewById(R.id.zhanweitv);

        // Sizes the spacer view to the inherited status bar height.
        zhanweitv.setHeight(statusBarHeight);

        view.findViewById(R.id.search_view_AutoRelativeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking mode starts the search for a result with request code 1602;
                // onActivityResult passes a 1602 result up the same way as 1601.
                if (QBCXuanJiaoActivity.ISQF) {
                    Intent intent = new Intent(getContext(), QBCWJSsActivity.class);
                    intent.putExtra("type", "platform");
                    // The search screen gets the currently chosen department, not always the
                    // user's own.
                    intent.putExtra("deptCode", curQBC_dept_groupBean.getDeptCode());
                    startActivityForResult(intent, 1602);
                } else {
                    // Outside picking mode the search opens without waiting for a result.
                    QBCWJSsActivity.toActivityQBCWJSsActivity(getContext(), QBCWJSsActivity.class, curQBC_dept_groupBean.getDeptCode(), "platform");
                }
            }
        });

        initCreate();
        return view;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        curQBC_dept_groupBean = new QBC_dept_groupBean();
        // Starts from the logged-in user's own department so that the first child load has a
        // department code.
        curQBC_dept_groupBean.setDeptCode(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getDeptCode());
        curQBC_dept_groupBean.setDeptName(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getDeptName());
        keshi_name.setText(curQBC_dept_groupBean.getDeptName());
    }

    /**
     * Resets the department to the user's own and builds the picker popup; within this class it
     * runs only after fragment_or has been assigned, which the picker callback relies on.
     */
    public void setKeshi() {
        curQBC_dept_groupBean = new QBC_dept_groupBean();
        curQBC_dept_groupBean.setDeptCode(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getDeptCode());
        curQBC_dept_groupBean.setDeptName(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getDeptName());
        keshi_name.setText(curQBC_dept_groupBean.getDeptName());
        //这里科室选择调用的想要集中设置的bottom
        mQBCBootom_Keshi_tree_ALL = new QBCBootom_Keshi_tree_DATA(getActivity(), new QBCBootom_Keshi_tree_DATA.IQBCBootom_Click() {
            @Override
            public void setData(QBCDicttreelistBean listBean) {
                //将接口数据进行转化
                mQBCBootom_Keshi_tree_ALL.dismiss();
                // Copies the tree node into a QBC_dept_groupBean by a Gson round trip, so only
                // fields whose JSON names match carry over.
                curQBC_dept_groupBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(listBean), QBC_dept_groupBean.class);
                keshi_name.setText(curQBC_dept_groupBean.getDeptName());
                //重新加载列表
                fragment_or.NotifyDataSetChanged(ID, curQBC_dept_groupBean.getDeptCode());
            }
        });
        // Requests the picker's data once, before the click listener can show the popup.
        mQBCBootom_Keshi_tree_ALL.getdata(false, "");
        keshi_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mQBCBootom_Keshi_tree_ALL != null) {
                    // Clears the popup before each show, then displays it again.
                    mQBCBootom_Keshi_tree_ALL.clear();
                    mQBCBootom_Keshi_tree_ALL.showPopupWindow();
                }
            }
        });
        keshi_click.setVisibility(View.VISIBLE);
    }

    //左侧列表数据
    @Override
    protected void initData() {
        getDataTop();
    }

    @Override
    protected void initListener() {
        //添加选中的问卷
        xj_zy_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment_or == null || fragment_or.getData() == null) {
                    return;
                }
                List<QBCAddWJBody.body> bodyList = new ArrayList<>();
                // getData returns only checked rows, so three checked questionnaires give three
                // bodies, each carrying id and manageId.
                for (int i = 0; i < fragment_or.getData().size(); i++) {
                    QBCAddWJBody.body body1 = new QBCAddWJBody.body();
                    body1.id = fragment_or.getData().get(i).getId();
                    body1.manageId = fragment_or.getData().get(i).getManageId();
                    bodyList.add(body1);
                }
                // With nothing checked, no request is sent and a toast asks the user to choose
                // items.
                if (bodyList.size() > 0) {
                    AddWj(bodyList);
                } else {
                    ToastCenterUtils.toastCentershow("请选择添加条目");
                }

            }
        });
    }

    //获取数据左侧列表
    private void getDataTop() {
        showProgressDialog();
        qbcWenJuan_presenter.getWJToplist(new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                dismissProgressDialog();
                String datajson = data.toString();
                QBCGetWjListTopBaen QBCGetWjListTopBaen = GsonUtils.getGson().fromJson(datajson, QBCGetWjListTopBaen.class);
                // Replaced on each load rather than appended to, so the adapter built below sees
                // only this response.
                list = new ArrayList<>();
                list.addAll(QBCGetWjListTopBaen.getList());
                // The first category is selected by default, when the server returns one.
                if (!list.isEmpty()) {
                    list.get(0).setIs(true);
                }
                // A fragment constructed here is not yet added, so the add branch below is the one
                // taken.
                fragment_or = new QBCWJResources_DataFragment();
                Bundle args = new Bundle();
                args.putString("TYPE", "0");
                // Both this argument and ID stay null when no category exists, and the child then
                // loads with a null category id.
                args.putString("ID", list.isEmpty() ? null : list.get(0).getId());
                args.putString("deptCode", curQBC_dept_groupBean.getDeptCode());
                fragment_or.setArguments(args);
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ID = list.isEmpty() ? null : list.get(0).getId();
                if (!fragment_or.isAdded()) {
                    ft.add(R.id.xj_zy_FrameLayout, fragment_or).commit();
                } else {
                    ft.show(fragment_or).commit();
                }
                qbcxjResourcesAdapter = new QBCXJResourcesAdapter(list);
                xjzy_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                qbcxjResourcesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Clears every flag before setting the clicked one, keeping a single
                        // selected category.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setIs(false);
                        }
                        list.get(position).setIs(true);
                        qbcxjResourcesAdapter.notifyDataSetChanged();
                        if (null != fragment_or) {
                            ID = list.get(position).getId();
                            // The child keeps its view and only reloads from page one with the new
                            // category and the current department.
                            fragment_or.NotifyDataSetChanged(ID, curQBC_dept_groupBean.getDeptCode());
                        }
                    }
                });
                xjzy_RecyclerView.setAdapter(qbcxjResourcesAdapter);
                // Runs last, after fragment_or exists, because the picker callback reloads the
                // child through it.
                setKeshi();
            }
        });
    }

    /**
     * 添加
     */
    private void AddWj(List<QBCAddWJBody.body> listAdd) {
        showProgressDialog();
        qbcWenJuan_presenter.addWJ(listAdd,new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                dismissProgressDialog();
                // The child's UpdateMsg handler reloads from page one when the event type equals
                // its ID; the empty message keeps it from finishing the activity.
                EventBus.getDefault().post(new QBCEvent.UpdateWenJuan(ID, ""));
                // Reloads the child directly as well, resetting it to page one.
                fragment_or.NotifyDataSetChanged(ID,curQBC_dept_groupBean.getDeptCode());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from both the 1601 and 1602 requests take this path.
        if ((requestCode == 1601 || requestCode == 1602) && resultCode == Activity.RESULT_OK) {
            // Puts the picked Data string on the hosting activity's own intent, sets it as that
            // activity's result and finishes, handing the pick to whatever started the activity.
            Intent intent = getActivity().getIntent();
            intent.putExtra("Data", data.getStringExtra("Data"));
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }
}
