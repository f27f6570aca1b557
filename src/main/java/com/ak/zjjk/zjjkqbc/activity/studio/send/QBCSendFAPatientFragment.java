/*
 * Lets the user pick a department and a doctor, loads the plans that can be sent under that pair,
 * and lets them tick plans, filter them by name and send the selection. init seeds the current
 * department and doctor from the logged-in user and builds two bottom popups whose picks reload
 * the list. getListdata keeps the full server result in allpatientlist and shows the subset
 * matching the search text in curpatientlist. Each bean's check field holds the selection state,
 * and setbottomView recomputes the select-all icon and the summed count after every change.
 * Sending gathers the checked items into a count body, posts it on EventBus once the server
 * answers, and finishes the activity.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCPatient_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.QBCsendfanganBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCsendfangancountBody;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCDicttreelistBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBC_staff_listGrantBean;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_Keshi_tree_DATA;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_List_Pop_Yisheng;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class QBCSendFAPatientFragment extends QBCCommonFragment {
    QBCBootom_List_Pop_Yisheng mQBCBootom_List_Pop_Yisheng;
    QBCBootom_Keshi_tree_DATA mQBCBootom_List_Pop_Keshi;
    TextView keshi_name, doctor_name, fasongtv;
    AutoLinearLayout  keshily, yishengly, xuanzely;
    ImageView quanxuaniv;
    TextView num;
    EditText et_search;
    /**
     * allpatientlist is the full result of the last load; curpatientlist holds the same bean
     * objects filtered by the search text and is what the adapter shows, so a check set through
     * one list is seen in the other.
     */
    List<QBCsendfanganBean> allpatientlist, curpatientlist;
    QBCSendFanganListAdapter mQBCSendFanganListAdapter;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView qbc_RecyclerView_huanzhe;
    public String deptGroup = "";
    // 全选
    boolean allclick = false;
    /**
     * Current doctor and department; getListdata and the send click both read them. A doctor with
     * an empty uid is the "全部" entry set after a department change.
     */
    QBC_staff_listGrantBean curQBC_staff_listGrantBean;
    QBCDicttreelistBean curQBC_dept_groupBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are bound before initCreate() so anything it triggers finds these fields set.
        View view = inflater.inflate(R.layout.qbc_fragment_qbcsend_fapatient_2, container, false);
        keshily = view.findViewById(R.id.keshily);
        yishengly = view.findViewById(R.id.yishengly);
        keshi_name = view.findViewById(R.id.keshi_name);
        doctor_name = view.findViewById(R.id.doctor_name);
        xuanzely = view.findViewById(R.id.xuanzely);
        quanxuaniv = view.findViewById(R.id.quanxuaniv);
        num = view.findViewById(R.id.num);
        fasongtv = view.findViewById(R.id.fasongtv);
        et_search = view.findViewById(R.id.et_search);
        qbc_RecyclerView_huanzhe = view.findViewById(R.id.qbc_RecyclerView_huanzhe);
        qbc_SmartRefreshLayout = view.findViewById(R.id.qbc_SmartRefreshLayout);
        initCreate();
        return view;
    }

    @Override
    protected void init() {
        // Defaults come from the logged-in user, so the first load uses their own uid and
        // department.
        curQBC_staff_listGrantBean = new QBC_staff_listGrantBean();
        curQBC_staff_listGrantBean.setRealName(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getRealName());
        curQBC_staff_listGrantBean.setUid(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getUid());
        curQBC_dept_groupBean = new QBCDicttreelistBean();
        curQBC_dept_groupBean.setDeptCode(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getDeptCode());
        curQBC_dept_groupBean.setDeptName(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getDeptName());
        mQBCBootom_List_Pop_Keshi = new QBCBootom_Keshi_tree_DATA(getActivity(), new QBCBootom_Keshi_tree_DATA.IQBCBootom_Click() {
            @Override
            public void setData(QBCDicttreelistBean listBean) {
                // Serializing and parsing again through Gson makes a separate object, so
                // curQBC_dept_groupBean does not share state with the popup's item.
                curQBC_dept_groupBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(listBean), QBCDicttreelistBean.class);
                keshi_name.setText(curQBC_dept_groupBean.getDeptName());
                // The doctor popup is assigned further down in init, and this callback runs only
                // when the user picks a department, so it exists by then. Its search is cleared
                // and its doctors are reloaded for the new department.
                mQBCBootom_List_Pop_Yisheng.et_search.setText("");
                mQBCBootom_List_Pop_Yisheng.getdata(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgCode(), curQBC_dept_groupBean.getDeptCode(),new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object msg) throws JSONException {
                        // When the doctor list has loaded, the doctor resets to "全部" with an empty
                        // uid and the plan list is fetched again for the new department.
                        curQBC_staff_listGrantBean = new QBC_staff_listGrantBean();
                        curQBC_staff_listGrantBean.setRealName("全部");
                        curQBC_staff_listGrantBean.setHisStaffNo("");
                        curQBC_staff_listGrantBean.setUid("");
                        doctor_name.setText(curQBC_staff_listGrantBean.getRealName());
                        getListdata();
                    }
                    @Override
                    public void showErrorInfo(String message) {
                    }
                });
            }
        });
        mQBCBootom_List_Pop_Keshi.content.setText("科室");
        mQBCBootom_List_Pop_Keshi.onlygetdata(false,"");

        mQBCBootom_List_Pop_Yisheng = new QBCBootom_List_Pop_Yisheng(getActivity(), new QBCBootom_List_Pop_Yisheng.IQBCBootom_Click() {
            @Override
            public void setData(String listBean) {
                // The doctor popup hands back the chosen doctor as a JSON string, which is parsed
                // here before the plan list is reloaded for that doctor.
                curQBC_staff_listGrantBean = GsonUtils.getGson().fromJson(listBean, QBC_staff_listGrantBean.class);
                doctor_name.setText(curQBC_staff_listGrantBean.getRealName());
                getListdata();
            }
        });
        mQBCBootom_List_Pop_Yisheng.content.setText("医生");
        // First doctor list, for the logged-in user's own department.
        mQBCBootom_List_Pop_Yisheng.getdata(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgCode(), curQBC_dept_groupBean.getDeptCode());
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The adapter starts with null data; getListdata fills it with setNewData.
        mQBCSendFanganListAdapter = new QBCSendFanganListAdapter(null);
        qbc_RecyclerView_huanzhe.setLayoutManager(new LinearLayoutManager(getActivity()));
        qbc_RecyclerView_huanzhe.setAdapter(mQBCSendFanganListAdapter);
        mQBCSendFanganListAdapter.setType("1");
        mQBCSendFanganListAdapter.setEmptyView(noDataView);
        doctor_name.setText(curQBC_staff_listGrantBean.getRealName());
        keshi_name.setText(curQBC_dept_groupBean.getDeptName());
        getListdata();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener() {
        // Pull-to-refresh and load-more are both off, so the list reloads only after a department
        // or doctor pick.
        qbc_SmartRefreshLayout.setEnableRefresh(false);
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        keshily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mQBCBootom_List_Pop_Keshi != null) {
                    mQBCBootom_List_Pop_Keshi.clear();
                    mQBCBootom_List_Pop_Keshi.showPopupWindow();
                }
            }
        });
        yishengly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mQBCBootom_List_Pop_Yisheng.showPopupWindow();
            }
        });
        // 点击切换选中/未选中
        mQBCSendFanganListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the check flag on the bean itself. Only that row is redrawn, then the
                // footer is recomputed.
                mQBCSendFanganListAdapter.getData().get(position).check = !mQBCSendFanganListAdapter.getData().get(position).check;
                mQBCSendFanganListAdapter.notifyItemChanged(position);
                setbottomView();
            }
        });
        // 全选
        xuanzely.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first and then written to every visible item. setbottomView
                // then derives allclick again from the items: with 3 items all checked, 3 == 3
                // keeps it true.
                allclick = !allclick;
                if(mQBCSendFanganListAdapter!=null && mQBCSendFanganListAdapter.getData()!=null){
                    for (int i = 0; i < mQBCSendFanganListAdapter.getData().size(); i++) {
                        mQBCSendFanganListAdapter.getData().get(i).check =allclick;
                    }
                }

                mQBCSendFanganListAdapter.notifyDataSetChanged();
                setbottomView();

            }
        });
        fasongtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The body uses the current org, department and doctor uid. Only checked items in
                // the adapter's data, which is the filtered list, are added.
                QBCPatient_Presenter mQBCPatient_Presenter = new QBCPatient_Presenter(getActivity());
                QBCsendfangancountBody mQBCsendfangancountBody = new QBCsendfangancountBody();
                mQBCsendfangancountBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgCode();
                mQBCsendfangancountBody.deptCode = curQBC_dept_groupBean.getDeptCode();
                mQBCsendfangancountBody.doctorUid = curQBC_staff_listGrantBean.getUid();
                mQBCsendfangancountBody.sceneIdList = new ArrayList<>();
                mQBCsendfangancountBody.senceName = "";
                if(mQBCSendFanganListAdapter!=null && mQBCSendFanganListAdapter.getData()!=null){
                    for (int i = 0; i < mQBCSendFanganListAdapter.getData().size(); i++) {
                        if (mQBCSendFanganListAdapter.getData().get(i).check) {
                            // Names are joined with a trailing comma: picking "A" then "B" gives
                            // "A,B,", which the branch below trims to "A,B".
                            mQBCsendfangancountBody.senceName = mQBCsendfangancountBody.senceName + mQBCSendFanganListAdapter.getData().get(i).getSceneName() + ",";
                            mQBCsendfangancountBody.sceneIdList.add(mQBCSendFanganListAdapter.getData().get(i).getSceneId());
                        }
                    }
                }

                // If no item is checked the name stays blank, so a toast is shown and no request
                // is made.
                if (StringUtils.isBlank(mQBCsendfangancountBody.senceName)) {
                    ToastCenterUtils.toastCentershow("请选择方案");
                } else {
                    if (mQBCsendfangancountBody.senceName.endsWith(",")) {
                        mQBCsendfangancountBody.senceName = mQBCsendfangancountBody.senceName.substring(0, mQBCsendfangancountBody.senceName.length() - 1);
                    }
                    showProgressDialog();
                    mQBCPatient_Presenter.planusersendcount(mQBCsendfangancountBody,new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String message) {
                            dismissProgressDialog();
                            ToastCenterUtils.toastCentershow(message.toString());
                        }

                        @Override
                        public void showNetResult(Object msg) throws JSONException {
                            dismissProgressDialog();
                            // On success the event carries the response text twice plus the body
                            // as JSON, and the activity closes right after posting.
                            EventBus.getDefault().post(new QBCEvent.SendFanganList(msg.toString(), "", msg.toString(), GsonUtils.getGson().toJson(mQBCsendfangancountBody)));
                            getActivity().finish();
                        }
                    });
                }


            }
        });
        // 搜索
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search runs on the keyboard's search action or on Enter. event may be null
                // for editor actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    et_search.clearFocus();
                    hideKeyboard();
                    // Every check is cleared before filtering, so no hidden item stays selected.
                    // Items are kept when their scene name contains the text; empty text keeps
                    // them all, since contains("") is true.
                    curpatientlist = new ArrayList<>();
                    if (allpatientlist != null) {
                        for (int i = 0; i < allpatientlist.size(); i++) {
                            allpatientlist.get(i).check = false;
                        }
                        for (int i = 0; i < allpatientlist.size(); i++) {
                            if (allpatientlist.get(i).getSceneName().contains(et_search.getText().toString())) {
                                curpatientlist.add(allpatientlist.get(i));
                            }
                        }
                    }

                    mQBCSendFanganListAdapter.setNewData(curpatientlist);
                    setbottomView();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Fetches plans for the current doctor uid, department code and the user's org code, showing a
     * progress dialog until either callback runs.
     */
    public void getListdata() {
        showProgressDialog();
        QBCPatient_Presenter mQBCPatient_Presenter = new QBCPatient_Presenter(getActivity());
        mQBCPatient_Presenter.planusersendlist(curQBC_staff_listGrantBean.getUid(),
                curQBC_dept_groupBean.getDeptCode(), QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgCode(),new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object msg) throws JSONException {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                String datajson = msg.toString();
                allpatientlist = new ArrayList<>();
                // If parsing throws, allpatientlist stays the empty list made just above. If the
                // JSON parses to null, the null check below skips filtering and the adapter gets
                // an empty list.
                try {
                    allpatientlist = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCsendfanganBean>>() {
                    }.getType());
                } catch (Exception e) {
                }
                curpatientlist = new ArrayList<>();
                if(allpatientlist!=null) {
                    // Checks are reset on every load, so nothing stays selected across a
                    // department or doctor change.
                    for (int i = 0; i < allpatientlist.size(); i++) {
                        allpatientlist.get(i).check = false;
                    }
                    for (int i = 0; i < allpatientlist.size(); i++) {
                        // The current search text is applied again, so a reload keeps the user's
                        // filter.
                        if (allpatientlist.get(i).getSceneName().contains(et_search.getText().toString())) {
                            curpatientlist.add(allpatientlist.get(i));
                        }
                    }
                }

                // setNewData swaps the adapter's data for curpatientlist, then the footer is
                // rebuilt.
                mQBCSendFanganListAdapter.setNewData(curpatientlist);
                setbottomView();
                qbc_SmartRefreshLayout.finishRefresh();
            }
            @Override
            public void showErrorInfo(String message) {
                // On error the old list stays on screen and only the dialog is closed.
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
            }

        });
    }

    /**
     * Counts the checked items against the list size. allclick becomes true only when the two are
     * equal; with an empty list both are 0, so it is also true.
     */
    public void setbottomView() {
        int allcount = 0;
        if(mQBCSendFanganListAdapter!=null && mQBCSendFanganListAdapter.getData()!=null) {
            int  count = 0;
            int            allsize = mQBCSendFanganListAdapter.getData().size();

            for (int i = 0; i < mQBCSendFanganListAdapter.getData().size(); i++) {
                if (mQBCSendFanganListAdapter.getData().get(i).check) {
                    count++;
                }
            }
            // 是否全选
            if (count ==allsize) {
                allclick=true;
            } else {
                allclick=false;
            }
            allcount = allcount+count;
        }
        setquanxuaniv();
        // Num adds up getCount() of every checked item, parsed as an integer: counts "3" and "5"
        // give 8, which is shown in num.
        int Num = 0;
        if(mQBCSendFanganListAdapter!=null) {
            for (int i = 0; i < mQBCSendFanganListAdapter.getData().size(); i++) {
                if (mQBCSendFanganListAdapter.getData().get(i).check) {
                    Num =Num+ Integer.parseInt(mQBCSendFanganListAdapter.getData().get(i).getCount());
                }
            }

        }

        num.setText(""+Num);
    }
    // 全选图标
    public void setquanxuaniv() {
        // The off icon is set first and replaced with the ok icon only when allclick is true, so
        // the icon always follows the flag.
        quanxuaniv.setImageResource(R.mipmap.qbc_icon_cf_off);
        if (allclick) {
            quanxuaniv.setImageResource(R.mipmap.qbc_icon_cf_ok);
        }
    }

}
