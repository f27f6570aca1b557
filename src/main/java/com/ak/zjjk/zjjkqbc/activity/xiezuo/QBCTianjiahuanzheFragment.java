/*
 * Collects the patient for a collaboration application, as one page inside the pager of
 * QBCXiezuo_ApplyActivity, and shares the result through that activity's static fields. The user
 * can type the patient in, or pick one in QBCXiezuoSendPatientActivity, which sends the choice
 * back as a QBCEvent.Sel_Huanzhe EventBus event. Typing or receiving an ID card number fills in
 * sex, age and birthday. "Next" checks the inputs, writes a new QBCHuanZheBean into
 * QBCXiezuo_ApplyActivity.qbcHuanZheBean and moves the pager to item 2, while "previous" moves it
 * to item 0. setDaTa and setV are called from outside to show the organisation, department, doctor
 * and time chosen earlier, and to show or hide a bottom block.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCPatientInfo;
import com.ak.zjjk.zjjkqbc.activity.studio.send.QBCXiezuoSendPatientActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCHuanZheBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QBCTianjiahuanzheFragment extends QBCCommonFragment {
    RecyclerView qbc_RecyclerView;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    TextView xiayibu_tv;
    AutoLinearLayout rl_top;
    TextView xzsq_jg;
    TextView jiuzhen_other;
    TextView shangyibu_tv;
    TextView qbc_getHuanZhe;

    TextView xzsq_ks;
    TextView xzsq_ys;
    TextView xzqs_shijian;

    /**
     * The validation messages and bean setters show what each field holds: ev_1 is the name, ev_2
     * the ID card number and ev_6 the contact number. tv_3, tv_4 and tv_5 show the sex, age and
     * birthday worked out from ev_2.
     */
    EditText huanzhe_ev_1;
    EditText huanzhe_ev_2;
    EditText huanzhe_ev_6;
    TextView huanzhe_tv_3;
    TextView huanzhe_tv_4;
    TextView huanzhe_tv_5;
    /**
     * Hidden or shown only through setV.
     */
    AutoLinearLayout AutoLinearLayout_b;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_tianjiahuanzhe, container, false);
        qbc_RecyclerView = (RecyclerView) view.findViewById(R.id.qbc_RecyclerView);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);
        xiayibu_tv = (TextView) view.findViewById(R.id.xiayibu_tv);
        rl_top = (AutoLinearLayout) view.findViewById(R.id.rl_top);

        xzsq_jg = (TextView) view.findViewById(R.id.xzsq_jg);
        jiuzhen_other = (TextView) view.findViewById(R.id.jiuzhen_other);
        shangyibu_tv = (TextView) view.findViewById(R.id.shangyibu_tv);
        qbc_getHuanZhe = (TextView) view.findViewById(R.id.qbc_getHuanZhe);
        xzsq_ks = (TextView) view.findViewById(R.id.xzsq_ks);
        xzsq_ys = (TextView) view.findViewById(R.id.xzsq_ys);
        xzqs_shijian = (TextView) view.findViewById(R.id.xzqs_shijian);

        huanzhe_ev_1 = view.findViewById(R.id.huanzhe_ev_1);
        huanzhe_ev_2 = view.findViewById(R.id.huanzhe_ev_2);
        huanzhe_ev_6 = view.findViewById(R.id.huanzhe_ev_6);
        huanzhe_tv_3 = view.findViewById(R.id.huanzhe_tv_3);
        huanzhe_tv_4 = view.findViewById(R.id.huanzhe_tv_4);
        huanzhe_tv_5 = view.findViewById(R.id.huanzhe_tv_5);

        AutoLinearLayout_b = view.findViewById(R.id.AutoLinearLayout_b);

        // The views are bound before the EventBus registration and initCreate, so an event or
        // listener that arrives later finds non-null fields.
        eventBusRegister();
        initCreate();
        return view;
    }

    /**
     * Filled from the JSON in each Sel_Huanzhe event and cleared in initData.
     */
    QBCPatientInfo qbcPatientInfo;

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Clears the shared static bean, so the next page sees no patient until "next" passes
        // validation again.
        QBCXiezuo_ApplyActivity.qbcHuanZheBean = null;
        qbcPatientInfo = null;
    }

    @Override
    protected void initListener() {
        xiayibu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in a fixed order: ID card empty, then ID card format, then name,
                // then contact number. The first failure shows a toast and returns, so no bean is
                // written and the page stays where it is.
                if (TextUtils.isEmpty(huanzhe_ev_2.getText().toString())) {
                    ToastCenterUtils.toastCentershow("请填写患者身份证号码");
                    return;
                } else {
                    boolean isSfz = QBCUserUtil.isSFZ(huanzhe_ev_2.getText().toString().trim());
                    if (!isSfz) {
                        ToastCenterUtils.toastCentershow("请填写正确的身份证号码");
                        return;
                    }
                }
                if (TextUtils.isEmpty(huanzhe_ev_1.getText().toString())) {
                    ToastCenterUtils.toastCentershow("请填写患者姓名");
                    return;
                }
                if (TextUtils.isEmpty(huanzhe_ev_6.getText().toString())) {
                    ToastCenterUtils.toastCentershow("请填写患者联系方式");
                    return;
                }
                // A fresh bean replaces any earlier one. Sex, age and birthday are copied as the
                // text on screen, so they are empty when the ID card number could not be parsed.
                // The id is set to the empty string before the pager moves to item 2.
                QBCXiezuo_ApplyActivity.qbcHuanZheBean = new QBCHuanZheBean();
                QBCXiezuo_ApplyActivity.qbcHuanZheBean.setName(huanzhe_ev_1.getText().toString());
                QBCXiezuo_ApplyActivity.qbcHuanZheBean.setONId(huanzhe_ev_2.getText().toString());
                QBCXiezuo_ApplyActivity.qbcHuanZheBean.setXb(huanzhe_tv_3.getText().toString());
                QBCXiezuo_ApplyActivity.qbcHuanZheBean.setNl(huanzhe_tv_4.getText().toString());
                QBCXiezuo_ApplyActivity.qbcHuanZheBean.setCSrq(huanzhe_tv_5.getText().toString());
                QBCXiezuo_ApplyActivity.qbcHuanZheBean.setSjh(huanzhe_ev_6.getText().toString());
                QBCXiezuo_ApplyActivity.qbcHuanZheBean.setId("");
                ((QBCXiezuo_ApplyActivity) getActivity()).setVpitem(2);
            }
        });
        shangyibu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((QBCXiezuo_ApplyActivity) getActivity()).setVpitem(0);
            }
        });
        qbc_getHuanZhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the patient picker; the chosen patient comes back through UpdateMsg, not
                // through a result callback.
                QBCXiezuoSendPatientActivity.toActivity(getContext(), QBCXiezuoSendPatientActivity.class);
            }

        });
        huanzhe_ev_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit. Only a number that passes isSFZ fills the derived fields,
                // and anything else clears all three, so no values from an older number are left
                // behind. sexCode "1" gives 男 and "2" gives 女; any other code leaves the sex text
                // as it was.
                boolean isSfz = QBCUserUtil.isSFZ(huanzhe_ev_2.getText().toString().trim());
                if (isSfz) {
                    Map<String, String> map = QBCUserUtil.getBirAgeSex_ZhuanZen(huanzhe_ev_2.getText().toString().trim());
                    String age = map.get("age");
                    String sexCode = map.get("sexCode");
                    String birthday = map.get("birthday");
                    if (sexCode.equals("1")) {
                        huanzhe_tv_3.setText("男");
                    }
                    if (sexCode.equals("2")) {
                        huanzhe_tv_3.setText("女");
                    }
                    huanzhe_tv_5.setText(birthday);
                    huanzhe_tv_4.setText(age);
                } else {
                    huanzhe_tv_3.setText("");
                    huanzhe_tv_5.setText("");
                    huanzhe_tv_4.setText("");
                }
            }
        });

    }

    /**
     * Runs on the main thread, because it writes views. Setting huanzhe_ev_2 below fires the text
     * watcher at once, which fills the derived fields through getBirAgeSex_ZhuanZen. This method
     * then overwrites them with the values from getBirAgeSex.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateMsg(QBCEvent.Sel_Huanzhe event) {
        qbcPatientInfo = GsonUtils.getGson().fromJson(event.msg, QBCPatientInfo.class);
        huanzhe_ev_1.setText(qbcPatientInfo.getPatientName());
        huanzhe_ev_2.setText(qbcPatientInfo.getIdCardNo());

        Map<String, String> map = QBCUserUtil.getBirAgeSex(qbcPatientInfo.getIdCardNo());
        String age = map.get("age");
        String sexCode = map.get("sexCode");
        String birthday = map.get("birthday");
        if (sexCode.equals("1")) {
            huanzhe_tv_3.setText("男");
        }
        if (sexCode.equals("2")) {
            huanzhe_tv_3.setText("女");
        }
        huanzhe_tv_5.setText(birthday);
        huanzhe_tv_4.setText(age);

        // The contact number comes from the picked patient's mobile, so the contact check on
        // "next" passes when that value is not empty.
        huanzhe_ev_6.setText(qbcPatientInfo.getPatientMobile());
    }

    /**
     * Fills the summary only when the organisation, doctor and time-slot beans are all set;
     * otherwise the old text stays. The time line is the schedule date, two spaces, then
     * start-end. For example, date X with a slot from 08:00 to 08:30 shows "X  08:00-08:30".
     */
    public void setDaTa() {
        if (QBCXiezuo_ApplyActivity.jiGuoBean != null
                && QBCXiezuo_ApplyActivity.qbcYiShenBean != null
                && QBCXiezuo_ApplyActivity.ShiJianBean != null
        ) {
            xzsq_jg.setText(QBCXiezuo_ApplyActivity.jiGuoBean.getParentOrgName());
            xzsq_ks.setText(QBCXiezuo_ApplyActivity.qbcYiShenBean.getDeptName());
            xzsq_ys.setText(QBCXiezuo_ApplyActivity.qbcYiShenBean.getDoctorName());
            xzqs_shijian.setText(QBCXiezuo_ApplyActivity.qbcHaoYuanShiJIan1Bean.getScheduleDate() + "  " +
                    QBCXiezuo_ApplyActivity.ShiJianBean.getStartTime() + "-" +
                    QBCXiezuo_ApplyActivity.ShiJianBean.getEndTime());
        }
    }

    /**
     * true hides the block and false shows it. The null check covers calls made before
     * onCreateView has bound the view, which then do nothing.
     */
    public void setV(boolean isV) {
        if (AutoLinearLayout_b != null) {
            if (isV) {
                AutoLinearLayout_b.setVisibility(View.GONE);
            } else {
                AutoLinearLayout_b.setVisibility(View.VISIBLE);
            }
        }
    }
}
