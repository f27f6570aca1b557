/*
 * Lets the user pick patients from the full patient list, filter them by name and send the picked
 * ones back. getListdata() loads the list in one request, drops entries without a patientUid and
 * keeps the converted list in allpatientlist, which the adapter shows. Each QBCPatientInfo's check
 * flag is the selection state. setbottomView() recounts those flags and keeps allclick, the
 * select-all icon and the count in step. Sending collects the checked rows, removes duplicates by
 * uid, posts them over EventBus and closes the host activity.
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
import com.ak.zjjk.zjjkqbc.activity.main.QBCPatient_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.QBCpmscanlistBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCPatientInfo;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

//患者
public class QBCSendMyPatientFragment extends QBCCommonFragment {
    RecyclerView qbc_RecyclerView_huanzhe;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    EditText et_search;
    AutoLinearLayout yishengly;
    AutoLinearLayout keshily;
    AutoLinearLayout xuanzely;
    ImageView quanxuaniv;
    TextView num;
    TextView fasongtv;
    TextView keshi_name;
    TextView doctor_name;
    QBCSendPatientListAdapter mQBCSendPatientListAdapter;
    public String deptGroup = "";
    /**
     * Select-all state. The select-all click flips it, and setbottomView() recomputes it from the
     * actual check flags.
     */
    boolean allclick = false;
    /**
     * Full list from the last load; each search filters from this list, not from the list on
     * screen.
     */
    List<QBCPatientInfo> allpatientlist;
    /**
     * Result of the last search. It holds the same objects as allpatientlist, so check flags are
     * shared between the two lists.
     */
    List<QBCPatientInfo> curpatientlist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_qbcsend_mypatient_2, container, false);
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

    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {

        // initListener() dereferences this adapter, so initData() has to run before it.
        mQBCSendPatientListAdapter = new QBCSendPatientListAdapter(null);

        qbc_RecyclerView_huanzhe.setLayoutManager(new LinearLayoutManager(getActivity()));
        qbc_RecyclerView_huanzhe.setAdapter(mQBCSendPatientListAdapter);
        mQBCSendPatientListAdapter.setType("1");
        getListdata();
    }


    @Override
    protected void initListener() {

        // Refresh and load-more are both off because the whole list comes from a single request.
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qbc_SmartRefreshLayout.setEnableRefresh(false);
        fasongtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getallseldata();
            }
        });

        mQBCSendPatientListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the flag in place; notifyItemChanged redraws only that row, and
                // setbottomView() updates the count.
                mQBCSendPatientListAdapter.getData().get(position).check =
                        !mQBCSendPatientListAdapter.getData().get(position).check;
                mQBCSendPatientListAdapter.notifyItemChanged(position);
                setbottomView();
            }
        });


        xuanzely.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the state and applies it to every row on screen. Example: with 3 unchecked
                // rows, one tap checks all 3 and the count shows 3. On an empty list,
                // setbottomView() sets allclick back to false.
                allclick = !allclick;
                if (mQBCSendPatientListAdapter != null && mQBCSendPatientListAdapter.getData() != null) {
                    for (int i = 0; i < mQBCSendPatientListAdapter.getData().size(); i++) {
                        mQBCSendPatientListAdapter.getData().get(i).check = allclick;
                    }
                }

                mQBCSendPatientListAdapter.notifyDataSetChanged();
                setbottomView();
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Accepts either the keyboard's search action or an Enter key event; event is null
                // for plain IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    et_search.clearFocus();
                    hideKeyboard();
                    // All checks are cleared first, so selections hidden by the filter are not
                    // sent later. An empty query matches every patient, because contains("") is
                    // true.
                    curpatientlist = new ArrayList<>();
                    if(allpatientlist!=null){
                        for (int i = 0; i < allpatientlist.size(); i++) {
                            allpatientlist.get(i).check = false;
                        }
                        for (int i = 0; i < allpatientlist.size(); i++) {
                            // Case-sensitive substring match on patientName.
                            if (allpatientlist.get(i).patientName.contains(et_search.getText().toString())) {
                                curpatientlist.add(allpatientlist.get(i));
                            }
                        }
                    }

                    mQBCSendPatientListAdapter.setNewData(curpatientlist);
                    setbottomView();
                    return true;
                }
                return false;


            }
        });
    }

    public void getListdata() {
        // The progress dialog is dismissed in both the success and error callbacks.
        showProgressDialog();
        QBCPatient_Presenter mQBCPatient_Presenter = new QBCPatient_Presenter(getActivity());
        mQBCPatient_Presenter.pmscanlist(pageIndex, ALL_PAGE_SIZE, new SubscriberNetWork<Object>() {

            @Override
            public void showNetResult(Object result) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                dismissProgressDialog();
                String datajson = result.toString();
                QBCpmscanlistBean mQBCpmscanlistBean = GsonUtils.getGson().fromJson(datajson, QBCpmscanlistBean.class);
                List<QBCpmscanlistBean.ListBean> listBeans = mQBCpmscanlistBean.getList();
                List<QBCpmscanlistBean.ListBean> newpatientList = new ArrayList<>();
                for (int i = 0; i < listBeans.size(); i++) {
                    // Rows with a blank patientUid are dropped, since sending identifies patients
                    // by uid.
                    if (!StringUtils.isBlank(listBeans.get(i).getPatientUid())) {
                        newpatientList.add(listBeans.get(i));
                    }
                }

                allpatientlist = QBCUserUtil.getQBCPatientInfo(newpatientList);

                mQBCSendPatientListAdapter.setNewData(allpatientlist);
                qbc_SmartRefreshLayout.finishRefresh();


            }


            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Only the rows the adapter currently holds are considered, so after a search only matching
     * patients can be sent.
     */
    public void getallseldata() {
        List<QBCPatientInfo> malllist = new ArrayList<>();
        if (mQBCSendPatientListAdapter != null && mQBCSendPatientListAdapter.getData() != null) {
            for (int i = 0; i < mQBCSendPatientListAdapter.getData().size(); i++) {
                if (mQBCSendPatientListAdapter.getData().get(i).check) {
                    malllist.add(mQBCSendPatientListAdapter.getData().get(i));
                }
            }
        }

        List<QBCPatientInfo> mlist = new ArrayList<>();

        for (int i = 0; i < malllist.size(); i++) {
            // The first checked row is added directly; each later row is added only if its uid is
            // not already in mlist. Example: uids A, B, A give A, B.
            if(mlist != null && mlist.size() != 0){
                boolean hasitem = false;
                for (int j = 0; j < mlist.size(); j++) {
                    if (mlist.get(j).getPatientUid().equals(malllist.get(i).getPatientUid())) {
                        hasitem = true;
                    }
                }
                if(hasitem == false){
                    mlist.add(malllist.get(i));
                }
            }else{
                mlist.add(malllist.get(i));
            }
        }

        if (mlist != null && mlist.size() != 0) {
            // The selected patients are posted as a JSON string with an empty second argument, and
            // the host activity is closed straight after.
            EventBus.getDefault().post(new QBCEvent.SendMyHuanZhe(GsonUtils.getGson().toJson(mlist), ""));
            getActivity().finish();
        } else {
            // Nothing is posted when no patient is checked; a toast asks the user to select
            // patients.
            ToastCenterUtils.toastCentershow("请选择患者");
        }
    }

    /**
     * Example: 5 rows with 5 checked sets allclick true and shows "5"; 5 rows with 2 checked sets
     * it false and shows "2"; no rows shows "0".
     */
    public void setbottomView() {
        int allcount = 0;
        if (mQBCSendPatientListAdapter != null && mQBCSendPatientListAdapter.getData() != null) {
            int allsize = mQBCSendPatientListAdapter.getData().size();
            int count = 0;
            for (int i = 0; i < mQBCSendPatientListAdapter.getData().size(); i++) {
                if (mQBCSendPatientListAdapter.getData().get(i).check) {
                    count += 1;
                }
            }
            if (allsize != 0 && count == allsize) {
                allclick = true;
            } else {
                allclick = false;
            }
            allcount += count;
        }
        setquanxuaniv();
        num.setText("" + allcount);
    }


    public void setquanxuaniv() {
        // The icon is set to off first and switched to on only when allclick is true.
        quanxuaniv.setImageResource(R.mipmap.qbc_icon_cf_off);
        if (allclick) {
            quanxuaniv.setImageResource(R.mipmap.qbc_icon_cf_ok);
        }
    }

}
