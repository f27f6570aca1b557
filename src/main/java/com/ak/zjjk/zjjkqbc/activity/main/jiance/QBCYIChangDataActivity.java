/*
 * Shows one abnormal blood-pressure or blood-sugar reading for a patient and lets the logged-in
 * staff member record an intervention for it. toActivity packs the patient and record data into
 * Intent extras, and onCreate copies them into fields that the view, data and listener setup read.
 * getData fetches the record, fills the screen and, for non-home visits, chains gethead for the
 * visit's doctor, diagnosis and department. When Zt is "1", the stored intervention is displayed
 * and the confirm button is hidden. Otherwise confirming posts intervene, then App_intervene, and
 * closes the screen on success. jiemi decrypts the phone number for the call pop in both modes.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiance.body.QBCHeadBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiance.body.QBCInterveneBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiance.body.QBCJianCeDataBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCXueTangActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCXueyaActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCDecryptBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_Presenter;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.github.fenlaza.util.StringUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import org.json.JSONException;

public class QBCYIChangDataActivity extends QBCCommonAppCompatActivity {
    /**
     * gyfs carries the chosen intervention method twice: its text is the label shown to the user
     * and its tag is the type code that intervene sends. Only the selection pop's callback sets
     * the tag.
     */
    TextView gyfs,type_1, zd, ks, xueya, clsj, type_2, jzzt, ycgl_ok, gyr, jcxq;
    EditText sr_EditText;
    View sr_EditText_off;
    QBCJianCe_Presenter qbcJianCe_presenter;
    QBCGanYvBootom_Pop qbcGanYvBootom_pop;
    QBCHuJIaoBootom_Pop qbcHuJIaoBootom_pop;
    /**
     * Copied from the Intent extras. id is the record id used both to fetch the record and as
     * body.id. type selects the "pressure" or "sugar" branches. Zt equal to "1" switches to
     * display mode. idCardNo and dianhua are sent to decryption, and idCardNo also drives the
     * archive lookup.
     */
    String id, type, idCardNo, gyId, name, lx, xb, dianhua, Zt;
    TextView qbc_pj_name, qbc_wz_xb, qbc_wz_nl, tv_dianhua;
    /**
     * _dianhua is shown as-is in tv_dianhua, and intervene sends that text as the phone field.
     */
    String _dianhua;
    QBCUserHeadView qbcUserHeadView;
    AutoRelativeLayout DianHua;
    TextView zzys;
    /**
     * Not the record id: App_intervene receives this value once intervene has succeeded.
     */
    String archiveId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yichang_data);
        qbcJianCe_presenter = new QBCJianCe_Presenter(this);
        // Keys must match the ones toActivity writes; an extra that was never put comes back as
        // null.
        id = getIntent().getStringExtra("ID");
        type = getIntent().getStringExtra("type");
        Zt = getIntent().getStringExtra("Zt");
        idCardNo = getIntent().getStringExtra("idCardNo");
        gyId = getIntent().getStringExtra("gyId");
        name = getIntent().getStringExtra("name");
        xb = getIntent().getStringExtra("xb");
        lx = getIntent().getStringExtra("lx");
        dianhua = getIntent().getStringExtra("dianhua");
        _dianhua = getIntent().getStringExtra("_dianhua");
        archiveId = getIntent().getStringExtra("archiveId");
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        gyfs = findViewById(R.id.gyfs);
        DianHua = findViewById(R.id.dianhua);
        qbc_pj_name = findViewById(R.id.qbc_pj_name);
        qbc_wz_xb = findViewById(R.id.qbc_wz_xb);
        qbc_wz_nl = findViewById(R.id.qbc_wz_nl);
        jzzt = findViewById(R.id.jzzt);
        zd = findViewById(R.id.zd);
        zzys = findViewById(R.id.zzys);
        ks = findViewById(R.id.ks);
        xueya = findViewById(R.id.xueya);
        clsj = findViewById(R.id.clsj);
        gyr = findViewById(R.id.gyr);
        qbcUserHeadView = findViewById(R.id.qbc_QBCUserHeadView);
        sr_EditText = findViewById(R.id.sr_EditText);
        tv_dianhua = findViewById(R.id.tv_dianhua);
        type_1 = findViewById(R.id.type_1);
        type_2 = findViewById(R.id.type_2);
        ycgl_ok = findViewById(R.id.ycgl_ok);
        jcxq = findViewById(R.id.jcxq);
        sr_EditText_off = findViewById(R.id.sr_EditText_off);
        sr_EditText.setCursorVisible(false);
        sr_EditText.clearFocus();
        // The header and the sex and age texts come straight from the extras, so they appear
        // before any network call returns.
        qbcUserHeadView.setheadview(name, "");
        qbc_pj_name.setText(name);
        // xb and lx pass through QBCBeanUtil.getString before the sex and age helpers format them.
        qbc_wz_xb.setText(QBCUserUtil.getsex(QBCBeanUtil.getString(xb)));
        qbc_wz_nl.setText(QBCUserUtil.getage(QBCBeanUtil.getString(lx)));
        tv_dianhua.setText(_dianhua);

    }

    @Override
    protected void initData() {
        // The selection callback stores the label as text and the code as tag; intervene later
        // reads the code back through getTag.
        qbcGanYvBootom_pop = new QBCGanYvBootom_Pop(this, new QBCGanYvBootom_Pop.IQBCBootom_Click() {
            @Override
            public void setData(String name, String type) {
                gyfs.setText(name);
                gyfs.setTag(type);

            }
        });
        // Created without a number; jiemi fills its data view once decryption succeeds.
        qbcHuJIaoBootom_pop = new QBCHuJIaoBootom_Pop(this);
        // Issued after both pops exist.
        getData();
    }

    @Override
    protected void initListener() {
        // In display mode the overlay view is shown and the confirm button hidden. Otherwise the
        // intervener defaults to the current user's real name, and the detail link and method
        // picker become clickable. jiemi runs in both branches.
        if ("1".equals(Zt)) {
            sr_EditText_off.setVisibility(View.VISIBLE);
            ycgl_ok.setVisibility(View.GONE);

        } else {
            sr_EditText_off.setVisibility(View.GONE);
            gyr.setText(QBCUserInfoBean.getQBCUserInfoBean(QBCYIChangDataActivity.this).getRealName());

            jcxq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getOnId(idCardNo);//查询是否有档案
                }
            });
            gyfs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    qbcGanYvBootom_pop.showPopupWindow();
                }
            });
        }
        jiemi();

    }

    /**
     * Loads the record by id and type and fills the screen from QBCJianCeDataBean. Errors are
     * ignored, so a failed load leaves the views as initView set them and never attaches the
     * confirm listener.
     */
    private void getData() {
        qbcJianCe_presenter.getjianceData(id, type, new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String error) {

            }

            @Override
            public void showNetResult(Object user) throws JSONException {
                final QBCJianCeDataBean data = GsonUtils.getGson().fromJson(user.toString(), QBCJianCeDataBean.class);
                if ("1".equals(Zt)) {
                    gyr.setText(data.getInterveneName());
                }
                clsj.setText("创建时间：" + data.getMonitorTime());
                if ("pressure".equals(type)) {
                    // Worked example: high 150 and low 95 give "血压：150/95mmHg". The sugar text has
                    // no unit appended.
                    xueya.setText("血压：" + data.getHighVoltage() + "/" + data.getLowVoltage() + "mmHg");
                }
                if ("sugar".equals(type)) {
                    xueya.setText("血糖：" + data.getBloodSugar());
                }
                // Only the first status entry is read. For pressure, "重度" goes to type_2 and "中度"
                // to type_1. For sugar, "偏高" goes to type_2 and "偏低" to type_1. Any other value
                // leaves both badges as the layout set them.
                if (data.getStatueRespList() != null && data.getStatueRespList().size() > 0) {
                    String Name = data.getStatueRespList().get(0).getStatue();
                    if ("pressure".equals(type)) {
                        if ("重度".equals(Name)) {
                            type_2.setText("重度");
                            type_2.setVisibility(View.VISIBLE);
                        }
                        if ("中度".equals(Name)) {
                            type_1.setText("中度");
                            type_1.setVisibility(View.VISIBLE);
                        }
                    }
                    if ("sugar".equals(type)) {
                        if ("偏高".equals(Name)) {
                            type_2.setText("偏高");
                            type_2.setVisibility(View.VISIBLE);
                        }
                        if ("偏低".equals(Name)) {
                            type_1.setText("偏低");
                            type_1.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Codes 0–4 map to home, emergency, outpatient, inpatient and checkup. Only "0"
                // skips the header lookup. Any other value, including an unknown code or null,
                // keeps the current text and still tries the sourceId lookup.
                if ("0".equals(data.getVisitStatus())) {
                    jzzt.setText("居家");
                } else {
                    if ("1".equals(data.getVisitStatus())) {
                        jzzt.setText("急诊");
                    }
                    if ("2".equals(data.getVisitStatus())) {
                        jzzt.setText("门诊");

                    }
                    if ("3".equals(data.getVisitStatus())) {
                        jzzt.setText("住院");

                    }
                    if ("4".equals(data.getVisitStatus())) {
                        jzzt.setText("体检");

                    }
                    // sourceId must split on "_" into at least three parts, and only the first two
                    // are passed on. For example, "A_B_C" calls gethead("A", "B"), while "A_B"
                    // makes no call.
                    String[] strings = data.getSourceId().split("_");
                    if (strings != null && strings.length > 2) {
                        gethead(strings[0], strings[1], data);
                    }

                }
                // Display mode: shows the stored content and maps interveneType 0–3 to patient
                // app, SMS, phone or other. An unknown code sets an empty label. This local jzzt
                // shadows the TextView field.
                if ("1".equals(Zt)) {
                    sr_EditText.setText(data.getInterveneContent());
                    String jzzt = "";
                    if ("0".equals(data.getInterveneType())) {
                        jzzt = "患者端";
                    }
                    if ("1".equals(data.getInterveneType())) {
                        jzzt = "短信";
                    }
                    if ("2".equals(data.getInterveneType())) {
                        jzzt = "电话";
                    }
                    if ("3".equals(data.getInterveneType())) {
                        jzzt = "其他";
                    }
                    gyfs.setText(jzzt);
                }

                // 确定干预
                ycgl_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(gyfs.getText().toString())) {
                            if (TextUtils.isEmpty(sr_EditText.getText().toString())) {
                                ToastCenterUtils.toastCentershow("请填写干预内容");
                            } else {
                                intervene(data);
                            }
                        } else {
                            ToastCenterUtils.toastCentershow("请选择干预方式");
                        }

                    }
                });

            }
        });
    }
    /**
     * Fetches the visit header for the two sourceId parts and fills the doctor, diagnosis and
     * department. Errors are ignored, leaving those views unchanged.
     */
    private void gethead(String str1,String str2,QBCJianCeDataBean data1) {
        qbcJianCe_presenter.gethead(str1, str2, new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String error) {

            }

            @Override
            public void showNetResult(Object user) throws JSONException {
                QBCHeadBean head = GsonUtils.getGson().fromJson(user.toString(), QBCHeadBean.class);
                zzys.setText(head.getVisitStaffName());
                zd.setText(head.getDiagnoseName());
                ks.setText(head.getDeptName());
            }
        });
    }

    /**
     * Both doctorName and interveneName are the current user's real name, and the org and
     * staff-type fields also come from the stored user info. sourceType is always "1" and
     * visitStatus always "0", whatever the record says. The progress dialog is dismissed on either
     * outcome. Success chains App_intervene, and failure shows the server's error.
     */
    private void intervene(QBCJianCeDataBean data) {
        showProgressDialog();
        QBCInterveneBody body = new QBCInterveneBody();
        body.cardNo = data.getCardNo();
        body.doctorName = QBCUserInfoBean.getQBCUserInfoBean(QBCYIChangDataActivity.this).getRealName();
        body.id = id;
        body.interveneContent = sr_EditText.getText().toString();
        body.interveneName = QBCUserInfoBean.getQBCUserInfoBean(QBCYIChangDataActivity.this).getRealName();
        body.interveneType = gyfs.getTag().toString();
        body.orgCode = QBCUserInfoBean.getQBCUserInfoBean(QBCYIChangDataActivity.this).getOrgCode();
        body.orgName = QBCUserInfoBean.getQBCUserInfoBean(QBCYIChangDataActivity.this).getOrgName();
        body.phone = tv_dianhua.getText().toString();
        body.sourceType = "1";
        body.type = type;
        body.userType = QBCUserInfoBean.getQBCUserInfoBean(QBCYIChangDataActivity.this).getStaffType();
        body.userTypeName = QBCUserInfoBean.getQBCUserInfoBean(QBCYIChangDataActivity.this).getStaffTypeName();
        body.visitStatus = "0";


        qbcJianCe_presenter.intervene(body, new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String error) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(error);
            }

            @Override
            public void showNetResult(Object user) throws JSONException {
                dismissProgressDialog();
                App_intervene(archiveId);
            }
        });
    }
    /**
     * The parameter here is archiveId, not the record id field. A response whose text is exactly
     * "false" shows "干预失效" and keeps the screen open; any other result finishes the activity.
     */
    private void App_intervene(String id) {
        showProgressDialog();
        qbcJianCe_presenter.App_intervene(id, new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String error) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(error);
            }

            @Override
            public void showNetResult(Object user) throws JSONException {
                dismissProgressDialog();
                if ("false".equals(user.toString())){
                    ToastCenterUtils.toastCentershow("干预失效");
                }else{
                    finish();
                }
            }
        });
    }

    /**
     * cls names the activity to start, so callers must pass this class for the extras to be read.
     * appdianhua is stored under "_dianhua", which becomes the displayed and submitted phone,
     * while dianhua only goes to decryption.
     */
    public static void toActivity(@NonNull Context context, @NonNull Class<?> cls, String id, String type, String Zt, String idCardNo,
                                  String gyId, String name, String lx, String xb,
                                  String dianhua, String appdianhua, String archiveId) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("ID", id);
        intent.putExtra("type", type);
        intent.putExtra("Zt", Zt);
        intent.putExtra("idCardNo", idCardNo);
        intent.putExtra("gyId", gyId);
        intent.putExtra("name", name);
        intent.putExtra("lx", lx);
        intent.putExtra("xb", xb);
        intent.putExtra("dianhua", dianhua);
        intent.putExtra("_dianhua", appdianhua);
        intent.putExtra("archiveId", archiveId);

        context.startActivity(intent);
    }

    /**
     * Looks up the patient's archive by id card number. A null result opens a notice pop with the
     * confirm button hidden. A blank guid only toasts that the user is not activated. Otherwise
     * type picks the pressure or sugar history screen; any other type opens nothing. A new
     * presenter is created on each tap.
     */
    private void getOnId(String string) {

        showProgressDialog();
        QBCXiezuo_workplat_Presenter mQBCXiezuo_workplat_Presenter = new QBCXiezuo_workplat_Presenter(this);
        mQBCXiezuo_workplat_Presenter.getOniD(string, new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String error) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(error);
            }

            @Override
            public void showNetResult(Object user) throws JSONException {
                dismissProgressDialog();
                String json = user.toString();
                QBCPatientsimplegetBean patientsimplegetBean = GsonUtils.getGson().fromJson(json, QBCPatientsimplegetBean.class);
                if (patientsimplegetBean != null) {
                    if (StringUtils.isBlank(patientsimplegetBean.getGuid())) {
                        ToastCenterUtils.toastCentershow("该用户未激活,无法查看");
                    } else {
                        if ("pressure".equals(type)) {
                            QBCXueyaActivity.toActivitywithinfo(QBCYIChangDataActivity.this, patientsimplegetBean);
                        }
                        if ("sugar".equals(type)) {
                            QBCXueTangActivity.toActivitywithinfo(QBCYIChangDataActivity.this, patientsimplegetBean);
                        }
                    }


                } else {
                    QBCBasePop qbcBasePop = new QBCBasePop(QBCYIChangDataActivity.this);
                    qbcBasePop.neirong.setText("该患者暂无健康档案");
                    qbcBasePop.close.setText("知道了");
                    qbcBasePop.queding.setVisibility(View.GONE);
                    qbcBasePop.showPopupWindow();
                }
            }
        });
    }
    /**
     * Decrypts the id card number and phone, and puts the decrypted phone into the call pop. The
     * phone row's click listener is attached only on success, so before that, or after an error
     * toast, tapping the row does nothing.
     */
    private void jiemi() {
        QBCStudio_Presenter qbcStudio_presenter = new QBCStudio_Presenter(this);
        qbcStudio_presenter.desensitizationDecrypt(idCardNo, dianhua, new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String error) {
                ToastCenterUtils.toastCentershow(error);

            }

            @Override
            public void showNetResult(Object user) throws JSONException {
                String datajson = user.toString();
                QBCDecryptBody mQBCDecryptBody = GsonUtils.getGson().fromJson(datajson, QBCDecryptBody.class);
                qbcHuJIaoBootom_pop.data.setText(mQBCDecryptBody.phone);
                DianHua.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qbcHuJIaoBootom_pop.showPopupWindow();
                    }
                });
            }
        });
    }
}
