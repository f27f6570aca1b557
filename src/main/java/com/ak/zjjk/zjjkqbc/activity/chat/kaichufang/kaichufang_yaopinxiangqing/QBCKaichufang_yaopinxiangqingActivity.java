/*
 * Lets a prescriber set how one drug is taken (dose per time and its unit, frequency, usage and
 * number of days) and derives from these how many packs to dispense. initData fills the form from
 * the bean in the "data" extra, falls back to the drug's outpatient defaults, and loads the
 * frequency list to match a default frequency code. Every edit, picker choice and popup selection
 * ends in settianshu, which rebuilds mQBCPhysicInfoABean from the form and rewrites the amount
 * counter. When type is "1", the handler puts the amount from the "heshu" extra back over that
 * result. Confirming validates the rebuilt bean and posts it as JSON over EventBus, after a stock
 * check when QBCAppConfig.useKucunjiekou() is true.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCYaopinchufangRpBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCYaopinxiangqingBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCphysicinventoryBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCYaoPinShuoMingPop;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_PinCi;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_Yongfa;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_yaopinshuming;
import com.ak.zjjk.zjjkqbc.pop.QBCFrequenyBean;
import com.ak.zjjk.zjjkqbc.pop.QBCUsageBean;
import com.ak.zjjk.zjjkqbc.utils.QBCAddEditTextView;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.bigkoo.pickerview.OptionsPickerView;
import com.github.fenlaza.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class QBCKaichufang_yaopinxiangqingActivity extends QBCCommonAppCompatActivity {
    AutoRelativeLayout cijiliangdanweily;
    TextView yongyaopinlvtv;
    QBCAddEditTextView qbcAddEditTextView_ts;
    QBCAddEditTextView qbcAddEditTextView_yl;
    TextView yps_tv;
    EditText cijilianget;
    AutoRelativeLayout pincily;
    AutoRelativeLayout yongfaly;
    TextView pinci;
    TextView yongfa;
    TextView tianjiaqueding;
    TextView yaopin_name;
    TextView yaopin_beizhu;
    TextView yaopin_guige;
    TextView yaopinmg_shuoming;

    /**
     * Current usage and frequency choices. settianshu copies both into each rebuilt bean, and
     * curmpinci's count and interval give the doses per day.
     */
    QBCUsageBean.ListBean curmyongfa;
    QBCFrequenyBean.ListBean curmpinci;
    String curcijiliang = "";
    /**
     * Index into mlist: 0 means the dose is in the smallest dose unit, 1 means it is in the physic
     * unit. settianshu chooses the amount formula from it.
     */
    int cijiliangdanweinum = 0;
    String curcijiliangdanwei = "";
    /**
     * Held as strings and parsed in settianshu. curKaiyaoliang is the last computed pack count, or
     * the "heshu" value in type "1".
     */
    String curday = "1";
    String curKaiyaoliang = "1";
    QBCPhysiclistBean.ListBean myaopindata;
    /**
     * Working bean. settianshu replaces it with a new instance on every call, so a value set on it
     * lasts only until the next recompute unless settianshu copies it again.
     */
    QBCYaopinxiangqingBean mQBCPhysicInfoABean;
    QBCBootom_PinCi qbcBootom_pinCi;
    QBCBootom_Yongfa qbcBootom_Yongfa;
    /**
     * Taken from the "type" extra. "1" makes the handler restore the amount from "heshu", and the
     * value goes out with the posted event.
     */
    String type = "0";
    QBCKaichufang_Presenter mQBCKaichufang_Presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_kaichufang_yaopinxiangqing);
        initCreate();
        // Runs the type "1" amount restore a second later, so it can land after the recomputes
        // made while the form is being filled.
        mHandler.sendEmptyMessageDelayed(0,1000);
        ImmersionBar.with(QBCKaichufang_yaopinxiangqingActivity.this)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .statusBarColor(R.color.white)//顶部状态栏颜色
                .navigationBarEnable(false)
                .fitsSystemWindows(true)
                .keyboardEnable(true)//使用该属性,必须指定状态栏颜色
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        // When the keyboard closes, a days or amount counter left as blank, "0" or
                        // "00" is reset to "1". Setting the days text fires its watcher and
                        // recomputes the amount. Each counter has its own try, so a failure on one
                        // does not skip the other.
                        if (!isPopup) {
                            try {
                                qbcAddEditTextView_ts.clearFocus();
                                if(qbcAddEditTextView_ts.getmEditText().getText().toString().equals("")||qbcAddEditTextView_ts.getmEditText().getText().toString().equals("0")||qbcAddEditTextView_ts.getmEditText().getText().toString().equals("00")){
                                    qbcAddEditTextView_ts.getmEditText().setText("1");
                                }
                                cijilianget.clearFocus();
                            } catch (Exception e) {
                            }
                            try {
                                qbcAddEditTextView_yl.clearFocus();
                                if(qbcAddEditTextView_yl.getmEditText().getText().toString().equals("")||qbcAddEditTextView_yl.getmEditText().getText().toString().equals("0")||qbcAddEditTextView_yl.getmEditText().getText().toString().equals("00")){
                                    qbcAddEditTextView_yl.getmEditText().setText("1");
                                }
                                cijilianget.clearFocus();
                            } catch (Exception e) {
                            }
                        }
                    }
                }).init();
    }

    /**
     * Message 0 is posted from onCreate and after each frequency load. Only type "1" acts on it,
     * putting the "heshu" amount over what settianshu computed.
     */
    Handler mHandler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(type.equals("1")){
                try {
                    // A missing extra becomes the string "null". Its parse fails, the exception is
                    // swallowed, and the computed amount stays.
                    curKaiyaoliang =""+getIntent().getStringExtra("heshu");
                    qbcAddEditTextView_yl.setCount(Integer.parseInt(curKaiyaoliang));
                    mQBCPhysicInfoABean.setPhysicCounts(curKaiyaoliang);
                }catch (Exception e){

                }
            }
            return false;
        }
    });

    @Override
    protected void init() {
        mQBCKaichufang_Presenter= new QBCKaichufang_Presenter(this);

        type="0";
        if(getIntent().hasExtra("type")){
            type=getIntent().getStringExtra("type");
        }
        // The "data" extra must be present, since myaopindata is read from it at once and initView
        // reads myaopindata, so init has to run before initView.
        mQBCPhysicInfoABean = (QBCYaopinxiangqingBean) getIntent().getSerializableExtra("data");
        myaopindata=mQBCPhysicInfoABean.getMyaopindata();

        // Both popup callbacks store the choice, show its name and recompute the amount.
        qbcBootom_Yongfa = new QBCBootom_Yongfa(this, new QBCBootom_Yongfa.IBCBootom_Yonfa() {
            @Override
            public void setData(QBCUsageBean.ListBean listBean) {
                curmyongfa = listBean;
                yongfa.setText(curmyongfa.getUsageName());
                settianshu();
            }
        });

        qbcBootom_pinCi = new QBCBootom_PinCi(this, new QBCBootom_PinCi.IQBCBootom_PinCi() {
            @Override
            public void setData(QBCFrequenyBean.ListBean listBean) {

                curmpinci = listBean;
                pinci.setText(curmpinci.getFreqMemo());
                settianshu();
            }
        });

        qbcBootom_pinCi.content.setText("频次");
        qbcBootom_Yongfa.content.setText("用法");


    }

    @Override
    protected void initView() {
        yaopin_beizhu = findViewById(R.id.yaopin_beizhu);
        yaopin_beizhu.setVisibility(View.GONE);
        yaopin_name = findViewById(R.id.yaopin_name);
        yaopin_guige = findViewById(R.id.yaopin_guige);
        cijilianget = findViewById(R.id.cijilianget);
        cijiliangdanweily = findViewById(R.id.cijiliangdanweily);
        pincily = findViewById(R.id.pincily);
        yongfaly = findViewById(R.id.yongfaly);
        tianjiaqueding = findViewById(R.id.tianjiaqueding);
        yongyaopinlvtv = findViewById(R.id.yongyaopinlvtv);
        qbcAddEditTextView_ts = findViewById(R.id.QBCAddEditTextView_ts);
        // The days counter is labelled with "天" and the amount counter with the drug's pack unit
        // name.
        qbcAddEditTextView_ts.setcommon_type("天");
        qbcAddEditTextView_ts.setClick();
        qbcAddEditTextView_yl = findViewById(R.id.QBCAddEditTextView_yl);
        qbcAddEditTextView_yl.setcommon_type("" + myaopindata.getPackUnitName());
        qbcAddEditTextView_yl.setClick();
        yps_tv = findViewById(R.id.yps_tv);
        pinci = findViewById(R.id.pinci);
        yongfa = findViewById(R.id.yongfa);
        //药品说明弹框
        yaopinmg_shuoming =  findViewById(R.id.yaopinmg_shuoming);
        if(QBCAppConfig.IS_YaoPinShuMing){
            yaopinmg_shuoming.setVisibility(View.VISIBLE);
        }else{
            yaopinmg_shuoming.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        qbcBootom_yaopinshuming = new QBCBootom_yaopinshuming(this);
        // Days come from the passed bean when it has a value, otherwise from the drug's outpatient
        // default day, otherwise "1". If the bean's value is non-blank but not a number, curday
        // stays "1" and the drug default is not consulted.
        if (mQBCPhysicInfoABean != null && !StringUtils.isBlank(mQBCPhysicInfoABean.getPhysicDays())) {
            curday = "1";
            try {
                curday = "" + Integer.parseInt(mQBCPhysicInfoABean.getPhysicDays());
            } catch (Exception e) {
            }
        } else {
            curday = "1";
            if (myaopindata != null && !StringUtils.isBlank(myaopindata.getOutpatientDefaultDay())) {
                try {
                    curday = "" + Integer.parseInt(myaopindata.getOutpatientDefaultDay());
                } catch (Exception e) {
                }
            }
        }
        // curday is either "1" or the text of a parsed int by this point, so this parse succeeds.
        qbcAddEditTextView_ts.setCount(Integer.parseInt(curday));

        if (myaopindata != null) {
            yaopin_name.setText(myaopindata.getPhysicName());
            // The drug remark is shown only in the QBC_Shuangtongdao_Type "1" mode and only when
            // it is non-blank; otherwise it stays hidden as initView left it.
            if(QBCAppConfig.QBC_Shuangtongdao_Type.equals("1")){
                if(!StringUtils.isBlank(myaopindata.physicRemark)) {
                    yaopin_beizhu.setVisibility(View.VISIBLE);
                    yaopin_beizhu.setText("药品备注:" +myaopindata.physicRemark);
                }
                else {
                    yaopin_beizhu.setVisibility(View.GONE);
                }
            }
            String physicSpec = myaopindata.getPhysicSpec();
            QBCBeanUtil.getString(myaopindata.getMinDose());
            QBCBeanUtil.getString(myaopindata.getDoseUnitName());
            QBCBeanUtil.getString(myaopindata.getPackSpec());
            QBCBeanUtil.getString(myaopindata.getPhysicUnitName());
            QBCBeanUtil.getString(myaopindata.getPackUnitName());
            String guige = physicSpec;
            yaopin_guige.setText(guige);
        }
        // A dose already on the bean is restored; otherwise the field starts empty, which
        // settianshu treats as "0".
        if (mQBCPhysicInfoABean != null && !StringUtils.isBlank(mQBCPhysicInfoABean.getPhysicCijiliang())) {
            curcijiliang = mQBCPhysicInfoABean.getPhysicCijiliang();
        } else {
            curcijiliang = "";
        }
        cijilianget.setText(curcijiliang);

        if(myaopindata!=null){
            // Two picker entries whose positions match cijiliangdanweinum. Concatenating with ""
            // turns a null unit name into the label "null".
            mlist=new ArrayList<>();
            mlist.add(""+myaopindata.getDoseUnitName());//最小剂量单位
            mlist.add(""+myaopindata.getPhysicUnitName());//大包装单位  都是总量
            String outpatientDefaultDosageUnitName=myaopindata.getOutpatientDefaultDosageUnitName();//传过来的最小剂量单位
            optionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {

                    // The picked index decides the amount formula, so the recompute follows
                    // straight away.
                    cijiliangdanweinum = options1;
                    curcijiliangdanwei  = mlist.get(options1);
                    yongyaopinlvtv.setText(mlist.get(options1));
                    settianshu();
                }
            }).build();
            optionsPickerView.setPicker(mlist);

            // With no dose unit stored on the bean, the drug's outpatient default dosage unit name
            // is written in, so it can drive the comparison below.
            if (StringUtils.isBlank(mQBCPhysicInfoABean.getPhysicCijiliangdanwei())) {
                mQBCPhysicInfoABean.setPhysicCijiliangdanwei(outpatientDefaultDosageUnitName);

            }
            //比较次剂量单位
            if (mQBCPhysicInfoABean != null&&TextUtils.equals(mQBCPhysicInfoABean.getPhysicCijiliangdanwei(),mlist.get(1))) {
               //默认是大包装单位
                cijiliangdanweinum = 1;

            }else{
               //比较次剂量单位也是空时  优先使用最小剂量单位
                cijiliangdanweinum =0;
            }
            curcijiliangdanwei = mlist.get(cijiliangdanweinum);
            yongyaopinlvtv.setText(curcijiliangdanwei);
        }


        // Usage comes from the bean when present. Otherwise one is built from the drug's
        // outpatient default usage name and code and stored on the bean.
        if (mQBCPhysicInfoABean != null && mQBCPhysicInfoABean.getPhysicUsage() != null) {
            curmyongfa = mQBCPhysicInfoABean.getPhysicUsage();
        } else {
            if (myaopindata != null) {
                QBCUsageBean.ListBean mQBCUsageBean = new QBCUsageBean.ListBean();
                mQBCUsageBean.setUsageName(myaopindata.getOutpatientDefaultUsageName());
                mQBCUsageBean.setUsageCode(myaopindata.getOutpatientDefaultUsage());
                mQBCPhysicInfoABean.setPhysicUsage(mQBCUsageBean);
                curmyongfa = mQBCPhysicInfoABean.getPhysicUsage();
            } else {
                curmyongfa = new QBCUsageBean.ListBean();
            }
        }

        // Frequency is resolved last because its callbacks call settianshu, which reads the dose
        // unit, usage and days set above.
        setpinciduizhao();


    }
    String morenname_pinci="";
    public void setpinciduizhao() {
        //获取默认频次
        morenname_pinci ="";
        // The default frequency code is taken from the bean's frequency when one exists, otherwise
        // from the drug's outpatient default frequency.
        if (mQBCPhysicInfoABean != null&& mQBCPhysicInfoABean.getPhysicFrequeny() !=null) {
            morenname_pinci = mQBCPhysicInfoABean.getPhysicFrequeny().getFreqDescribeCode();
        } else {
            if (myaopindata != null&&myaopindata.getOutpatientDefaultFrequency()!=null) {
               morenname_pinci = myaopindata.getOutpatientDefaultFrequency();
            }

        }
        // With no default code there is no network call: an empty frequency is used and the amount
        // is computed at once. The handler is not posted on this branch, so a type "1" restore
        // relies on the delayed message from onCreate.
        if (StringUtils.isBlank(morenname_pinci)) {
            curmpinci = new QBCFrequenyBean.ListBean();
            settianshu();
        } else {
            showProgressDialog();
            // Fetches the frequency list with empty filters and the arguments 1 and 99999, then
            // maps the default code onto one of its entries.
            mQBCKaichufang_Presenter.frequency("", "", "", new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {
                    dismissProgressDialog();
                    // On failure the bean's own frequency is kept when it has one, so the form
                    // still computes an amount.
                    if (mQBCPhysicInfoABean != null && mQBCPhysicInfoABean.getPhysicFrequeny() != null) {
                        curmpinci = mQBCPhysicInfoABean.getPhysicFrequeny();
                    } else {
                        curmpinci = new QBCFrequenyBean.ListBean();
                    }
                    settianshu();
                    mHandler.sendEmptyMessageDelayed(0,0);
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();

                    String datajson = o.toString();
                    QBCFrequenyBean qbcDictlistBean = GsonUtils.getGson().fromJson(datajson, QBCFrequenyBean.class);

                    if (qbcDictlistBean != null) {

                        // The first entry is the fallback and any entry whose code matches
                        // replaces it, so the last match wins. For example, with entries coded x
                        // then y: default y gives the second entry, and default z gives the first.
                        if (qbcDictlistBean.getList() != null && qbcDictlistBean.getList().size() > 0) {
                            //1、默认拿第一个频次
                            mQBCPhysicInfoABean.setPhysicFrequeny(qbcDictlistBean.getList().get(0));
                            for (int i = 0; i < qbcDictlistBean.getList().size(); i++) {
                                if (qbcDictlistBean.getList().get(i).getFreqDescribeCode().equals(morenname_pinci)) {
                                    //2、能对上的则用对上的
                                    mQBCPhysicInfoABean.setPhysicFrequeny(qbcDictlistBean.getList().get(i));
                                }
                            }

                        }
                    }

                    // settianshu is about to replace the bean, so curmpinci is what carries the
                    // chosen frequency into the new one.
                    if (mQBCPhysicInfoABean != null && mQBCPhysicInfoABean.getPhysicFrequeny() != null) {
                        curmpinci = mQBCPhysicInfoABean.getPhysicFrequeny();
                    } else {
                        curmpinci = new QBCFrequenyBean.ListBean();
                    }
                    settianshu();
                    // Reposted without delay so a type "1" amount restore is applied again after
                    // this recompute has overwritten the counter.
                    mHandler.sendEmptyMessageDelayed(0,0);
                }
            }, 1, 99999);
        }
    }

    @Override
    protected void initListener() {
        yaopinmg_shuoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCYaoPinShuoMingPop qbcYaoPinShuoMingPop = new QBCYaoPinShuoMingPop(QBCKaichufang_yaopinxiangqingActivity.this);
                // The instructions popup loads its data by the drug's physic code.
                qbcYaoPinShuoMingPop.getdata(mQBCPhysicInfoABean.getMyaopindata().getPhysicCode());
                qbcYaoPinShuoMingPop.showPopupWindow();
            }
        });
        qbcAddEditTextView_ts.getmEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                qbcAddEditTextView_ts.getCount();
                // Any change to the days text recomputes the amount. settianshu reads the days
                // back through the counter's getCount.
                settianshu();

            }
        });


        //过滤器
        InputFilter.LengthFilter cijilianfilter = new InputFilter.LengthFilter(10);
        // Typed dose text passes DecimalDigitsInputFilter(3) and then a cap of 10 characters.
        cijilianget.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3), cijilianfilter});

        cijilianget.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone "." triggers no recompute. Text such as ".5" is parsed as 0.5 here, and
                // settianshu then rewrites it to "0.5", which runs this watcher again.
                if (!TextUtils.isEmpty(cijilianget.getText().toString()) && !cijilianget.getText().toString().equals(".")) {
                    // A dose of zero, such as "0" or "0.00", is cleared. That sends the watcher
                    // round again with empty text, and on that pass the amount is recalculated.
                    if (Double.parseDouble(cijilianget.getText().toString()) == 0) {
                        cijilianget.setText("");
                    } else {
                        // Values over 999999.999 keep only the first 6 integer digits. For
                        // example, "1234567.5" becomes "123456.5" and "1234567" becomes "123456".
                        // The setText runs this watcher again on the shortened text.
                        if (Double.parseDouble(cijilianget.getText().toString()) > 999999.999) {
                            if (cijilianget.getText().toString().contains(".")) {
                                String[] split = cijilianget.getText().toString().split("\\.", -1);
                                cijilianget.setText(split[0].toString().substring(0, 6) + "." + split[1]);
                            }
                            else {
                                cijilianget.setText(cijilianget.getText().toString().substring(0, 6));
                            }

                        }
                        settianshu();
                    }
                } else if (TextUtils.isEmpty(cijilianget.getText().toString())) {
                    settianshu();
                }
            }
        });

        tianjiaqueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is read from the amount counter's text, so an amount typed by hand or
                // restored from "heshu" is what gets validated and sent.
                mQBCPhysicInfoABean.setPhysicCounts(qbcAddEditTextView_yl.getmEditText().getText().toString().trim());

                if (mQBCPhysicInfoABean != null) {
                    // Checks run in this order and the first failure shows its message and stops:
                    // dose, dose unit, frequency code, usage code, days, amount. Blank and "0"
                    // both fail where the code compares with "0".
                    if (StringUtils.isBlank(mQBCPhysicInfoABean.getPhysicCijiliang()) || mQBCPhysicInfoABean.getPhysicCijiliang().equals("0")) {
                        ToastCenterUtils.toastCentershow("次剂量不能为空");
                        return;
                    } else if (StringUtils.isBlank(mQBCPhysicInfoABean.getPhysicCijiliangdanwei())) {
                        ToastCenterUtils.toastCentershow("次剂量单位不能为空");
                        return;
                    } else if (mQBCPhysicInfoABean.getPhysicFrequeny() == null || StringUtils.isBlank(mQBCPhysicInfoABean.getPhysicFrequeny().getFreqDescribeCode())) {
                        ToastCenterUtils.toastCentershow("频次不能为空");
                        return;
                    } else if (mQBCPhysicInfoABean.getPhysicUsage() == null || StringUtils.isBlank(mQBCPhysicInfoABean.getPhysicUsage().getUsageCode())) {
                        ToastCenterUtils.toastCentershow("用法不能为空");
                        return;
                    } else if (StringUtils.isBlank(mQBCPhysicInfoABean.getPhysicDays()) || mQBCPhysicInfoABean.getPhysicDays().equals("0")) {
                        ToastCenterUtils.toastCentershow("天数不能为0");
                        return;
                    } else if (StringUtils.isBlank(mQBCPhysicInfoABean.getPhysicCounts()) || mQBCPhysicInfoABean.getPhysicCounts().equals("0")) {
                        ToastCenterUtils.toastCentershow("开药量不能为0");
                        return;
                    }
                }

                // When the stock-check flag is on, the event is posted only after the inventory
                // call succeeds; otherwise it is posted at once.
                if(QBCAppConfig.useKucunjiekou()){
                    kucun_shenger_one(mQBCPhysicInfoABean);
                }
                else{
                    // The bean travels as JSON together with type, so the receiver can tell the
                    // two launch modes apart.
                    EventBus.getDefault().post(new QBCEvent.UpdateYaopinChufang("" + GsonUtils.getGson().toJson(mQBCPhysicInfoABean), type));
                }
            }
        });

        yps_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each selector hides the keyboard before showing its popup or picker.
                hideKeyboard();
                qbcBootom_yaopinshuming.showPopupWindow();
            }
        });

        cijiliangdanweily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();

                optionsPickerView.show();
            }
        });


        pincily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                qbcBootom_pinCi.showPopupWindow();
            }
        });
        yongfaly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                qbcBootom_Yongfa.showPopupWindow();
            }
        });

    }

    QBCBootom_yaopinshuming qbcBootom_yaopinshuming;

    OptionsPickerView optionsPickerView;
    /**
     * Filled in initData only when myaopindata is non-null. The unit picker and settianshu both
     * index it.
     */
    List<String> mlist;
    /**
     * Rebuilds the bean from the current form and derives the pack count. It runs after every
     * change to the dose, unit, frequency, usage or days.
     */
    public void settianshu() {
        // A fresh bean on every call, so every field is set again below from the cur* values and
        // the views.
        mQBCPhysicInfoABean = new QBCYaopinxiangqingBean();

        if (!StringUtils.isBlank(cijilianget.getText().toString())) {
            curcijiliang = cijilianget.getText().toString();
            //以“.”开头时补全为“0.”
            if(curcijiliang.startsWith(".")){
                curcijiliang=curcijiliang.replace(".","0.");
                cijilianget.setText(curcijiliang);
                return;
            }
        } else {
            curcijiliang = "0";
        }

        mQBCPhysicInfoABean.setPhysicCijiliang(curcijiliang);
        yongyaopinlvtv.setText(curcijiliangdanwei);
        mQBCPhysicInfoABean.setPhysicCijiliangdanwei(curcijiliangdanwei);
        // Doses per day are freqCount divided by freqInterval: 3 and 1 give 3.0, 1 and 2 give 0.5.
        // When either fails to parse, 1.0 is kept.
        double curpinci = 1.0;
        if (curmpinci != null) {
            try {
                curpinci = Double.parseDouble(curmpinci.getFreqCount()) / Double.parseDouble(curmpinci.getFreqInterval());
            } catch (Exception e) {
            }
            mQBCPhysicInfoABean.setPhysicFrequeny(curmpinci);
            pinci.setText(curmpinci.getFreqMemo());
        }
        // The usage name is shown only when it is non-blank, but the usage is set on the bean
        // either way.
        if (curmyongfa != null && !StringUtils.isBlank(curmyongfa.getUsageName())) {
            mQBCPhysicInfoABean.setPhysicUsage(curmyongfa);
            yongfa.setText(curmyongfa.getUsageName());
        }
        mQBCPhysicInfoABean.setPhysicUsage(curmyongfa);

        curday = "" + qbcAddEditTextView_ts.getCount();
        mQBCPhysicInfoABean.setPhysicDays(curday);



        // A pack spec or minimum dose that fails to parse, or is zero, is treated as 1.0, so the
        // divisions below never divide by zero.
        double packSpec = 1.0;
        try {
            packSpec = Double.parseDouble(myaopindata.getPackSpec());
        } catch (Exception e) {
        }
        if(packSpec==0){
            packSpec=1.0;
        }

        double minDose = 1.0;
        try {
            minDose = Double.parseDouble(myaopindata.getMinDose());
        } catch (Exception e) {
        }
        if(minDose==0){
            minDose=1.0;
        }

        // Read as dose × doses per day × days ÷ pack spec, further ÷ minimum dose for index 0,
        // then rounded up. With dose 2, 3 per day, 7 days, pack spec 10 and minimum dose 0.5:
        // index 0 gives 42 ÷ 10 ÷ 0.5 = 8.4, so 9; index 1 gives 4.2, so 5.
        if (cijiliangdanweinum == 0) {
            //次剂量单位选择最小  全部按照最小算
            curKaiyaoliang = "" + (int)Math.ceil(QBCDecimalUtil.div(QBCDecimalUtil.div(QBCDecimalUtil.mul(QBCDecimalUtil.mul(Double.parseDouble(curcijiliang), curpinci),  Double.parseDouble(curday)),  packSpec),  minDose));
        } else {
            //次剂量单位选择总量 则按总量换算
            curKaiyaoliang = "" + (int)Math.ceil(QBCDecimalUtil.div((QBCDecimalUtil.mul(QBCDecimalUtil.mul(Double.parseDouble(curcijiliang),  curpinci),  Double.parseDouble(curday))),   packSpec));
        }

        // The computed pack count is passed to the amount counter as both its minimum and its
        // current value.
        qbcAddEditTextView_yl.setMincount(Integer.parseInt(curKaiyaoliang));
        qbcAddEditTextView_yl.setCount(Integer.parseInt(curKaiyaoliang));
        mQBCPhysicInfoABean.setPhysicCounts(curKaiyaoliang);

        // The drug data is put back onto the new bean, since the confirm path and the stock check
        // read it from there.
        mQBCPhysicInfoABean.setMyaopindata(myaopindata);

        // setText in the dose watcher moves the caret, so it is put back at the end of the text.
        if(!TextUtils.isEmpty(cijilianget.getText().toString())) {
            cijilianget.setSelection(cijilianget.getText().toString().length());
        }

    }


    /**
     * Opens the form for a new drug unless the same physic code is already in the last
     * prescription group.
     */
    public static void toActivitywithData(Context mContext, QBCYaopinxiangqingBean mQBCPhysicInfoABean) {
        boolean ischongfu=false;
        if(QBCAppConfig.chufangRpList!=null&&QBCAppConfig.chufangRpList.size()>0){
            QBCYaopinchufangRpBean qbcYaopinchufangRpBean=QBCAppConfig.chufangRpList.get(QBCAppConfig.chufangRpList.size()-1);
            //最后一条处方未满5种药品时检查药品是否重复
            if(qbcYaopinchufangRpBean!=null&&qbcYaopinchufangRpBean.yaopinList!=null&&qbcYaopinchufangRpBean.yaopinList.size()!=5) {
                for (int i = 0; i < qbcYaopinchufangRpBean.yaopinList.size(); i++) {
                    QBCYaopinxiangqingBean qbcYaopinxiangqingBean = qbcYaopinchufangRpBean.yaopinList.get(i);
                    if (qbcYaopinxiangqingBean.getMyaopindata().getPhysicCode().equals(mQBCPhysicInfoABean.getMyaopindata().getPhysicCode())) {
                        ischongfu=true;
                    }
                }
            }
        }
        if(ischongfu){
            ToastCenterUtils.toastCentershow("药品已重复");
        }else{
            // Only "data" is passed, so the opened form runs with type "0" and no "heshu".
            Intent mIntent = new Intent(mContext, QBCKaichufang_yaopinxiangqingActivity.class);
            mIntent.putExtra("data", mQBCPhysicInfoABean);
            mContext.startActivity(mIntent);
        }


    }

    /**
     * Opens the form with a type and an amount, without the duplicate check.
     */
    public static void toActivitywithData(Context mContext, QBCYaopinxiangqingBean mQBCPhysicInfoABean,String type,String heshu) {
        Intent mIntent = new Intent(mContext, QBCKaichufang_yaopinxiangqingActivity.class);
        mIntent.putExtra("data", mQBCPhysicInfoABean);
        mIntent.putExtra("heshu", heshu);
        mIntent.putExtra("type", type);
        mContext.startActivity(mIntent);
    }

    /**
     * Asks the inventory service about this one drug's amount before adding it to the
     * prescription.
     */
    public  void kucun_shenger_one(QBCYaopinxiangqingBean mQBCPhysicInfoABean){
        showProgressDialog();
        QBCphysicinventoryBody mQBCphysicinventoryBody=new QBCphysicinventoryBody();
        // The consult number is sent only when a single-dialogue bean is set; the org code comes
        // from the stored user info.
        if(QBCAppConfig.qbcGetdialogueBean_single!=null){
            mQBCphysicinventoryBody.setConsultNo(QBCAppConfig.qbcGetdialogueBean_single.getConsultNo());
        }
        mQBCphysicinventoryBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(this).getOrgCode());

        ArrayList<QBCphysicinventoryBody.PhysicInventoryReqsBean> mPhysicInventoryReqsBeans=new ArrayList<>();

        QBCYaopinxiangqingBean qbcYaopinxiangqingBean =mQBCPhysicInfoABean;

            // One request entry carries the drug's name, code, pack spec and the amount taken from
            // the bean's count.
            QBCphysicinventoryBody.PhysicInventoryReqsBean mPhysicInventoryReqsBean=new QBCphysicinventoryBody.PhysicInventoryReqsBean();

            mPhysicInventoryReqsBean.setPhysicName(qbcYaopinxiangqingBean.getMyaopindata().getPhysicName());
            mPhysicInventoryReqsBean.setPhysicCode(qbcYaopinxiangqingBean.getMyaopindata().getPhysicCode());
            mPhysicInventoryReqsBean.setDrugAmount(qbcYaopinxiangqingBean.getPhysicCounts());
            mPhysicInventoryReqsBean.setPackSpec(qbcYaopinxiangqingBean.getMyaopindata().getPackSpec());
            mPhysicInventoryReqsBeans.add(mPhysicInventoryReqsBean);
        mQBCphysicinventoryBody.setPhysicInventoryReqs(mPhysicInventoryReqsBeans);
        QBCKaichufang_Presenter qbcKaichufang_presenter=new QBCKaichufang_Presenter(this);
        qbcKaichufang_presenter.physicinventory(mQBCphysicinventoryBody, new SubscriberNetWork<Object>() {

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();

                // On success the same event as the direct path is posted. On error the message is
                // shown and nothing is posted.
                EventBus.getDefault().post(new QBCEvent.UpdateYaopinChufang("" + GsonUtils.getGson().toJson(mQBCPhysicInfoABean), type));


            }

            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);

            }
        });

    }
}
