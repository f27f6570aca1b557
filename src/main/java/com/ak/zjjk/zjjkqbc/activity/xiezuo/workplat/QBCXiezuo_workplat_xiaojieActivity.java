/*
 * Shows a summary of one collaborative-diagnosis application. init copies the record id and
 * prescription id from the launching intent, and initData then sends two separate presenter
 * requests that depend on them: one for the application content and one for the electronic medical
 * record of the prescription. Each reply is parsed with Gson and written into its own set of text
 * views. The application reply also stores the chat session id used by the chat row. Three rows
 * lead onward: the application detail screen, the chat screen, and the medical-record pager in
 * QBCXzDzBlActivity.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCdzblBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

import org.json.JSONException;

public class QBCXiezuo_workplat_xiaojieActivity extends QBCCommonAppCompatActivity {
    QBCXiezuo_workplat_Presenter qbcXiezuo_workplat_presenter;

    TextView xzxj_name, xzxj_nl, xzxj_xb, xzxj_xzjy, xzxj_sqyy, xzxj_blxx, xzxj_tv0, xzxj_tv1, xzxj_tv2, xzxj_tv3, xzxj_tv4, xzxj_tv5, jws;
    AutoLinearLayout lisiliaotian, dianzichufangly;

    TextView xz_cksq;

    /**
     * Record id for the application request and the detail row; it stays null if the intent has no
     * "Id" extra.
     */
    String ID;
    /**
     * Starts empty, so tapping the chat row before the application reply arrives passes an empty
     * session id; the reply in getData overwrites it.
     */
    String dialogid = "";
    /**
     * Prescription id for the medical-record request; it is read from the intent only together
     * with ID.
     */
    String Cfid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_xiezuo_workplat_xiaojie);
        qbcXiezuo_workplat_presenter = new QBCXiezuo_workplat_Presenter(this);
        eventBusRegister();
        initCreate();
    }

    @Override
    protected void init() {
        // Both extras are read only when "Id" is present, so a launch carrying only "Cfid" leaves
        // both fields null.
        if (getIntent().hasExtra("Id")) {
            ID = getIntent().getStringExtra("Id");
            Cfid = getIntent().getStringExtra("Cfid");

        }


    }

    @Override
    protected void initView() {
        xzxj_tv1 = (TextView) findViewById(R.id.xzxj_tv1);
        xzxj_tv2 = (TextView) findViewById(R.id.xzxj_tv2);
        xzxj_tv3 = (TextView) findViewById(R.id.xzxj_tv3);
        xzxj_tv4 = (TextView) findViewById(R.id.xzxj_tv4);
        xzxj_tv5 = (TextView) findViewById(R.id.xzxj_tv5);

        lisiliaotian = (AutoLinearLayout) findViewById(R.id.lisiliaotian);

        xzxj_name = (TextView) findViewById(R.id.xzxj_name);
        xzxj_nl = (TextView) findViewById(R.id.xzxj_nl);
        xzxj_xb = (TextView) findViewById(R.id.xzxj_xb);
        xzxj_xzjy = (TextView) findViewById(R.id.xzxj_jy);
        xzxj_blxx = (TextView) findViewById(R.id.xzxj_blxx);
        xzxj_sqyy = (TextView) findViewById(R.id.xzxj_sqyy);
        xzxj_tv0 = (TextView) findViewById(R.id.xzxj_tv0);
        jws = (TextView) findViewById(R.id.xzxj_tv_jws);

        dianzichufangly = (AutoLinearLayout) findViewById(R.id.dianzichufangly);

        xz_cksq = (TextView) findViewById(R.id.xz_cksq);
    }

    @Override
    protected void initData() {
        // The two requests do not wait for each other and fill separate views, so their replies
        // can arrive in either order.
        getData();

        getData_2();
    }

    @Override
    protected void initListener() {
        xz_cksq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QBCXiezuoOneDetialActivity.toActivityQBCXiezuoOneDetialActivity(QBCXiezuo_workplat_xiaojieActivity.this, QBCXiezuoOneDetialActivity.class
                        , ID);
            }
        });
        lisiliaotian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dialogid is read at tap time, so it carries whatever session id the latest
                // application reply stored.
                QBCChatActivity.toChatActivityWithDialoguleId(dialogid, QBCXiezuo_workplat_xiaojieActivity.this, QBCChatActivity.class);


            }
        });

        dianzichufangly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pager receives a one-element list, so it shows a single tab titled 处方一.
                ArrayList<String> strings = new ArrayList<>();
                // Takes the id straight from the intent again instead of the Cfid field; both hold
                // the same extra.
                strings.add(getIntent().getStringExtra("Cfid"));
                QBCXzDzBlActivity.toADZBLActivity(QBCXiezuo_workplat_xiaojieActivity.this, QBCXzDzBlActivity.class, strings);
            }
        });
    }


    /**
     * coopDiagnosisRecget 获取申请内容
     */
    private void getData() {
        qbcXiezuo_workplat_presenter.coopDiagnosisRecget(ID, new SubscriberNetWork<Object>() {

            // A failed request leaves the views with their layout text.
            @Override
            public void showErrorInfo(String errorMsg) {

            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                // The reply object is turned back into a string with toString and parsed by Gson
                // into the bean.
                QBCcoopDiagnosisRecgetBean qbCcoopDiagnosisRecgetBean = GsonUtils.getGson().fromJson(o.toString(), QBCcoopDiagnosisRecgetBean.class);
                dialogid = qbCcoopDiagnosisRecgetBean.getSessionId();
                xzxj_name.setText(qbCcoopDiagnosisRecgetBean.getPatientName());
                xzxj_nl.setText(qbCcoopDiagnosisRecgetBean.getPatientAge() + "岁");
                // Gender code "1" maps to 男 and "2" to 女; any other code leaves the view as laid
                // out.
                if (qbCcoopDiagnosisRecgetBean.getPatientGender().equals("1")) {
                    xzxj_xb.setText("男");
                } else if (qbCcoopDiagnosisRecgetBean.getPatientGender().equals("2")) {
                    xzxj_xb.setText("女");
                }

                xzxj_sqyy.setText("申请原因：" + qbCcoopDiagnosisRecgetBean.getReason());
                // The proposal is written only when it is non-empty, so otherwise the layout's
                // default text stays.
                if (!TextUtils.isEmpty(qbCcoopDiagnosisRecgetBean.getDiagnosisProposal())) {
                    xzxj_xzjy.setText(qbCcoopDiagnosisRecgetBean.getDiagnosisProposal());
                }

            }
        });
    }

    private void getData_2() {
        qbcXiezuo_workplat_presenter.getDzbl(Cfid, new SubscriberNetWork<Object>() {

            @Override
            public void showNetResult(Object o) throws JSONException {
                QBCdzblBean qbCdzblBean = GsonUtils.getGson().fromJson(o.toString(), QBCdzblBean.class);

                // Each record field overwrites its view only when non-empty; an empty or null
                // field keeps the layout text, unlike the fragment variant, which writes 未填写.
                if (!TextUtils.isEmpty(qbCdzblBean.getIcdName())) {
                    xzxj_blxx.setText(qbCdzblBean.getIcdName());
                }

                if (!TextUtils.isEmpty(qbCdzblBean.getNowIllRecord())) {
                    xzxj_tv1.setText(qbCdzblBean.getNowIllRecord());
                }

                if (!TextUtils.isEmpty(qbCdzblBean.getPastIllRecord())) {
                    jws.setText(qbCdzblBean.getPastIllRecord());
                }

                if (!TextUtils.isEmpty(qbCdzblBean.getAllergyHistory())) {
                    xzxj_tv2.setText(qbCdzblBean.getAllergyHistory());
                }

                if (!TextUtils.isEmpty(qbCdzblBean.getLifeSignsExam())) {
                    xzxj_tv3.setText(qbCdzblBean.getLifeSignsExam());
                }

                if (!TextUtils.isEmpty(qbCdzblBean.getHealthChecks())) {
                    xzxj_tv4.setText(qbCdzblBean.getHealthChecks());
                }

                if (!TextUtils.isEmpty(qbCdzblBean.getHealthCure())) {
                    xzxj_tv5.setText(qbCdzblBean.getHealthCure());
                }

                if (!TextUtils.isEmpty(qbCdzblBean.getMainDescribe())) {
                    xzxj_tv0.setText(qbCdzblBean.getMainDescribe());
                }
            }

            @Override
            public void showErrorInfo(String errorMsg) {

            }
        });
    }

    /**
     * 申请详细
     *
     * @param id
     * @param Cfid
     * @param context
     * @param cls
     */
    public static void QBCXiezuo_workplat_xiaojieActivitytoActivity(String id,String Cfid, @NonNull Context context, @NonNull Class<?> cls) {
        // The extra keys "Id" and "Cfid" must match the keys read in init; cls is the target, so
        // callers pass this activity's class.
        Intent localIntent = new Intent(context, cls);
        localIntent.putExtra("Id", id);
        localIntent.putExtra("Cfid", Cfid);
        context.startActivity(localIntent);
    }

}
