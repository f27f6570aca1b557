/*
 * Edits one check or test item before it is added to a prescription. The item arrives as a JSON
 * QBCAddJianchaBean in the "DATA" extra and is kept in qbcAddJianchaBean, the state every step
 * shares. initData shows the item, department, body part and quantity; the three popups write the
 * user's picks back into the bean; the confirm button stores the quantity and returns the bean as
 * JSON with result code 622. Bean type 1 shows the body-part row, and every other type shows the
 * sample row.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.pop.QBCChufang_JC_BB_Pop;
import com.ak.zjjk.zjjkqbc.pop.QBCChufang_JC_BW_Pop;
import com.ak.zjjk.zjjkqbc.pop.QBCChufang_JC_KS_Pop;
import com.ak.zjjk.zjjkqbc.pop.QBCGetBiaBenBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.zhy.autolayout.AutoLinearLayout;

public class QBCKaiJianYanmActivity extends QBCCommonAppCompatActivity {
    TextView jianca_tv3_biaoben;
    AutoLinearLayout BuWei, FanFa, BiaoBen;
    View V1, V2, V3, V4, V5, V6;
    String data;
    QBCAddJianchaBean qbcAddJianchaBean;
    TextView textView1, textView2, textView3, textView4, textView5, textView6;
    QBCJianChalistBean.ListBean listBean;
    QBCJianCaKsBean.ListBean JCKS;
    QBCGetBuWeiBean.ListBean JCBW;
    QBCGetBiaBenBean.ListBean JCBB;
    EditText editText;
    TextView queding;
    QBCChufang_JC_BB_Pop qbcChufang_jc_bb_pop;
    QBCKaichufang_Presenter qbcKaichufang_presenter;
    QBCChufang_JC_KS_Pop qbcChufang_jc_ks_pop;
    QBCChufang_JC_BW_Pop qbcChufang_jc_bw_pop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbckai_jian_yanm);
        // Without "DATA" a blank bean is edited, so no item name or price is shown.
        if (getIntent().hasExtra("DATA")) {
            data = getIntent().getStringExtra("DATA");
            qbcAddJianchaBean = GsonUtils.getGson().fromJson(data, QBCAddJianchaBean.class);
        } else {
            qbcAddJianchaBean = new QBCAddJianchaBean();
        }
        qbcKaichufang_presenter = new QBCKaichufang_Presenter(this);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        textView1 = (TextView) findViewById(R.id.jianca_tv1);
        textView2 = (TextView) findViewById(R.id.jianca_tv2);
        textView3 = (TextView) findViewById(R.id.jianca_tv3);
        textView4 = (TextView) findViewById(R.id.jianca_tv4);
        textView5 = (TextView) findViewById(R.id.jianca_tv5);
        textView6 = (TextView) findViewById(R.id.jianca_tv6);
        editText = (EditText) findViewById(R.id.editText);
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
    }

    @Override
    protected void initData() {
        if (qbcAddJianchaBean != null) {

            // The picks are copied into fields because the popups replace them and the confirm
            // button checks JCKS. JCKS can therefore come either from the incoming bean or from a
            // later pick.
            listBean = qbcAddJianchaBean.getJCJC();
            JCBW = qbcAddJianchaBean.getJCBW();
            JCKS = qbcAddJianchaBean.getJCKS();
            // Each part is optional; a missing item, department or body part leaves its text view
            // as the layout set it.
            if (listBean != null) {
                textView1.setText(listBean.getClinicName());
                textView4.setText(listBean.getUnit());
                textView5.setText(listBean.getFormatPrice() + "元");
            }
            if (JCKS != null) {
                textView6.setText(JCKS.getSubDeptName());
            }
            if (JCBW != null) {
                textView3.setText(JCBW.getPartName());
            }

            // Quantity defaults to "1" when the bean has none.
            if (!TextUtils.isEmpty(qbcAddJianchaBean.getSl())) {
                editText.setText(qbcAddJianchaBean.getSl());
            } else {
                editText.setText("1");
            }
            // Type 1 shows the body-part row with dividers V2 and V3 and hides the sample row;
            // other types show the sample row with divider V4 instead. The method row is hidden in
            // both cases.
            if (qbcAddJianchaBean.getType() == 1) {
                BiaoBen.setVisibility(View.GONE);
                FanFa.setVisibility(View.GONE);
                BuWei.setVisibility(View.VISIBLE);
                V4.setVisibility(View.GONE);
                V2.setVisibility(View.VISIBLE);
                V3.setVisibility(View.VISIBLE);
            } else {
                BiaoBen.setVisibility(View.VISIBLE);
                FanFa.setVisibility(View.GONE);
                BuWei.setVisibility(View.GONE);
                V4.setVisibility(View.VISIBLE);
                V2.setVisibility(View.GONE);
                V3.setVisibility(View.GONE);
            }


        }
    }

    @Override
    protected void initListener() {

        // Each popup returns its choice as a JSON string. The callback closes the popup, parses
        // the choice into the matching ListBean, stores it in both the field and the bean, and
        // shows its name.
        qbcChufang_jc_bb_pop = new QBCChufang_JC_BB_Pop(this, new QBCChufang_JC_BB_Pop.IonStrData() {
            @Override
            public void getData(String strData) {
                qbcChufang_jc_bb_pop.dismiss();
                JCBB = GsonUtils.getGson().fromJson(strData, QBCGetBiaBenBean.ListBean.class);
                qbcAddJianchaBean.setJCBB(JCBB);
                jianca_tv3_biaoben.setText(JCBB.getSampleName());

            }
        });

        qbcChufang_jc_ks_pop = new QBCChufang_JC_KS_Pop(this, new QBCChufang_JC_KS_Pop.IonStrData() {
            @Override
            public void getData(String strData) {
                qbcChufang_jc_ks_pop.dismiss();
                JCKS = GsonUtils.getGson().fromJson(strData, QBCJianCaKsBean.ListBean.class);
                qbcAddJianchaBean.setJCKS(JCKS);
                textView6.setText(JCKS.getSubDeptName());

            }
        });
        qbcChufang_jc_bw_pop = new QBCChufang_JC_BW_Pop(this, new QBCChufang_JC_BW_Pop.IonStrData() {
            @Override
            public void getData(String strData) {
                qbcChufang_jc_bw_pop.dismiss();
                JCBW = GsonUtils.getGson().fromJson(strData, QBCGetBuWeiBean.ListBean.class);
                qbcAddJianchaBean.setJCBW(JCBW);
                textView3.setText(JCBW.getPartName());

            }
        });
        // Tapping the department, body-part or sample text opens the matching popup, which has to
        // exist already, so these listeners are set after the popups are built.
        textView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qbcChufang_jc_ks_pop.showPopupWindow();
            }
        });
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qbcChufang_jc_bw_pop.showPopupWindow();
            }
        });
        jianca_tv3_biaoben.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qbcChufang_jc_bb_pop.showPopupWindow();
            }
        });


        // Confirming needs a department and a non-empty quantity. A missing department shows 请选择科室
        // and is checked before an empty quantity, which shows 请填写数量. Both type branches apply
        // these same checks.
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result intent is created only after both checks pass.
                Intent mIntent = null;
                if (qbcAddJianchaBean.getType() == 1) {
                    if (JCKS != null) {
                        if (!TextUtils.isEmpty(editText.getText().toString())) {
                            mIntent = new Intent();
                            // The quantity is stored as the raw text typed, for example "2", and
                            // is not parsed as a number.
                            qbcAddJianchaBean.setSl(editText.getText().toString());
                            mIntent.putExtra("DATA", GsonUtils.getGson().toJson(qbcAddJianchaBean));
                            // The result code 622 is the same number the launcher uses as its
                            // request code; the edited bean goes back as JSON under "DATA".
                            setResult(622, mIntent);
                            finish();
                        } else {
                            ToastCenterUtils.toastCentershow("请填写数量");
                        }
                    } else {
                        ToastCenterUtils.toastCentershow("请选择科室");
                    }
                } else {
                    if (JCKS != null) {
                        if (!TextUtils.isEmpty(editText.getText().toString())) {
                            mIntent = new Intent();
                            qbcAddJianchaBean.setSl(editText.getText().toString());
                            mIntent.putExtra("DATA", GsonUtils.getGson().toJson(qbcAddJianchaBean));
                            setResult(622, mIntent);
                            finish();
                        } else {
                            ToastCenterUtils.toastCentershow("请填写数量");
                        }
                    } else {
                        ToastCenterUtils.toastCentershow("请选择科室");
                    }

                }

            }
        });
    }

    /**
     * Starts the editor for a result under request code 622, so the context must be the calling
     * activity, which gets the edited item back.
     */
    public static void QBCKaiJianYanmActivitytoActivity(String data, @NonNull Context context, @NonNull Class<?> cls) {
        // cls is the activity class to start, and data is the item bean already serialised to
        // JSON.
        Intent intent = new Intent(context, cls);
        intent.putExtra("DATA", data);
        ((Activity) context).startActivityForResult(intent, 622);
    }
}
