/*
 * Shows the electronic medical record for the prescription of the collaborative diagnosis that its
 * host activity holds. initData takes the prescription id from the host's
 * mQBCcoopDiagnosisRecgetBean, asks a presenter for the record and fills each section, writing 未填写
 * where a field is empty. An Update_XiezuoDetial_Fragment event reruns that load, so the fragment
 * can fill itself once the host's bean is available. The record row opens QBCXzDzBlActivity with
 * that one id.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCdzblBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class QBCXiezuochakanchufangFragment extends QBCCommonFragment {
    TextView xzxj_blxx, xzxj_tv1, xzxj_tv2, xzxj_tv3, xzxj_tv4, xzxj_tv5, xzxj_tv0, jws;
    AutoLinearLayout dianzichufangly;

    /**
     * Starts empty, so a tap before any load opens the pager with a single empty id; each
     * successful initData replaces it.
     */
    String Cfid = "";

    /**
     * The argument bundle is left empty; all input comes from the host activity rather than from
     * arguments.
     */
    public static QBCXiezuochakanchufangFragment newInstance() {
        QBCXiezuochakanchufangFragment fragment = new QBCXiezuochakanchufangFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xz_ckcfdzbl, container, false);
        // Registration lets Update_XiezuoList receive update events for as long as the fragment is
        // registered.
        eventBusRegister();
        xzxj_blxx = (TextView) view.findViewById(R.id.xzxj_blxx);
        xzxj_tv0 = (TextView) view.findViewById(R.id.xzxj_tv0);
        xzxj_tv1 = (TextView) view.findViewById(R.id.xzxj_tv1);
        xzxj_tv2 = (TextView) view.findViewById(R.id.xzxj_tv2);
        xzxj_tv3 = (TextView) view.findViewById(R.id.xzxj_tv3);
        xzxj_tv4 = (TextView) view.findViewById(R.id.xzxj_tv4);
        xzxj_tv5 = (TextView) view.findViewById(R.id.xzxj_tv5);
        jws = (TextView) view.findViewById(R.id.xzxj_tv_jws);
        dianzichufangly = (AutoLinearLayout) view.findViewById(R.id.dianzichufangly);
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
        // Casts the host, so this fragment works only inside QBCXiezuo_workplat_detialActivity.
        // When the host's bean is still null, no request is made and Cfid keeps its previous
        // value.
        if (((QBCXiezuo_workplat_detialActivity) getActivity()).mQBCcoopDiagnosisRecgetBean != null) {
            Cfid = ((QBCXiezuo_workplat_detialActivity) getActivity()).mQBCcoopDiagnosisRecgetBean.getRecipeMasterId();
            getData_2();
        }
    }

    @Override
    protected void initListener() {
        dianzichufangly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> strings = new ArrayList<>();
                strings.add(Cfid);
                QBCXzDzBlActivity.toADZBLActivity(getActivity(), QBCXzDzBlActivity.class, strings);
            }
        });
    }

    /**
     * Delivered on the main thread. It reruns initData, so a load that was skipped because the
     * host bean was null is tried again when this event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Update_XiezuoList(QBCEvent.Update_XiezuoDetial_Fragment update_xiezuoDetial_fragment) {
        initData();
    }

    private void getData_2() {
        // A new presenter bound to the current host activity is built for every load.
        QBCXiezuo_workplat_Presenter qbcXiezuo_workplat_presenter = new QBCXiezuo_workplat_Presenter(getActivity());
        qbcXiezuo_workplat_presenter.getDzbl(Cfid, new SubscriberNetWork<Object>() {

            @Override
            public void showNetResult(Object o) throws JSONException {
                QBCdzblBean qbCdzblBean = GsonUtils.getGson().fromJson(o.toString(), QBCdzblBean.class);

                // Every field gets either its value or 未填写. A reload therefore overwrites all
                // eight views and leaves no text from an earlier record.
                if (!TextUtils.isEmpty(qbCdzblBean.getIcdName())) {
                    xzxj_blxx.setText(qbCdzblBean.getIcdName());
                } else {
                    xzxj_blxx.setText("未填写");
                }

                if (!TextUtils.isEmpty(qbCdzblBean.getNowIllRecord())) {
                    xzxj_tv1.setText(qbCdzblBean.getNowIllRecord());
                } else {
                    xzxj_tv1.setText("未填写");
                }

                if (!TextUtils.isEmpty(qbCdzblBean.getPastIllRecord())) {
                    jws.setText(qbCdzblBean.getPastIllRecord());
                } else {
                    jws.setText("未填写");
                }

                if (!TextUtils.isEmpty(qbCdzblBean.getAllergyHistory())) {
                    xzxj_tv2.setText(qbCdzblBean.getAllergyHistory());
                } else {
                    xzxj_tv2.setText("未填写");
                }

                if (!TextUtils.isEmpty(qbCdzblBean.getLifeSignsExam())) {
                    xzxj_tv3.setText(qbCdzblBean.getLifeSignsExam());
                } else {
                    xzxj_tv3.setText("未填写");
                }

                if (!TextUtils.isEmpty(qbCdzblBean.getHealthChecks())) {
                    xzxj_tv4.setText(qbCdzblBean.getHealthChecks());
                } else {
                    xzxj_tv4.setText("未填写");
                }


                if (!TextUtils.isEmpty(qbCdzblBean.getHealthCure())) {
                    xzxj_tv5.setText(qbCdzblBean.getHealthCure());
                } else {
                    xzxj_tv5.setText("未填写");
                }

                if (!TextUtils.isEmpty(qbCdzblBean.getMainDescribe())) {
                    xzxj_tv0.setText(qbCdzblBean.getMainDescribe());
                } else {
                    xzxj_tv0.setText("未填写");
                }
            }

            // A failed request leaves the views showing whatever they held before.
            @Override
            public void showErrorInfo(String errorMsg) {

            }
        });
    }
}
