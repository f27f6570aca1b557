/*
 * Shows a patient's basic profile for editing and, when the bean's curPageType is "1" or "2",
 * registers the patient against a hospital stay and shows a QR code for them. All state lives in
 * one QBCPatientsimplegetBean, taken from the "patientInfo" intent extra or created empty when the
 * extra is absent. Text watchers, the nation, relationship and area pickers, and setdata keep that
 * bean and the views in step. In types "1" and "2" the flow runs patientsave or Autopatientsave,
 * then reportarchive, then setErweimaInfo, which loads the organisation config and asks
 * qrcodebuild for the code. Any other type edits through updatedata and closes on success;
 * initListener relies on the pickers and bean that init creates.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ScreenUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCorgmanagegetBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMain_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.QBCQrcodeBuildBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBCReportarchiveBody;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBCZhuyuan_Presenter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_Jianhurenguanxi;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_JuweihuiListPop;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_Minzu;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCEncodingUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.bigkoo.pickerview.TimePickerView;
import com.github.fenlaza.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QBCPatientBaseInfoActivity extends QBCCommonAppCompatActivity {
    QBCTitleView title_view;
    EditText xingming_name;
    TextView zhuzhi_name, minzu_name, chushengriqi_name, sex_name;
    EditText shouji_name, idcard_name;
    EditText xiangxidizhi_tv;
    AutoLinearLayout baocunly;
    AutoLinearLayout zhuzhily;
    AutoLinearLayout minzu_ly, chushengriqi_ly;
    TextView sex_yingyouer_name, chushengriqi_yingyouer_name, guanxi_name, yingyouer_title, jianhuren_title;
    EditText xingming_yingyouer_name;
    AutoLinearLayout guanxi_ly;
    AutoLinearLayout yingyouerall_ly, erweimaly;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    TextView saoma_yisheng_name, saoma_huanzhe_name, saoma_huanzhe_agesex, saoma_huanzhe_keshibed, saoma_tips, noerweimatishi_tv;
    ImageView qbczhanwei_erweima, xianzhuzhi_jiantou, minzu_jiantou;
    /**
     * Last area code chosen in the area picker; the same value is also stored on the bean as
     * paAreaCode, and that bean value is what the save requests send.
     */
    String areaCode = "";
    String startTime;
    TimePickerView pvTimestart_sta;

    /**
     * The one patient record that every view, watcher, picker callback and request on this screen
     * reads and writes. It is assigned only in init, either from the "patientInfo" extra or as a
     * new empty bean, so code that runs before init sees null.
     */
    QBCPatientsimplegetBean mQBCPatientsimplegetBean;
    QBCBootom_Minzu mQBCBootom_Minzu;
    QBCBootom_JuweihuiListPop mQBCBootom_JuweihuiListPop;
    QBCBootom_Jianhurenguanxi mQBCBootom_Jianhurenguanxi;
    /**
     * Guardian relationship whose code is sent in type "2" reports. init replaces this placeholder
     * with the 子女 entry (code "2") and may switch it to the 其他 entry (code "9"); the relationship
     * picker then overwrites it with whatever the user chooses.
     */
    QBCCancel_listBean morenJianhuren_bean = new QBCCancel_listBean();
    /**
     * Fixed entries built in init with codes "2" and "9"; they are the two possible defaults for
     * the relationship before the user picks one.
     */
    QBCCancel_listBean qbcCancel_listBean_zinv;
    QBCCancel_listBean qbcCancel_listBean_qita;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so that the findViewById calls in init and setshow_star find
        // their views. setshow_star reads the bean's curPageType, so the bean must already be
        // assigned when it runs.
        setContentView(R.layout.qbc_activity_patient_baseinfo);
        initCreate();
        setshow_star();
    }

    @Override
    protected void init() {
        // The two default relationship entries are built before anything else, so
        // morenJianhuren_bean is non-null even when the type "2" branch never runs.
        qbcCancel_listBean_zinv = new QBCCancel_listBean();
        qbcCancel_listBean_zinv.setDictValue("子女");
        qbcCancel_listBean_zinv.setDictCode("2");

        qbcCancel_listBean_qita = new QBCCancel_listBean();
        qbcCancel_listBean_qita.setDictValue("其他");
        qbcCancel_listBean_qita.setDictCode("9");
        morenJianhuren_bean = qbcCancel_listBean_zinv;

        xianzhuzhi_jiantou = findViewById(R.id.xianzhuzhi_jiantou);
        minzu_jiantou = findViewById(R.id.minzu_jiantou);
        qbczhanwei_erweima = findViewById(R.id.qbczhanwei_erweima);
        sex_yingyouer_name = findViewById(R.id.sex_yingyouer_name);
        chushengriqi_yingyouer_name = findViewById(R.id.chushengriqi_yingyouer_name);
        guanxi_name = findViewById(R.id.guanxi_name);
        xingming_yingyouer_name = findViewById(R.id.xingming_yingyouer_name);
        guanxi_ly = findViewById(R.id.guanxi_ly);
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        // Pull-to-refresh is turned off, so no refresh gesture can start on this layout.
        qbc_SmartRefreshLayout.setEnableRefresh(false);
        yingyouer_title = findViewById(R.id.yingyouer_title);
        jianhuren_title = findViewById(R.id.jianhuren_title);
        yingyouerall_ly = findViewById(R.id.yingyouerall_ly);
        erweimaly = findViewById(R.id.erweimaly);
        saoma_yisheng_name = findViewById(R.id.saoma_yisheng_name);
        saoma_huanzhe_name = findViewById(R.id.saoma_huanzhe_name);
        saoma_huanzhe_agesex = findViewById(R.id.saoma_huanzhe_agesex);
        saoma_huanzhe_keshibed = findViewById(R.id.saoma_huanzhe_keshibed);
        saoma_tips = findViewById(R.id.saoma_tips);
        noerweimatishi_tv = findViewById(R.id.noerweimatishi_tv);

        title_view = (QBCTitleView) findViewById(R.id.title_view);
        baocunly = findViewById(R.id.baocunly);

        chushengriqi_ly = findViewById(R.id.chushengriqi_ly);
        zhuzhily = findViewById(R.id.zhuzhily);
        minzu_ly = findViewById(R.id.minzu_ly);

        xingming_name = findViewById(R.id.xingming_name);
        zhuzhi_name = findViewById(R.id.zhuzhi_name);
        minzu_name = findViewById(R.id.minzu_name);
        chushengriqi_name = findViewById(R.id.chushengriqi_name);
        sex_name = findViewById(R.id.sex_name);
        shouji_name = findViewById(R.id.shouji_name);
        idcard_name = findViewById(R.id.idcard_name);
        xiangxidizhi_tv = findViewById(R.id.xiangxidizhi_tv);

        // This watcher is registered for every page type and before the first setdata. The name
        // copied into the view at startup is therefore written straight back into the bean
        // unchanged, and later typing updates patientName, which patientsave validates and sends.
        xingming_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mQBCPatientsimplegetBean.setPatientName(editable.toString());

            }
        });

        // The area picker is created and loaded before the page-type branch because both the type
        // "1" and type "2" branches call setShow_type("1") on it.
        mQBCBootom_JuweihuiListPop = new QBCBootom_JuweihuiListPop(this);
        mQBCBootom_JuweihuiListPop.initData(this);
        // Without the extra, the activity falls back to an empty bean in the else branch, and the
        // later page-type checks take the mode from that bean's curPageType.
        if (getIntent().hasExtra("patientInfo") == true) {
            mQBCPatientsimplegetBean = (QBCPatientsimplegetBean) getIntent().getSerializableExtra("patientInfo");

            // Fills the views from the incoming bean before the mobile and ID card watchers below
            // exist, so this first fill does not pass through them. Later setdata calls from the
            // pickers do pass through them.
            setdata();

            // Type "1" shows the QR area and header and lets the user edit name, ID card and
            // mobile, with birthday and sex derived from the ID card number.
            if (mQBCPatientsimplegetBean != null && mQBCPatientsimplegetBean.getCurPageType().equals("1")) {
                seterweima_top();
                erweimaly.setVisibility(View.VISIBLE);
                jianhuren_title.setVisibility(View.VISIBLE);
                jianhuren_title.setText("患者信息");
                mQBCBootom_JuweihuiListPop.setShow_type("1");
                // Birthday and gender are recomputed from the stored ID card number and overwrite
                // whatever the bean carried. The views change only when a derived value is not
                // blank, so a blank result leaves the earlier text on screen.
                Map<String, String> map = QBCUserUtil.getBirAgeSex(mQBCPatientsimplegetBean.getIdCardNo());
                mQBCPatientsimplegetBean.setBirthday(map.get("birthday"));
                mQBCPatientsimplegetBean.setGender(map.get("sexCode"));
                if (StringUtils.isBlank(mQBCPatientsimplegetBean.getBirthday()) == false) {
                    startTime = mQBCPatientsimplegetBean.getBirthday();
                    chushengriqi_name.setText(mQBCPatientsimplegetBean.getBirthday());
                }
                if (StringUtils.isBlank(mQBCPatientsimplegetBean.getGender()) == false) {
                    sex_name.setText(QBCUserUtil.getsex(mQBCPatientsimplegetBean.getGender()));
                }
                // Mobile changes reach the bean only through this watcher, which exists only in
                // types "1" and "2". In other modes the field is disabled in initListener, so
                // getMobile keeps the value the bean arrived with.
                shouji_name.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        mQBCPatientsimplegetBean.setMobile(editable.toString());
                    }
                });
                idcard_name.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (editable.toString().contains("*") == false) {
                            mQBCPatientsimplegetBean.setIdCardNo(editable.toString());
                        }
                        // Derivation runs only on a full 18-character value with no "*". Typing
                        // the 17th character only stores the partial number; the 18th character
                        // triggers getBirAgeSex, which refreshes birthday, gender, startTime and
                        // both views.
                        if (StringUtils.isBlank(editable.toString()) == false && editable.toString().length() == 18 && editable.toString().contains("*") == false) {
                            Map<String, String> map = QBCUserUtil.getBirAgeSex(editable.toString());
                            mQBCPatientsimplegetBean.setBirthday(map.get("birthday"));
                            mQBCPatientsimplegetBean.setGender(map.get("sexCode"));
                            if (StringUtils.isBlank(mQBCPatientsimplegetBean.getBirthday()) == false) {
                                startTime = mQBCPatientsimplegetBean.getBirthday();
                                chushengriqi_name.setText(mQBCPatientsimplegetBean.getBirthday());
                            }
                            if (StringUtils.isBlank(mQBCPatientsimplegetBean.getGender()) == false) {
                                sex_name.setText(QBCUserUtil.getsex(mQBCPatientsimplegetBean.getGender()));
                            }

                        }

                    }
                });
            } else if (mQBCPatientsimplegetBean != null && mQBCPatientsimplegetBean.getCurPageType().equals("2")) {
                // Type "2" has the same header and editable fields as type "1", plus the infant
                // section and guardian relationship. All of these are filled from
                // curhospital_patientBean, so this branch needs that bean to be present.
                seterweima_top();
                mQBCBootom_JuweihuiListPop.setShow_type("1");
                erweimaly.setVisibility(View.VISIBLE);
                yingyouer_title.setVisibility(View.VISIBLE);
                jianhuren_title.setVisibility(View.VISIBLE);
                yingyouerall_ly.setVisibility(View.VISIBLE);
                sex_yingyouer_name.setText(QBCBeanUtil.getString(mQBCPatientsimplegetBean.curhospital_patientBean.getInfantSexName()));
                chushengriqi_yingyouer_name.setText(QBCBeanUtil.getString(mQBCPatientsimplegetBean.curhospital_patientBean.getInfantBirthday()));
                xingming_yingyouer_name.setText(QBCBeanUtil.getString(mQBCPatientsimplegetBean.curhospital_patientBean.getInfantName()));

                // A stored relationship of "9" preselects the 其他 entry; any other value falls back
                // to the 子女 entry, code "2".
                if (QBCBeanUtil.getString(mQBCPatientsimplegetBean.curhospital_patientBean.getRelationship()).equals("9")) {
                    morenJianhuren_bean = qbcCancel_listBean_qita;
                } else {
                    morenJianhuren_bean = qbcCancel_listBean_zinv;
                }
                guanxi_name.setText(QBCBeanUtil.getString(morenJianhuren_bean.getDictValue()));
                // The picker field used here is assigned later in init. Clicks are delivered only
                // after init has returned on the main thread, so the field is set by the time this
                // runs.
                guanxi_ly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mQBCBootom_Jianhurenguanxi.showPopupWindow();
                    }
                });
                Map<String, String> map = QBCUserUtil.getBirAgeSex(mQBCPatientsimplegetBean.getIdCardNo());
                mQBCPatientsimplegetBean.setBirthday(map.get("birthday"));
                mQBCPatientsimplegetBean.setGender(map.get("sexCode"));
                if (StringUtils.isBlank(mQBCPatientsimplegetBean.getBirthday()) == false) {
                    startTime = mQBCPatientsimplegetBean.getBirthday();
                    chushengriqi_name.setText(mQBCPatientsimplegetBean.getBirthday());
                }
                if (StringUtils.isBlank(mQBCPatientsimplegetBean.getGender()) == false) {
                    sex_name.setText(QBCUserUtil.getsex(mQBCPatientsimplegetBean.getGender()));
                }
                shouji_name.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        mQBCPatientsimplegetBean.setMobile(editable.toString());
                    }
                });
                idcard_name.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // A masked value containing "*" is never written back, so the real ID card
                        // number in the bean survives the display text being set. The birthday and
                        // sex derivation below is also guarded by the length and "*" checks.
                        if (editable.toString().contains("*") == false) {
                            mQBCPatientsimplegetBean.setIdCardNo(editable.toString());
                        }
                        if (StringUtils.isBlank(editable.toString()) == false && editable.toString().length() == 18 && editable.toString().contains("*") == false) {
                            Map<String, String> map = QBCUserUtil.getBirAgeSex(editable.toString());
                            mQBCPatientsimplegetBean.setBirthday(map.get("birthday"));
                            mQBCPatientsimplegetBean.setGender(map.get("sexCode"));
                            if (StringUtils.isBlank(mQBCPatientsimplegetBean.getBirthday()) == false) {
                                startTime = mQBCPatientsimplegetBean.getBirthday();
                                chushengriqi_name.setText(mQBCPatientsimplegetBean.getBirthday());
                            }
                            if (StringUtils.isBlank(mQBCPatientsimplegetBean.getGender()) == false) {
                                sex_name.setText(QBCUserUtil.getsex(mQBCPatientsimplegetBean.getGender()));
                            }
                        }


                    }
                });
            }

        } else {
            // A launch without the extra starts from an empty bean, so nothing is prefilled, and
            // the save button routes to updatedata unless curPageType is "1" or "2".
            mQBCPatientsimplegetBean = new QBCPatientsimplegetBean();
        }

        // Choosing a nation writes its name and code into the bean, then reruns setdata to repaint
        // every field, not just the nation view.
        mQBCBootom_Minzu = new QBCBootom_Minzu(this, new QBCBootom_Minzu.IQBCBootom_Click() {
            @Override
            public void setData(QBCCancel_listBean mQBCCancel_listBean) {
                mQBCPatientsimplegetBean.setNationName(mQBCCancel_listBean.getDictValue());
                mQBCPatientsimplegetBean.setNationCode(mQBCCancel_listBean.getDictCode());
                setdata();
            }
        });
        mQBCBootom_Minzu.getdata();

        // A relationship choice only replaces morenJianhuren_bean and its label. The code is read
        // from that field when a type "2" report body is built, so a choice made after the report
        // has been sent does not change it.
        mQBCBootom_Jianhurenguanxi = new QBCBootom_Jianhurenguanxi(this, new QBCBootom_Jianhurenguanxi.IQBCBootom_Click() {
            @Override
            public void setData(QBCCancel_listBean mQBCCancel_listBean) {
                morenJianhuren_bean = mQBCCancel_listBean;
                guanxi_name.setText(QBCBeanUtil.getString(morenJianhuren_bean.getDictValue()));
            }
        });
        mQBCBootom_Jianhurenguanxi.getdata();
    }

    @Override
    protected void initView() {
    }

    /**
     * Fills the QR header with the logged-in doctor's real name and the hospital patient's name,
     * sex plus age, and department plus bed. Nothing changes when curhospital_patientBean is null.
     */
    public void seterweima_top() {
        if (mQBCPatientsimplegetBean.curhospital_patientBean != null) {
            saoma_yisheng_name.setText(QBCBeanUtil.getString(QBCUserInfoBean.getQBCUserInfoBean(this).getRealName()));
            saoma_huanzhe_name.setText(QBCBeanUtil.getString(mQBCPatientsimplegetBean.curhospital_patientBean.getPatientName()));
            saoma_huanzhe_agesex.setText(QBCBeanUtil.getString(mQBCPatientsimplegetBean.curhospital_patientBean.getPatientSexName()  + " " + QBCUserUtil.getage(mQBCPatientsimplegetBean.curhospital_patientBean.getPatientAge())));
            String bed = "";
            // Example: bedNo "12" gives "12床", and the line reads the department, a space, then
            // "12床". A blank bedNo leaves just the department followed by a space.
            if (StringUtils.isBlank(mQBCPatientsimplegetBean.curhospital_patientBean.getBedNo())==false){
                bed = mQBCPatientsimplegetBean.curhospital_patientBean.getBedNo()+"床";
            }
            saoma_huanzhe_keshibed.setText(QBCBeanUtil.getString(mQBCPatientsimplegetBean.curhospital_patientBean.getInDeptName()) + " " +bed);
        }


    }

    @Override
    protected void initData() {

    }

    /**
     * Copies bean values into the views and skips each blank value, so the existing text stays. It
     * runs at startup and after every nation or area pick, and its setText calls fire any watchers
     * already registered on those fields.
     */
    public void setdata() {
        if (mQBCPatientsimplegetBean != null) {
            if (StringUtils.isBlank(mQBCPatientsimplegetBean.getPatientName()) == false) {
                xingming_name.setText(mQBCPatientsimplegetBean.getPatientName());
            }
            // The _idCardNo value is shown in preference to getIdCardNo(), which is used only when
            // _idCardNo is blank. The idcard watchers in page types "1" and "2" skip any text
            // containing "*", so a masked display value does not replace the stored number there.
            if (StringUtils.isBlank(mQBCPatientsimplegetBean._idCardNo) == false) {
                idcard_name.setText(mQBCPatientsimplegetBean._idCardNo);
            } else if (StringUtils.isBlank(mQBCPatientsimplegetBean.getIdCardNo()) == false) {
                idcard_name.setText(mQBCPatientsimplegetBean.getIdCardNo());
            }
            if (StringUtils.isBlank(mQBCPatientsimplegetBean.getBirthday()) == false) {
                startTime = mQBCPatientsimplegetBean.getBirthday();
                chushengriqi_name.setText(mQBCPatientsimplegetBean.getBirthday());
            }
            if (StringUtils.isBlank(mQBCPatientsimplegetBean.getGender()) == false) {
                sex_name.setText(QBCUserUtil.getsex(mQBCPatientsimplegetBean.getGender()));
            }
            if (StringUtils.isBlank(mQBCPatientsimplegetBean.getNationName()) == false) {
                minzu_name.setText(mQBCPatientsimplegetBean.getNationName());
            }
            // As with the ID card above, _mobile is shown in preference to getMobile whenever it
            // is not blank.
            if (StringUtils.isBlank(mQBCPatientsimplegetBean._mobile) == false) {
                shouji_name.setText(mQBCPatientsimplegetBean._mobile);
            } else if (StringUtils.isBlank(mQBCPatientsimplegetBean.getMobile()) == false) {
                shouji_name.setText(mQBCPatientsimplegetBean.getMobile());
            }

            // Builds the region line by joining province, city, county and town with no separator
            // and skipping blanks; for example, parts A, B, blank, D give "ABD". Unlike the other
            // fields, this view is set even when the result is empty, so clearing every part
            // clears the view.
            String dizhi = "";
            if (StringUtils.isBlank(mQBCPatientsimplegetBean.getPaProvince()) == false) {
                dizhi = dizhi + mQBCPatientsimplegetBean.getPaProvince();
            }
            if (StringUtils.isBlank(mQBCPatientsimplegetBean.getPaCity()) == false) {
                dizhi = dizhi + mQBCPatientsimplegetBean.getPaCity();
            }
            if (StringUtils.isBlank(mQBCPatientsimplegetBean.getPaCounty()) == false) {
                dizhi = dizhi + mQBCPatientsimplegetBean.getPaCounty();
            }
            if (StringUtils.isBlank(mQBCPatientsimplegetBean.getPaTown()) == false) {
                dizhi = dizhi + mQBCPatientsimplegetBean.getPaTown();
            }
            zhuzhi_name.setText(dizhi);
            if (StringUtils.isBlank(mQBCPatientsimplegetBean.getDetailedAddress()) == false) {
                xiangxidizhi_tv.setText(mQBCPatientsimplegetBean.getDetailedAddress());
            }
        }


    }

    @Override
    protected void initListener() {
        // The area callback receives the comma-separated full name and the area code. It stores
        // the code, splits both into province, city, county and town parts, writes all eight code
        // and name fields into the bean, and repaints with setdata.
        mQBCBootom_JuweihuiListPop.setmXGmsgInterfacezi(new QBCBootom_JuweihuiListPop.InterfaceCodeBack() {
            @Override
            public void mInterfaceCodeBack(String fullname, String name, String pid, String areacode) {
                areaCode = areacode;
                mQBCPatientsimplegetBean.setPaAreaCode(areacode);
                Log.e("mInterfaceCodeBack: ", fullname);
                String paProvinceCode = "";
                String paProvinceName = "";
                String paCityCode = "";
                String paCityName = "";
                String paCountyCode = "";
                String paCountyName = "";
                String paPaTownCode = "";
                String paPaTownName = "";

                // With fullname "P,C,X,T" and areacode "123456789", the loop yields codes "12",
                // "1234", "123456" and "123456789" with names P, C, X and T. A two-part name stops
                // after the city, leaving the county and town codes and names as empty strings.
                String[] strings = fullname.split(",");
                for (int i = 0; i < strings.length; i++) {
                    if (i == 0) {
                        try {
                            // Each level's code is a 2-, 4- or 6-character prefix of areacode. If
                            // areacode is too short, substring throws before the name is assigned,
                            // so both the code and the name for that level stay empty and the
                            // exception is only printed.
                            paProvinceCode = areacode.substring(0, 2);
                            paProvinceName = strings[0];
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (i == 1) {
                        try {
                            paCityCode = areacode.substring(0, 4);
                            paCityName = strings[1];
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (i == 2) {
                        try {
                            paCountyCode = areacode.substring(0, 6);
                            paCountyName = strings[2];
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (i == 3) {
                        // The fourth level takes the whole areacode rather than a prefix.
                        paPaTownCode = areacode;
                        try {
                            paPaTownName = strings[3];
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // All eight fields are written even when empty, so choosing a shallower area
                // clears the deeper levels left from an earlier choice.
                mQBCPatientsimplegetBean.setPaProvinceCode(paProvinceCode);
                mQBCPatientsimplegetBean.setPaProvince(paProvinceName);
                mQBCPatientsimplegetBean.setPaCityCode(paCityCode);
                mQBCPatientsimplegetBean.setPaCity(paCityName);
                mQBCPatientsimplegetBean.setPaCountyCode(paCountyCode);
                mQBCPatientsimplegetBean.setPaCounty(paCountyName);
                mQBCPatientsimplegetBean.setPaTownCode(paPaTownCode);
                mQBCPatientsimplegetBean.setPaTown(paPaTownName);
                setdata();
            }
        });


        zhuzhily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mQBCBootom_JuweihuiListPop.showPopupWindow();

            }
        });
        minzu_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mQBCBootom_Minzu.showPopupWindow();
            }
        });
        // Types "1" and "2" both create an archive through patientsave; any other type sends the
        // edited bean through updatedata.
        baocunly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mQBCPatientsimplegetBean != null && mQBCPatientsimplegetBean.getCurPageType().equals("1")) {
                    patientsave();
                } else if (mQBCPatientsimplegetBean != null && mQBCPatientsimplegetBean.getCurPageType().equals("2")) {
                    patientsave();
                } else {
                    updatedata();
                }
            }
        });

        // In the scan modes, name, mobile and ID card are editable in the normal text colour.
        // Otherwise they are disabled and greyed, so only nation, area and detailed address can
        // change before updatedata.
        if (mQBCPatientsimplegetBean != null && mQBCPatientsimplegetBean.getCurPageType().equals("1")) {
            title_view.getTvTitle().setText("扫码报到");
            shouji_name.setEnabled(true);
            xingming_name.setEnabled(true);
            idcard_name.setEnabled(true);
            shouji_name.setTextColor(getResources().getColor(R.color.text_color_333));
            xingming_name.setTextColor(getResources().getColor(R.color.text_color_333));
            idcard_name.setTextColor(getResources().getColor(R.color.text_color_333));
        } else if (mQBCPatientsimplegetBean != null && mQBCPatientsimplegetBean.getCurPageType().equals("2")) {
            title_view.getTvTitle().setText("扫码报到");
            shouji_name.setEnabled(true);
            xingming_name.setEnabled(true);
            idcard_name.setEnabled(true);
            shouji_name.setTextColor(getResources().getColor(R.color.text_color_333));
            xingming_name.setTextColor(getResources().getColor(R.color.text_color_333));
            idcard_name.setTextColor(getResources().getColor(R.color.text_color_333));
        } else {
            shouji_name.setEnabled(false);
            xingming_name.setEnabled(false);
            idcard_name.setEnabled(false);
            shouji_name.setTextColor(getResources().getColor(R.color.qbc_text_777));
            xingming_name.setTextColor(getResources().getColor(R.color.qbc_text_777));
            idcard_name.setTextColor(getResources().getColor(R.color.qbc_text_777));
        }
        // When a type "1" or "2" page opens, registration can go ahead without a tap. No archiveId
        // means an automatic save; an archiveId without hisBizInpatientManageId means only the
        // report step runs; both present means the QR code is requested at once. Any exception
        // inside, such as from a null curhospital_patientBean, is swallowed and the page stays
        // editable.
        try {
            if (mQBCPatientsimplegetBean.getCurPageType().equals("1")||mQBCPatientsimplegetBean.getCurPageType().equals("2")) {
                if (StringUtils.isBlank(mQBCPatientsimplegetBean.curhospital_patientBean.getArchiveId())) {
                    Autopatientsave(); //更新个人信息
                }else{
                if (StringUtils.isBlank(mQBCPatientsimplegetBean.curhospital_patientBean.getHisBizInpatientManageId())) {
                    // Reports the existing archive instead of saving a new one, then passes the
                    // report result string to setErweimaInfo as the hisBizInpatientManageId.
                    showProgressDialog();
                    QBCZhuyuan_Presenter mQBCZhuyuan_Presenter = new QBCZhuyuan_Presenter(this);
                    final QBCReportarchiveBody mQBCReportarchiveBody = new QBCReportarchiveBody();
                    mQBCReportarchiveBody.setArchiveId(mQBCPatientsimplegetBean.curhospital_patientBean.getArchiveId());
                    mQBCReportarchiveBody.setDoctorName(QBCUserInfoBean.getQBCUserInfoBean(this).getRealName());
                    mQBCReportarchiveBody.setDoctorUid(QBCUserInfoBean.getQBCUserInfoBean(this).getUid());
                    if (mQBCPatientsimplegetBean.curhospital_patientBean != null) {
                        mQBCReportarchiveBody.setHisDeptName(mQBCPatientsimplegetBean.curhospital_patientBean.getInDeptName());
                        mQBCReportarchiveBody.setHisDeptCode(mQBCPatientsimplegetBean.curhospital_patientBean.getInDeptCode());
                        mQBCReportarchiveBody.setHisPatientId(mQBCPatientsimplegetBean.curhospital_patientBean.getHisPatientId());
                        mQBCReportarchiveBody.setVisitNo(mQBCPatientsimplegetBean.curhospital_patientBean.getVisitNo());
                    }
                    mQBCReportarchiveBody.setIdCardNo(mQBCPatientsimplegetBean.getIdCardNo());
                    mQBCReportarchiveBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(this).getOrgCode());
                    mQBCReportarchiveBody.setOrgName(QBCUserInfoBean.getQBCUserInfoBean(this).getOrgName());
                    // Type "2" also sends the chosen relationship code and infant data. The infant
                    // data is taken from curhospital_patientBean's patient name, sex name and
                    // birthdate, not from the infant views on screen.
                    if (mQBCPatientsimplegetBean.getCurPageType().equals("2") && mQBCPatientsimplegetBean.curhospital_patientBean != null) {
                        mQBCReportarchiveBody.setRelationship(morenJianhuren_bean.getDictCode());
                        mQBCReportarchiveBody.setInfantName(mQBCPatientsimplegetBean.curhospital_patientBean.getPatientName());
                        mQBCReportarchiveBody.setInfantSexName(mQBCPatientsimplegetBean.curhospital_patientBean.getPatientSexName());
                        mQBCReportarchiveBody.setInfantBirthday(mQBCPatientsimplegetBean.curhospital_patientBean.getPatientBirthdate());
                    }
                    mQBCReportarchiveBody.setVisitType("1");
                    mQBCZhuyuan_Presenter.reportarchive(mQBCReportarchiveBody, new SubscriberNetWork<Object>() {

                        @Override
                        public void showErrorInfo(String msg) {
                            dismissProgressDialog();
                            ToastCenterUtils.toastCentershow(msg);
                        }

                        @Override
                        public void showNetResult(Object result) throws JSONException {
                            dismissProgressDialog();
                            setErweimaInfo(mQBCReportarchiveBody.getArchiveId(),mQBCPatientsimplegetBean.getIdCardNo(),result.toString());
                        }
                    });
                }else {
                    // All identifiers are already known, so the stored archive id, the hospital
                    // record's ID card number and its hisBizInpatientManageId go straight to the
                    // QR step.
                    setErweimaInfo(mQBCPatientsimplegetBean.curhospital_patientBean.getArchiveId(), mQBCPatientsimplegetBean.curhospital_patientBean.getIdCardNo(),mQBCPatientsimplegetBean.curhospital_patientBean.getHisBizInpatientManageId());
                }}
            }
        } catch (Exception e) {

        }

    }

    /**
     * Locks the form and requests the QR code. It disables every input, hides the save button,
     * tips and arrows, loads the organisation config, builds the scene JSON, and asks qrcodebuild
     * for the code that is drawn into qbczhanwei_erweima. Every save and report chain on this
     * screen ends here, and the form stays locked even if a later request fails.
     */
    public void setErweimaInfo(final String mArchiveId,final String mIdCardNo,final String mhisBizInpatientManageId) {
        baocunly.setVisibility(View.INVISIBLE);
        saoma_tips.setVisibility(View.GONE);
        noerweimatishi_tv.setVisibility(View.GONE);
        xiangxidizhi_tv.setEnabled(false);
        shouji_name.setEnabled(false);
        xingming_name.setEnabled(false);
        idcard_name.setEnabled(false);
        minzu_ly.setEnabled(false);
        zhuzhily.setEnabled(false);
        guanxi_ly.setEnabled(false);
        zhuzhi_name.setHint("");
        xiangxidizhi_tv.setHint("");
        xianzhuzhi_jiantou.setVisibility(View.GONE);
        minzu_jiantou.setVisibility(View.GONE);
        showProgressDialog();
        QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(this);
        // The organisation lookup comes first because its appConfig value goes into the scene
        // JSON.
        mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(msg.toString());
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                String datajson = result.toString();
                String appConfig;
                // A response that does not parse, or that lacks sysStdOrgDictResp, returns here
                // silently: the form stays locked and no QR code is requested.
                try {
                    QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);
                     appConfig = mQBCorgmanagegetBean.sysStdOrgDictResp.getAppConfig();
                }catch (Exception e){
                    return;
                }
                    try {
                        // The scene defaults to MINI_JOIN and becomes CHRONIC-JOIN only when the
                        // bean's chronictype is "1".
                        String sencestr = "MINI_JOIN";
                        if (mQBCPatientsimplegetBean != null && mQBCPatientsimplegetBean.chronictype.equals("1")) {
                            sencestr = "CHRONIC-JOIN";
                        }
                        QBCMain_Presenter mQBCMain_Presenter = new QBCMain_Presenter(QBCPatientBaseInfoActivity.this);
                        String sence = sencestr;
                        String senceId_erweima = mQBCPatientsimplegetBean.curhospital_patientBean.getSceneId();
                        // The scene JSON bundles the page path, scene, appConfig, tenant id, ID
                        // card, archive id, hisBizInpatientManageId, and the doctor's uid and
                        // name. It is sent as a string together with the hospital record's
                        // sceneId.
                        JSONObject mJSONObject = new JSONObject();
                        mJSONObject.put("path", "pages/share/pages/index/index");
                        mJSONObject.put("scene",sencestr);
                            mJSONObject.put("appConfig", appConfig);
                        mJSONObject.put("tenantId", QBCUserInfoBean.getQBCUserInfoBean(QBCPatientBaseInfoActivity.this).getTenantId());
                        mJSONObject.put("idCardNo", mIdCardNo);
                        mJSONObject.put("archiveId", mArchiveId);
                        mJSONObject.put("hisBizInpatientManageId", mhisBizInpatientManageId);
                        mJSONObject.put("doctorUid", QBCUserInfoBean.getQBCUserInfoBean(QBCPatientBaseInfoActivity.this).getUid());
                        mJSONObject.put("doctorName", QBCUserInfoBean.getQBCUserInfoBean(QBCPatientBaseInfoActivity.this).getRealName());
                        String senceJson = mJSONObject.toString();
                        // The CANSHUFENFA_QRCODE switch decides both the flag sent to qrcodebuild
                        // and how the reply is rendered. A value of "0" sends "1" and encodes the
                        // returned qrcode string as it is; any other value sends "0" and encodes a
                        // jump address built from the microservices base URL, the tenant id and
                        // that qrcode.
                        if (QBCAppConfig.CANSHUFENFA_QRCODE.equals("0")){
                        mQBCMain_Presenter.qrcodebuild(sence, senceId_erweima, senceJson, "1", new SubscriberNetWork<Object>() {
                            @Override
                            public void showErrorInfo(String msg) {
                                dismissProgressDialog();
                                ToastCenterUtils.toastCentershow(msg.toString());
                            }

                            @Override
                            public void showNetResult(Object result) throws JSONException {
                                dismissProgressDialog();
                                String json = result.toString();
                                QBCQrcodeBuildBean mQBCQrcodeBuildBean = GsonUtils.getGson().fromJson(json, QBCQrcodeBuildBean.class);
                                String extentJson = mQBCQrcodeBuildBean.getQrcode();
                                // The image is generated 160 dp square, converted to pixels for
                                // the current screen density.
                                Bitmap qrBitmap = QBCEncodingUtils.Create2DCodeNew(extentJson, ScreenUtils.dip2px(160), ScreenUtils.dip2px(160));
                                qbczhanwei_erweima.setImageBitmap(qrBitmap);
                            }
                        });
                        }else{
                            mQBCMain_Presenter.qrcodebuild(sence, senceId_erweima, senceJson, "0", new SubscriberNetWork<Object>() {
                                @Override
                                public void showErrorInfo(String msg) {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow(msg.toString());
                                }

                                @Override
                                public void showNetResult(Object result) throws JSONException {
                                    dismissProgressDialog();
                                    String json = result.toString();
                                    QBCQrcodeBuildBean mQBCQrcodeBuildBean = GsonUtils.getGson().fromJson(json, QBCQrcodeBuildBean.class);
                                    String extentJson = QBCAppConfig.ApiUrls.microservicesUrl()+"/urm-his/qrcode/"+QBCUserInfoBean.getQBCUserInfoBean(QBCPatientBaseInfoActivity.this).getTenantId()+"/jump?qrCode="+mQBCQrcodeBuildBean.getQrcode();
                                    Bitmap qrBitmap = QBCEncodingUtils.Create2DCodeNew(extentJson, ScreenUtils.dip2px(160), ScreenUtils.dip2px(160));
                                    qbczhanwei_erweima.setImageBitmap(qrBitmap);
                                }
                            });
                        }

                    } catch (Exception e) {

                    }

            }
        });


    }

    /**
     * Sets the required-field marks by page type. Types "1" and "2" show marks for name, ID card,
     * mobile and guardian relation and set the rest INVISIBLE, so they still take up space; any
     * other type removes every mark with GONE.
     */
    public void setshow_star() {
        TextView xingming_star = findViewById(R.id.xingming_star);
        TextView sfz_star = findViewById(R.id.sfz_star);
        TextView csrq_star = findViewById(R.id.csrq_star);
        TextView sex_star = findViewById(R.id.sex_star);
        TextView mz_star = findViewById(R.id.mz_star);
        TextView phone_star = findViewById(R.id.phone_star);
        TextView xzz_star = findViewById(R.id.xzz_star);
        TextView xxzz_star = findViewById(R.id.xxzz_star);
        TextView yyr_name_star = findViewById(R.id.yyr_name_star);
        TextView yyr_sex_star = findViewById(R.id.yyr_sex_star);
        TextView yyr_csrq_star = findViewById(R.id.yyr_csrq_star);
        TextView yyr_guanxi_star = findViewById(R.id.yyr_guanxi_star);
        if (mQBCPatientsimplegetBean != null && mQBCPatientsimplegetBean.getCurPageType().equals("1")) {
            xingming_star.setVisibility(View.VISIBLE);
            sfz_star.setVisibility(View.VISIBLE);
            csrq_star.setVisibility(View.INVISIBLE);
            sex_star.setVisibility(View.INVISIBLE);
            mz_star.setVisibility(View.INVISIBLE);
            phone_star.setVisibility(View.VISIBLE);
            xzz_star.setVisibility(View.INVISIBLE);
            xxzz_star.setVisibility(View.INVISIBLE);
            yyr_name_star.setVisibility(View.INVISIBLE);
            yyr_sex_star.setVisibility(View.INVISIBLE);
            yyr_csrq_star.setVisibility(View.INVISIBLE);
            yyr_guanxi_star.setVisibility(View.VISIBLE);
        } else if (mQBCPatientsimplegetBean != null && mQBCPatientsimplegetBean.getCurPageType().equals("2")) {
            xingming_star.setVisibility(View.VISIBLE);
            sfz_star.setVisibility(View.VISIBLE);
            csrq_star.setVisibility(View.INVISIBLE);
            sex_star.setVisibility(View.INVISIBLE);
            mz_star.setVisibility(View.INVISIBLE);
            phone_star.setVisibility(View.VISIBLE);
            xzz_star.setVisibility(View.INVISIBLE);
            xxzz_star.setVisibility(View.INVISIBLE);
            yyr_name_star.setVisibility(View.INVISIBLE);
            yyr_sex_star.setVisibility(View.INVISIBLE);
            yyr_csrq_star.setVisibility(View.INVISIBLE);
            yyr_guanxi_star.setVisibility(View.VISIBLE);
        } else {
            xingming_star.setVisibility(View.GONE);
            sfz_star.setVisibility(View.GONE);
            csrq_star.setVisibility(View.GONE);
            sex_star.setVisibility(View.GONE);
            mz_star.setVisibility(View.GONE);
            phone_star.setVisibility(View.GONE);
            xzz_star.setVisibility(View.GONE);
            xxzz_star.setVisibility(View.GONE);
            yyr_name_star.setVisibility(View.GONE);
            yyr_sex_star.setVisibility(View.GONE);
            yyr_csrq_star.setVisibility(View.GONE);
            yyr_guanxi_star.setVisibility(View.GONE);
        }
    }

    /**
     * Runs when the save button is tapped in the scan modes: it validates, creates the patient
     * archive, then chains reportarchive and setErweimaInfo. The detailed address is read from its
     * field here because no watcher copies it into the bean.
     */
    public void patientsave() {
        mQBCPatientsimplegetBean.setDetailedAddress(xiangxidizhi_tv.getText().toString().trim());

        QBCPatientsaveBody mQBCPatientsaveBody = new QBCPatientsaveBody();
        mQBCPatientsaveBody.setArchiveSource("3");
        mQBCPatientsaveBody.setBirthday(mQBCPatientsimplegetBean.getBirthday());
        mQBCPatientsaveBody.setDetailedAddress(mQBCPatientsimplegetBean.getDetailedAddress());
        mQBCPatientsaveBody.setGender(mQBCPatientsimplegetBean.getGender());
        mQBCPatientsaveBody.setIdCardNo(mQBCPatientsimplegetBean.getIdCardNo());
        mQBCPatientsaveBody.setMobile(mQBCPatientsimplegetBean.getMobile());
        mQBCPatientsaveBody.setNationCode(mQBCPatientsimplegetBean.getNationCode());
        mQBCPatientsaveBody.setNationName(mQBCPatientsimplegetBean.getNationName());
        mQBCPatientsaveBody.setPatientName(mQBCPatientsimplegetBean.getPatientName());
        mQBCPatientsaveBody.setPaProvinceCode(mQBCPatientsimplegetBean.getPaProvinceCode());
        mQBCPatientsaveBody.setPaCityCode(mQBCPatientsimplegetBean.getPaCityCode());
        mQBCPatientsaveBody.setPaCountyCode(mQBCPatientsimplegetBean.getPaCountyCode());
        mQBCPatientsaveBody.setPaTownCode(mQBCPatientsimplegetBean.getPaTownCode());
        mQBCPatientsaveBody.setPaAreaCode(mQBCPatientsimplegetBean.getPaAreaCode());
        mQBCPatientsaveBody.setRelationId("99");
        // Checks run in the order name, ID card, mobile, and stop at the first blank one with a
        // toast. The body built above is then dropped and no request is sent.
        if (StringUtils.isBlank(mQBCPatientsimplegetBean.getPatientName())) {
            ToastCenterUtils.toastCentershow("姓名不允许为空");
        }else if (StringUtils.isBlank(mQBCPatientsimplegetBean.getIdCardNo())) {
            ToastCenterUtils.toastCentershow("身份证号码不允许为空");
        }else if (StringUtils.isBlank(mQBCPatientsimplegetBean.getMobile())) {
            ToastCenterUtils.toastCentershow("手机号不允许为空");
        }else{
        showProgressDialog();
        QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(QBCPatientBaseInfoActivity.this);
        mQBCPatientInfo_Presenter.patientsave(mQBCPatientsaveBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(msg);
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                String datajson = result.toString();
                // The id of the saved archive in the reply becomes the archiveId of the report,
                // and the progress dialog is shown again for this second request.
                QBCPatientsaveBean mQBCPatientsaveBean = GsonUtils.getGson().fromJson(datajson, QBCPatientsaveBean.class);
                showProgressDialog();
                QBCZhuyuan_Presenter mQBCZhuyuan_Presenter = new QBCZhuyuan_Presenter(QBCPatientBaseInfoActivity.this);
                final QBCReportarchiveBody mQBCReportarchiveBody = new QBCReportarchiveBody();
                mQBCReportarchiveBody.setArchiveId(mQBCPatientsaveBean.getId());
                mQBCReportarchiveBody.setDoctorName(QBCUserInfoBean.getQBCUserInfoBean(QBCPatientBaseInfoActivity.this).getRealName());
                mQBCReportarchiveBody.setDoctorUid(QBCUserInfoBean.getQBCUserInfoBean(QBCPatientBaseInfoActivity.this).getUid());
                if (mQBCPatientsimplegetBean.curhospital_patientBean != null) {
                    mQBCReportarchiveBody.setHisDeptName(mQBCPatientsimplegetBean.curhospital_patientBean.getInDeptName());
                    mQBCReportarchiveBody.setHisDeptCode(mQBCPatientsimplegetBean.curhospital_patientBean.getInDeptCode());
                    mQBCReportarchiveBody.setHisPatientId(mQBCPatientsimplegetBean.curhospital_patientBean.getHisPatientId());
                    mQBCReportarchiveBody.setVisitNo(mQBCPatientsimplegetBean.curhospital_patientBean.getVisitNo());
                }
                mQBCReportarchiveBody.setIdCardNo(mQBCPatientsimplegetBean.getIdCardNo());
                mQBCReportarchiveBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(QBCPatientBaseInfoActivity.this).getOrgCode());
                mQBCReportarchiveBody.setOrgName(QBCUserInfoBean.getQBCUserInfoBean(QBCPatientBaseInfoActivity.this).getOrgName());
                if (mQBCPatientsimplegetBean.getCurPageType().equals("2") && mQBCPatientsimplegetBean.curhospital_patientBean != null) {
                    mQBCReportarchiveBody.setRelationship(morenJianhuren_bean.getDictCode());
                    mQBCReportarchiveBody.setInfantName(mQBCPatientsimplegetBean.curhospital_patientBean.getPatientName());
                    mQBCReportarchiveBody.setInfantSexName(mQBCPatientsimplegetBean.curhospital_patientBean.getPatientSexName());
                    mQBCReportarchiveBody.setInfantBirthday(mQBCPatientsimplegetBean.curhospital_patientBean.getPatientBirthdate());
                }
                mQBCReportarchiveBody.setVisitType("1");
                mQBCZhuyuan_Presenter.reportarchive(mQBCReportarchiveBody, new SubscriberNetWork<Object>() {

                    @Override
                    public void showErrorInfo(String msg) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(msg);
                    }

                    @Override
                    public void showNetResult(Object result) throws JSONException {
                        dismissProgressDialog();
                        // The report's result string is passed on as the hisBizInpatientManageId
                        // for the QR scene.
                        setErweimaInfo(mQBCReportarchiveBody.getArchiveId(),mQBCPatientsimplegetBean.getIdCardNo(),result.toString());
                    }
                });
            }
        });
        }
    }






    /**
     * Runs the same save, report and QR chain as patientsave, used when a scan page opens without
     * an archiveId. The difference is that it gives no feedback: when name, ID card or mobile is
     * blank it does nothing, and the save button stays available.
     */
    public void Autopatientsave() {
        mQBCPatientsimplegetBean.setDetailedAddress(xiangxidizhi_tv.getText().toString().trim());

        QBCPatientsaveBody mQBCPatientsaveBody = new QBCPatientsaveBody();
        mQBCPatientsaveBody.setArchiveSource("3");
        mQBCPatientsaveBody.setBirthday(mQBCPatientsimplegetBean.getBirthday());
        mQBCPatientsaveBody.setDetailedAddress(mQBCPatientsimplegetBean.getDetailedAddress());
        mQBCPatientsaveBody.setGender(mQBCPatientsimplegetBean.getGender());
        mQBCPatientsaveBody.setIdCardNo(mQBCPatientsimplegetBean.getIdCardNo());
        mQBCPatientsaveBody.setMobile(mQBCPatientsimplegetBean.getMobile());
        mQBCPatientsaveBody.setNationCode(mQBCPatientsimplegetBean.getNationCode());
        mQBCPatientsaveBody.setNationName(mQBCPatientsimplegetBean.getNationName());
        mQBCPatientsaveBody.setPatientName(mQBCPatientsimplegetBean.getPatientName());
        mQBCPatientsaveBody.setPaProvinceCode(mQBCPatientsimplegetBean.getPaProvinceCode());
        mQBCPatientsaveBody.setPaCityCode(mQBCPatientsimplegetBean.getPaCityCode());
        mQBCPatientsaveBody.setPaCountyCode(mQBCPatientsimplegetBean.getPaCountyCode());
        mQBCPatientsaveBody.setPaTownCode(mQBCPatientsimplegetBean.getPaTownCode());
        mQBCPatientsaveBody.setPaAreaCode(mQBCPatientsimplegetBean.getPaAreaCode());
        mQBCPatientsaveBody.setRelationId("99");
        if (StringUtils.isBlank(mQBCPatientsimplegetBean.getPatientName())==false
                &&StringUtils.isBlank(mQBCPatientsimplegetBean.getIdCardNo())== false
                &&StringUtils.isBlank(mQBCPatientsimplegetBean.getMobile())==false){
            showProgressDialog();
            QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(QBCPatientBaseInfoActivity.this);
            mQBCPatientInfo_Presenter.patientsave(mQBCPatientsaveBody, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String msg) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(msg);
                }

                @Override
                public void showNetResult(Object result) throws JSONException {
                    dismissProgressDialog();
                    String datajson = result.toString();
                    QBCPatientsaveBean mQBCPatientsaveBean = GsonUtils.getGson().fromJson(datajson, QBCPatientsaveBean.class);
                    showProgressDialog();
                    QBCZhuyuan_Presenter mQBCZhuyuan_Presenter = new QBCZhuyuan_Presenter(QBCPatientBaseInfoActivity.this);
                    final QBCReportarchiveBody mQBCReportarchiveBody = new QBCReportarchiveBody();
                    mQBCReportarchiveBody.setArchiveId(mQBCPatientsaveBean.getId());
                    mQBCReportarchiveBody.setDoctorName(QBCUserInfoBean.getQBCUserInfoBean(QBCPatientBaseInfoActivity.this).getRealName());
                    mQBCReportarchiveBody.setDoctorUid(QBCUserInfoBean.getQBCUserInfoBean(QBCPatientBaseInfoActivity.this).getUid());
                    if (mQBCPatientsimplegetBean.curhospital_patientBean != null) {
                        mQBCReportarchiveBody.setHisDeptName(mQBCPatientsimplegetBean.curhospital_patientBean.getInDeptName());
                        mQBCReportarchiveBody.setHisDeptCode(mQBCPatientsimplegetBean.curhospital_patientBean.getInDeptCode());
                        mQBCReportarchiveBody.setHisPatientId(mQBCPatientsimplegetBean.curhospital_patientBean.getHisPatientId());
                        mQBCReportarchiveBody.setVisitNo(mQBCPatientsimplegetBean.curhospital_patientBean.getVisitNo());
                    }
                    mQBCReportarchiveBody.setIdCardNo(mQBCPatientsimplegetBean.getIdCardNo());
                    mQBCReportarchiveBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(QBCPatientBaseInfoActivity.this).getOrgCode());
                    mQBCReportarchiveBody.setOrgName(QBCUserInfoBean.getQBCUserInfoBean(QBCPatientBaseInfoActivity.this).getOrgName());
                    if (mQBCPatientsimplegetBean.getCurPageType().equals("2") && mQBCPatientsimplegetBean.curhospital_patientBean != null) {
                        mQBCReportarchiveBody.setRelationship(morenJianhuren_bean.getDictCode());
                        mQBCReportarchiveBody.setInfantName(mQBCPatientsimplegetBean.curhospital_patientBean.getPatientName());
                        mQBCReportarchiveBody.setInfantSexName(mQBCPatientsimplegetBean.curhospital_patientBean.getPatientSexName());
                        mQBCReportarchiveBody.setInfantBirthday(mQBCPatientsimplegetBean.curhospital_patientBean.getPatientBirthdate());
                    }
                    mQBCReportarchiveBody.setVisitType("1");
                    mQBCZhuyuan_Presenter.reportarchive(mQBCReportarchiveBody, new SubscriberNetWork<Object>() {

                        @Override
                        public void showErrorInfo(String msg) {
                            dismissProgressDialog();
                            ToastCenterUtils.toastCentershow(msg);
                        }

                        @Override
                        public void showNetResult(Object result) throws JSONException {
                            dismissProgressDialog();
                            setErweimaInfo(mQBCReportarchiveBody.getArchiveId(),mQBCPatientsimplegetBean.getIdCardNo(),result.toString());
                        }
                    });
                }
            });
        }
    }






    /**
     * Sends the whole edited bean to patientmodify for pages outside the scan modes and closes the
     * screen on success. On failure it shows the message and stays open.
     */
    public void updatedata() {
        showProgressDialog();
        mQBCPatientsimplegetBean.setDetailedAddress(xiangxidizhi_tv.getText().toString().trim());
        // The five face-collection fields are cleared to null before sending, so the modify
        // request carries none of the face data the bean arrived with.
        mQBCPatientsimplegetBean.faceImgUrl = null;
        mQBCPatientsimplegetBean.faceCollectWay = null;
        mQBCPatientsimplegetBean.faceCollectorId = null;
        mQBCPatientsimplegetBean.faceCollectorName = null;
        mQBCPatientsimplegetBean.faceCollectTime = null;
        QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(QBCPatientBaseInfoActivity.this);
        mQBCPatientInfo_Presenter.patientmodify(mQBCPatientsimplegetBean, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(msg);
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                finish();
            }
        });
    }

    /**
     * Starts this screen with the bean as the Serializable "patientInfo" extra, which is the key
     * init reads back. The curPageType on that bean picks the mode.
     */
    public static void toActivitywithinfo(@NonNull Context context, QBCPatientsimplegetBean curQBCPatientsimplegetBean) {
        Intent intent = new Intent(context, QBCPatientBaseInfoActivity.class);
        intent.putExtra("patientInfo", curQBCPatientsimplegetBean);
        context.startActivity(intent);
    }
}
