/*
 * Loads a list of categories from the server and hosts a child list fragment in xj_zy_FrameLayout.
 * That child shows content for the selected category ID and the current department code. initView
 * seeds curQBC_dept_groupBean from the logged-in user's department. The success handler of
 * getDataTop reads that department, so it must be set before the response arrives. That handler
 * builds the category list, adds the child for the first entry, wires the adapter and then calls
 * setKeshi to build the department picker. Tapping a category or picking a department calls
 * NotifyDataSetChanged on the child with the shared ID and department code.
 */
package com.ak.zjjk.zjjkqbc.activity.xuanjiao;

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
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCAddWJBody;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCGetWjListTopBaen;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBC_dept_groupBean;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_Keshi_tree_DATA;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class QBCXJResourcesFragment extends QBCCommonFragment {
    RecyclerView mRecyclerView;
    QBCXuanJiao_Presenter qbcXuanJiao_presenter;
    List<QBCGetWjListTopBaen.ListBean> list;
    QBCXJResourcesAdapter qbcxjResourcesAdapter;
    /**
     * Child list fragment, null until getDataTop receives a non-empty category list; the add
     * button and category taps check for null before using it.
     */
    QBCXJResources_DataFragment fragment_or;
    /**
     * Id of the selected category: set to the first entry on load, updated on each tap, and reused
     * when the department changes or after an add.
     */
    String ID;
    TextView xj_zy_add;
    TextView keshi_name;
    TextView keshi_click;
    TextView zhanweitv;

    QBCBootom_Keshi_tree_DATA mQBCBootom_Keshi_tree_ALL;
    /**
     * Department whose code filters the child list and the search; it starts as the user's own
     * department and is replaced by a pick from the tree popup.
     */
    QBC_dept_groupBean curQBC_dept_groupBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_qbcxjresources, container, false);
        zhanweitv = view.findViewById(R.id.zhanweitv);
        // Sizes the spacer view to the status bar height provided by the base fragment.
        zhanweitv.setHeight(statusBarHeight);

        qbcXuanJiao_presenter = new QBCXuanJiao_Presenter(getContext());
        mRecyclerView = view.findViewById(R.id.xjzy_RecyclerView);
        xj_zy_add = view.findViewById(R.id.xj_zy_add);
        keshi_name = view.findViewById(R.id.keshi_name);
        keshi_click = view.findViewById(R.id.keshi_click);
        view.findViewById(R.id.search_view_AutoRelativeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With ISQF set, the search screen is started for a result under request 1601 so
                // onActivityResult can forward its choice; otherwise it is launched plainly and
                // nothing comes back.
                if (QBCXuanJiaoActivity.ISQF) {
                    Intent intent = new Intent(getContext(), QBCXJSsActivity.class);
                    intent.putExtra("type", "platform");
                    intent.putExtra("deptCode", curQBC_dept_groupBean.getDeptCode());
                    startActivityForResult(intent, 1601);
                } else {
                    QBCXJSsActivity.toActivityQBCXJSsActivity(getContext(), QBCXJSsActivity.class, curQBC_dept_groupBean.getDeptCode(), "platform");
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
        // Seeds the department from the logged-in user so getDataTop can put a deptCode into the
        // child's arguments.
        curQBC_dept_groupBean = new QBC_dept_groupBean();
        curQBC_dept_groupBean.setDeptCode(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getDeptCode());
        curQBC_dept_groupBean.setDeptName(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getDeptName());

    }

    public void setKeshi() {
        // Resets the department to the user's own before the popup is built, replacing any earlier
        // pick.
        curQBC_dept_groupBean = new QBC_dept_groupBean();
        curQBC_dept_groupBean.setDeptCode(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getDeptCode());
        curQBC_dept_groupBean.setDeptName(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getDeptName());

        keshi_name.setText(curQBC_dept_groupBean.getDeptName());
        mQBCBootom_Keshi_tree_ALL = new QBCBootom_Keshi_tree_DATA(getActivity(), new QBCBootom_Keshi_tree_DATA.IQBCBootom_Click() {
            @Override
            public void setData(QBCDicttreelistBean listBean) {
                mQBCBootom_Keshi_tree_ALL.dismiss();
                // Converts the tree node into a department bean by round-tripping it through JSON,
                // so only fields whose JSON names match are carried over.
                curQBC_dept_groupBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(listBean), QBC_dept_groupBean.class);

                keshi_name.setText(curQBC_dept_groupBean.getDeptName());
                // Reloads the child list for the still-selected category under the newly picked
                // department.
                fragment_or.NotifyDataSetChanged(ID, curQBC_dept_groupBean.getDeptCode());


            }
        });
        mQBCBootom_Keshi_tree_ALL.getdata(false, "");

        keshi_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mQBCBootom_Keshi_tree_ALL != null) {
                    mQBCBootom_Keshi_tree_ALL.clear();
                    mQBCBootom_Keshi_tree_ALL.showPopupWindow();
                }
            }
        });

        keshi_click.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initData() {
        getDataTop();

    }

    @Override
    protected void initListener() {

        xj_zy_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//判断是否元素
                if (fragment_or != null && fragment_or.getData() != null && fragment_or.getData().size() > 0) {
                    List<QBCAddWJBody.body> listAdd = new ArrayList<>();
                    for (int i = 0; i < fragment_or.getData().size(); i++) {
                        QBCAddWJBody.body body = new QBCAddWJBody.body();
                        body.id = fragment_or.getData().get(i).getId();
                        body.manageId = fragment_or.getData().get(i).getManageId();
                        listAdd.add(body);
                    }
                    AddWj(listAdd);

                } else {
                    ToastCenterUtils.toastCentershow("请选择添加内容");
                }

            }
        });
    }


    //拿到顶部
    private void getDataTop() {
        // The dialog is dismissed in both callbacks, so it closes on error as well as on success;
        // errors show nothing else.
        showProgressDialog();

        qbcXuanJiao_presenter.getWJToplist(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String error) {
                dismissProgressDialog();

            }

            @Override
            public void showNetResult(Object datax) throws JSONException {
                dismissProgressDialog();

                String datajson = datax.toString();
                QBCGetWjListTopBaen QBCGetWjListTopBaen = GsonUtils.getGson().fromJson(datajson, QBCGetWjListTopBaen.class);

                // The category list is rebuilt on each response. An empty server list loads
                // nothing; otherwise the first entry is always selected by default.
                list = new ArrayList<>();
                list.addAll(QBCGetWjListTopBaen.getList());
                if (list.isEmpty()) {
                    return;
                }
                //默认加载第一个
                list.get(0).setIs(true);

                // A new child fragment is created for each response, with TYPE "0", the first
                // category ID and the current department code as its arguments.
                fragment_or = new QBCXJResources_DataFragment();
                Bundle b = new Bundle();
                b.putString("TYPE", "0");
                b.putString("ID", list.get(0).getId());
                b.putString("deptCode", curQBC_dept_groupBean.getDeptCode());
                fragment_or.setArguments(b);

                android.support.v4.app.FragmentManager fm = getFragmentManager();
                android.support.v4.app.FragmentTransaction ft = fm.beginTransaction();
                ID = list.get(0).getId();
                // fragment_or was created just above, so isAdded is false at this point and the
                // add branch is the one that runs.
                if (!fragment_or.isAdded()) {
                    ft.add(R.id.xj_zy_FrameLayout, fragment_or)
                            .commit();

                } else {
                    ft.show(fragment_or)
                            .commit();
                }


                qbcxjResourcesAdapter = new QBCXJResourcesAdapter(list);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

                qbcxjResourcesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                        // Only one category is selected at a time: every flag is cleared, the
                        // tapped one is set, and the whole list is redrawn.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setIs(false);
                        }

                        list.get(position).setIs(true);
                        qbcxjResourcesAdapter.notifyDataSetChanged();

                        if (fragment_or != null) {
                            // ID follows the tap so that later department changes and adds refresh
                            // this same category.
                            ID = list.get(position).getId();
                            fragment_or.NotifyDataSetChanged(ID, curQBC_dept_groupBean.getDeptCode());
                        }
                    }
                });
                mRecyclerView.setAdapter(qbcxjResourcesAdapter);


                // Runs only after a non-empty category response, because an empty list returns
                // earlier; with no categories, the department picker is never wired.
                setKeshi();

            }
        });
    }


    private void AddWj(List<QBCAddWJBody.body> listAdd) {
        showProgressDialog();

        qbcXuanJiao_presenter.AddwWJ(listAdd, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String error) {
                dismissProgressDialog();

            }

            @Override
            public void showNetResult(Object dataResult) throws JSONException {
                dismissProgressDialog();
                // After a successful add, posts an UpdateXuanJiao event with the current category
                // ID on the default EventBus, then reloads the child list for that category and
                // department.
                EventBus.getDefault().post(new QBCEvent.UpdateXuanJiao(ID, ""));
                fragment_or.NotifyDataSetChanged(ID, curQBC_dept_groupBean.getDeptCode());
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only a successful result from the search started under request 1601: its Data
        // extra is copied onto the host activity's own intent, returned as RESULT_OK, and the host
        // finishes.
        if (requestCode == 1601 && resultCode == Activity.RESULT_OK) {
            Intent intent = getActivity().getIntent();
            intent.putExtra("Data", data.getStringExtra("Data"));
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }

    }
}
