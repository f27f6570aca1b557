/*
 * Edits one examination or lab-test line for a prescription, carried as JSON in a
 * QBCAddJianchaBean_srm. onCreate parses the "DATA" extra into that bean, or starts an empty one.
 * initView binds the widgets and initData fills them from the bean. Tenant flags in QBCAppConfig
 * decide which rows are visible. initListener wires the remarks counter, the part and specimen
 * pickers, and the confirm button, which writes quantity, remarks and the self-pay flag back into
 * the bean and returns it as JSON under "DATA" with result code 622. The bean, listBean, JCBW,
 * JCBB and ZiFei are shared between initData and the listeners.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCGetBuWeiBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCGetBiaBenBean;
import com.ak.zjjk.zjjkqbc.utils.QBCAddEditTextView;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCDecimalFormat;
import com.ak.zjjk.zjjkqbc.utils.QBCTintUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.github.fenlaza.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Holds the bound rows and divider views plus the working copy of the item being edited; most rows
 * are shown or hidden per item type and tenant rather than removed from the layout.
 */
public class QBCKaiJianYanmActivity_srm extends QBCCommonAppCompatActivity {
    QBCTitleView title_view;
    AutoRelativeLayout zx_zhifei;
    QBCKaichufang_Presenter qbcKaichufang_presenter;
    AutoLinearLayout zxks_all;
    QBCAddEditTextView qbcAddEditTextView_yl;
    TextView jc_name;
    /**
     * Raw JSON from the "DATA" extra, kept only when that extra is present.
     */
    String data;
    /**
     * The catalogue item from the bean's JCJC; it supplies the name, price, sample name and code,
     * and subject class used in validation.
     */
    QBCJianChalistBean_srm.ListBean listBean;
    AutoLinearLayout zx_AutoLinearLayout;
    View V1;
    View V2;
    View V3;
    View V4;
    View V5;
    View V6;
    View V7;
    View V8;
    AutoLinearLayout dan_jyan;
    AutoLinearLayout FanFa;
    AutoLinearLayout BuWei;
    AutoLinearLayout BiaoBen;
    TextView jianca_tv3_biaoben;
    AutoLinearLayout beizhu;
    EditText sr_EditText;
    TextView srzs;
    QBCAddJianchaBean_srm qbcAddJianchaBean;
    /**
     * Selected examination part, either picked from the part pop-up or, for the shengertong
     * tenant, built from listBean's sample fields.
     */
    QBCGetBuWeiBean.ListBean JCBW;
    /**
     * Selected lab specimen, set from the bean or the specimen pop-up; its name is what the
     * confirm check reads back from jianca_tv3_biaoben.
     */
    QBCGetBiaBenBean.ListBean JCBB;
    TextView queding;
    TextView editText;
    TextView textView1;
    TextView textView2;
    TextView textView3;
    TextView textView4;
    TextView textView5;
    TextView textView6;
    TextView jianca_tv7;
    QBCChufang_JC_BB_Pop_srm qbcChufang_jc_bb_pop;
    QBCChufang_JC_BW_Pop_srm qbcChufang_jc_bw_pop;
    ImageView zf_iv;
    /**
     * Self-pay switch state as the string "0" (off) or "1" (on); it is copied into the bean on
     * confirm only for the shirenmin tenant.
     */
    String ZiFei = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbckai_jian_yanm_srm);
        // With no "DATA" extra the bean starts empty, so later reads of its JCJC in initListener
        // have nothing to work with.
        if (getIntent().hasExtra("DATA")) {
            data = getIntent().getStringExtra(("DATA"));
            qbcAddJianchaBean = GsonUtils.getGson().fromJson(data, QBCAddJianchaBean_srm.class);
        } else {
            qbcAddJianchaBean = new QBCAddJianchaBean_srm();
        }
        qbcKaichufang_presenter = new QBCKaichufang_Presenter(this);
        initCreate();

    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .statusBarColor(R.color.white)
                .navigationBarEnable(false)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .keyboardMode(35)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        // When the keyboard hides, the quantity field loses focus, and if its
                        // count reads 1 the text is rewritten to "1"; any exception from this is
                        // swallowed.
                        if (!isPopup) {//此处表示隐藏键盘
                            try {
                                qbcAddEditTextView_yl.clearFocus();
                                if(qbcAddEditTextView_yl.getCount()==1){
                                    qbcAddEditTextView_yl.getmEditText().setText("1");
                                }
                            } catch (Exception e) {
                            }

                        }
                    }
                }).init();
        zx_AutoLinearLayout = (AutoLinearLayout) findViewById(R.id.zx_AutoLinearLayout);
        title_view = (QBCTitleView) findViewById(R.id.title_view);
        qbcAddEditTextView_yl = (QBCAddEditTextView) findViewById(R.id.QBCAddEditTextView_yl);
        // The quantity stepper counts in units of "次", cannot go below 1 and starts at "1";
        // initData later replaces this with any saved quantity.
        qbcAddEditTextView_yl.setcommon_type("次");
        qbcAddEditTextView_yl.setClick();
        qbcAddEditTextView_yl.setMincount(1);
        qbcAddEditTextView_yl.getmEditText().setText("1");
        jc_name = (TextView) findViewById(R.id.jc_name);
        textView1 = (TextView) findViewById(R.id.jianca_tv1);
        textView2 = (TextView) findViewById(R.id.jianca_tv2);
        textView3 = (TextView) findViewById(R.id.jianca_tv3);
        textView5 = (TextView) findViewById(R.id.jianca_tv5);
        textView6 = (TextView) findViewById(R.id.jianca_tv6);
        jianca_tv7 = (TextView) findViewById(R.id.jianca_tv7);
        editText = (TextView) findViewById(R.id.editText);
        queding = (TextView) findViewById(R.id.queding);
        FanFa = (AutoLinearLayout) findViewById(R.id.fanfa);
        BuWei = (AutoLinearLayout) findViewById(R.id.buwei);
        BiaoBen = (AutoLinearLayout) findViewById(R.id.biaben);
        jianca_tv3_biaoben = (TextView) findViewById(R.id.jianca_tv3_biaoben);
        V1 = findViewById(R.id.v_1);
        V2 = findViewById(R.id.v_2);
        V3 = findViewById(R.id.v_3);
        V4 = findViewById(R.id.v_4);
        V5 = findViewById(R.id.v_5);
        V6 = findViewById(R.id.v_6);
        V7 = findViewById(R.id.v_7);
        V8 = findViewById(R.id.v_8);

        dan_jyan = (AutoLinearLayout) findViewById(R.id.dan_jyan);
        zxks_all = (AutoLinearLayout) findViewById(R.id.zxks_all);
        beizhu = (AutoLinearLayout) findViewById(R.id.beizhu);
        sr_EditText = (EditText) findViewById(R.id.sr_EditText);
        srzs = (TextView) findViewById(R.id.srzs);
        zx_zhifei = (AutoRelativeLayout) findViewById(R.id.zx_zhifei);
        zf_iv = (ImageView) findViewById(R.id.zf_iv);
    }

    @Override
    protected void initData() {
        if (qbcAddJianchaBean != null) {
            // The execution-department row and its divider V7 appear only when the bean carries a
            // ZX entry; otherwise both are hidden.
            if (qbcAddJianchaBean.ZX != null) {
                V7.setVisibility(View.VISIBLE);
                jianca_tv7.setText(qbcAddJianchaBean.ZX.getDeptClassName());
            } else {
                V7.setVisibility(View.GONE);
                zx_AutoLinearLayout.setVisibility(View.GONE);
            }
            listBean = qbcAddJianchaBean.getJCJC();
            JCBW = qbcAddJianchaBean.getJCBW();
            JCBB = qbcAddJianchaBean.getJCBB();
            if (listBean != null) {
                textView1.setText(listBean.getItemName());
                // Price is formatted by QBCDecimalFormat and suffixed with "元".
                textView5.setText(QBCDecimalFormat.format(listBean.getPrice()) + "元");

            }
            // The saved part is shown only when TYPE is "1", while the saved specimen is shown
            // whenever a TYPE extra exists, whatever its value.
            if (getIntent().hasExtra("TYPE")) {
                if ("1".equals(getIntent().getStringExtra("TYPE"))) {
                    if (JCBW != null) {
                        textView3.setText(JCBW.getPartName());
                    }
                }
                if (JCBB != null) {
                    jianca_tv3_biaoben.setText(JCBB.getSampleName());
                }
            }
            // A saved quantity such as "3" sets both the text and the stepper count to 3;
            // Integer.parseInt throws on a non-numeric value, and an empty or null quantity falls
            // back to 1.
            if (!TextUtils.isEmpty(qbcAddJianchaBean.getSl())) {
                editText.setText(qbcAddJianchaBean.getSl());
                qbcAddEditTextView_yl.setCount(Integer.parseInt(qbcAddJianchaBean.getSl()));
            } else {
                editText.setText("1");
                qbcAddEditTextView_yl.setCount(1);
            }
            // Type 1 is an examination: the part row is shown and the specimen and method rows are
            // hidden. Any other type is a lab test, which shows the specimen row instead. For the
            // shengertong tenant an examination shows remarks in place of the part, and a lab test
            // also hides dan_jyan.
            if (qbcAddJianchaBean.getType() == 1) {//检查项目
                BiaoBen.setVisibility(View.GONE);
                FanFa.setVisibility(View.GONE);
                BuWei.setVisibility(View.VISIBLE);
                V4.setVisibility(View.GONE);
                V2.setVisibility(View.GONE);
                V3.setVisibility(View.VISIBLE);
                title_view.getTvTitle().setText("检查项目");
                jc_name.setText("检查项目");
                if(QBCAppConfig.is_shengertong_zuhu){
                    beizhu.setVisibility(View.VISIBLE);
                    BuWei.setVisibility(View.GONE);
                    V3.setVisibility(View.GONE);
                }
            } else {
                title_view.getTvTitle().setText("检验项目");
                jc_name.setText("检验项目");
                BiaoBen.setVisibility(View.VISIBLE);
                FanFa.setVisibility(View.GONE);
                BuWei.setVisibility(View.GONE);
                V4.setVisibility(View.VISIBLE);
                V2.setVisibility(View.GONE);
                V3.setVisibility(View.GONE);
                if(QBCAppConfig.is_shengertong_zuhu){
                    dan_jyan.setVisibility(View.GONE);
                }
            }
            // The saved self-pay flag is restored only for the shirenmin tenant and only when it
            // is non-empty. "0" draws the off switch and any other value draws the on switch.
            if (QBCAppConfig.is_shirenmin_zuhu && !TextUtils.isEmpty(qbcAddJianchaBean.getZiFei())) {
                ZiFei = qbcAddJianchaBean.getZiFei();
                if ("0".equals(ZiFei)) {
                    zf_iv.setImageDrawable(QBCTintUtil.tintDrawable(this, R.mipmap.qbc_kg_off, R.color.qbc_text_e5));
                } else {
                    zf_iv.setImageDrawable(QBCTintUtil.tintDrawable(this, R.mipmap.qbc_kg_ok, R.color.qbc_main));
                }
            }
        }
        // Applied even when the bean is null, so the self-pay row's visibility depends only on the
        // tenant flag.
        if (QBCAppConfig.is_shirenmin_zuhu) {
            V8.setVisibility(View.VISIBLE);
            zx_zhifei.setVisibility(View.VISIBLE);
        } else {
            V8.setVisibility(View.GONE);
            zx_zhifei.setVisibility(View.GONE);
        }

        zf_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips between "0" and "1"; any value other than "0", including one restored from
                // the bean, switches to "0".
                if ("0".equals(ZiFei)) {
                    zf_iv.setImageDrawable(QBCTintUtil.tintDrawable(QBCKaiJianYanmActivity_srm.this, R.mipmap.qbc_kg_ok, R.color.qbc_main));
                    ZiFei = "1";
                } else {
                    zf_iv.setImageDrawable(QBCTintUtil.tintDrawable(QBCKaiJianYanmActivity_srm.this, R.mipmap.qbc_kg_off, R.color.qbc_text_e5));
                    ZiFei = "0";
                }
            }
        });

        // The xianghe tenant never shows the part row; initListener also leaves the part text
        // without a click handler for it.
        if (QBCAppConfig.is_xianghe_zuhu) {
            BuWei.setVisibility(View.GONE);

        }
        // For the shengertong tenant, part and specimen are not picked by the user but copied from
        // listBean's sample name and code. This needs listBean to be present, plus JCBW for type 1
        // or JCBB otherwise, or it throws.
        if(QBCAppConfig.is_shengertong_zuhu){
            BiaoBen.setVisibility(View.GONE);
            V4.setVisibility(View.GONE);
            dan_jyan.setVisibility(View.GONE);
            V5.setVisibility(View.GONE);
            if (qbcAddJianchaBean.getType() == 1) {
                textView3.setText(listBean.getSampleName());
                JCBW.setPartName(listBean.getSampleName());
                JCBW.setPartCode(listBean.getSampleCode());
                qbcAddJianchaBean.setJCBW(JCBW);
                // A saved remark is restored only when non-empty, matching confirm, which stores
                // only non-blank remarks.
                if(!TextUtils.isEmpty(qbcAddJianchaBean.getBeiZhu())){
                    sr_EditText.setText(qbcAddJianchaBean.getBeiZhu());
                }
            } else {
                jianca_tv3_biaoben.setText(listBean.getSampleName());
                textView3.setText(listBean.getSampleName());
                JCBB.setSampleName(listBean.getSampleName());
                JCBB.setSampleCode(listBean.getSampleCode());
                qbcAddJianchaBean.setJCBW(JCBW);
            }
        }
    }

    @Override
    protected void initListener() {
        sr_EditText.addTextChangedListener(new TextWatcher() {
            private CharSequence enterWords;
            /** 可输入的字数 */
            private int enteredWords;

            /** 控件中的光标位置 */
            private int selectionStart;

            /** 控件结束位置 */
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The counter shows the current length against the 50-character limit, for example
                // "12/50".
                enterWords = charSequence;
                String str = sr_EditText.getText().toString();
                srzs.setText(str.length() + "/50");
            }
            @Override
            public void afterTextChanged(Editable s) {
                enteredWords = 50 - s.length();
                selectionStart = sr_EditText.getSelectionStart();
                selectionEnd = sr_EditText.getSelectionEnd();
                // Over the limit, one character just before the cursor is deleted. For example,
                // typing a 51st character at the end gives delete(50, 51), bringing the length
                // back to 50. setText then fires this watcher again with the shortened text.
                if (enterWords.length() > 50) {
                    ToastUtils.showToast(QBCKaiJianYanmActivity_srm.this,"达到字数上限");
                    // 删除超过最大字数的字符
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    sr_EditText.setText(s);
                    sr_EditText.setSelection(tempSelection);
                }

            }

        });
        // Assumes the bean carries a JCJC item; an empty bean from onCreate has none.
        textView6.setText(qbcAddJianchaBean.getJCJC().getExDeptName());
        // The pickers exist only outside the shengertong tenant, because there initData fills part
        // and specimen from listBean.
        if (!QBCAppConfig.is_shengertong_zuhu) {
            qbcChufang_jc_bb_pop = new QBCChufang_JC_BB_Pop_srm(QBCKaiJianYanmActivity_srm.this, new QBCChufang_JC_BB_Pop_srm.IonStrData() {
                @Override
                public void getData(String strData) {
                    // Each picker hands back its selection as JSON; it is parsed into a ListBean,
                    // stored on the bean and its name shown, replacing any earlier choice.
                    qbcChufang_jc_bb_pop.dismiss();
                    JCBB = GsonUtils.getGson().fromJson(strData, QBCGetBiaBenBean.ListBean.class);
                    qbcAddJianchaBean.setJCBB(JCBB);
                    jianca_tv3_biaoben.setText(JCBB.getSampleName());
                }
            });

            qbcChufang_jc_bw_pop = new QBCChufang_JC_BW_Pop_srm(QBCKaiJianYanmActivity_srm.this, new QBCChufang_JC_BW_Pop_srm.IonStrData() {
                @Override
                public void getData(String strData) {
                    qbcChufang_jc_bw_pop.dismiss();
                    JCBW = GsonUtils.getGson().fromJson(strData, QBCGetBuWeiBean.ListBean.class);
                    qbcAddJianchaBean.setJCBW(JCBW);
                    textView3.setText(JCBW.getPartName());
                }
            });
            // Only the part picker is withheld from xianghe; the specimen picker is always wired
            // when pickers exist.
            if (!QBCAppConfig.is_xianghe_zuhu) {
                textView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        qbcChufang_jc_bw_pop.showPopupWindow();
                    }
                });
            }

            jianca_tv3_biaoben.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    qbcChufang_jc_bb_pop.showPopupWindow();
                }
            });
        }

        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The examination path needs no part; it only collects remarks and self-pay before
                // the quantity check.
                if (qbcAddJianchaBean.getType() == 1) {
                    if (!QBCAppConfig.is_xianghe_zuhu) {
                    }
                    if(QBCAppConfig.is_shengertong_zuhu){
                        // Blank remarks are not written, so clearing the field keeps whatever
                        // remark the bean already held.
                        if(!TextUtils.isEmpty(sr_EditText.getText().toString().trim())){
                            qbcAddJianchaBean.setBeiZhu(sr_EditText.getText().toString().trim());
                        }
                    }
                    if (QBCAppConfig.is_shirenmin_zuhu) {
                        qbcAddJianchaBean.setZiFei(ZiFei);
                    }
                    // Quantity is saved as the stepper's raw text. An empty field shows "请填写数量"
                    // and stays on the screen; otherwise the bean goes back as JSON under "DATA"
                    // with result code 622.
                    if (!TextUtils.isEmpty(qbcAddEditTextView_yl.getmEditText().getText().toString())){
                        Intent mIntent = new Intent();
                        qbcAddJianchaBean.setSl(qbcAddEditTextView_yl.getmEditText().getText().toString());
                        mIntent.putExtra("DATA", GsonUtils.getGson().toJson(qbcAddJianchaBean));
                        setResult(622, mIntent);
                        finish();
                    }else {
                        ToastCenterUtils.toastCentershow("请填写数量");
                    }


                } else {
                    // A lab test needs a specimen unless listBean's subject class is "I". For
                    // example, an empty specimen with class "I" passes, while with any other class
                    // it shows "请选择标本" and stops.
                    if (TextUtils.isEmpty(jianca_tv3_biaoben.getText().toString())) {
                        if (!"I".equals(listBean.getSubjectClass())) {
                            ToastCenterUtils.toastCentershow("请选择标本");
                            return;
                        }
                    }
                    if (QBCAppConfig.is_shirenmin_zuhu) {
                        qbcAddJianchaBean.setZiFei(ZiFei);
                    }
                    // Same quantity check and result as the examination path, so the caller reads
                    // both kinds of item from the same "DATA" extra.
                    if (!TextUtils.isEmpty(qbcAddEditTextView_yl.getmEditText().getText().toString())){
                        Intent mIntent = new Intent();
                        qbcAddJianchaBean.setSl(qbcAddEditTextView_yl.getmEditText().getText().toString());
                        mIntent.putExtra("DATA", GsonUtils.getGson().toJson(qbcAddJianchaBean));
                        setResult(622, mIntent);
                        finish();
                    }else {
                        ToastCenterUtils.toastCentershow("请填写数量");
                    }

                }
            }
        });
    }


    /**
     * Starts cls with data under "DATA"; the "TYPE" extra read in initData is never set here, so
     * saved part and specimen are not shown when launched this way. It is started for a result
     * under request code 622, so the context must be the calling activity, which gets the edited
     * item back.
     */
    public static void QBCKaiJianYanmActivitytoActivity(String data,@NonNull Context context, @NonNull Class<? > cls) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("DATA", data);
        ((Activity) context).startActivityForResult(intent, 622);
    }

}
