/*
 * Shows who received a shared questionnaire, split into filled and not-filled lists. It loads the
 * record named by the "ID" intent extra through QBCWenJuan_Presenter.WJdetail. The title,
 * recipient count and send time fill the header. The two recipient groups feed two adapters, and
 * tab counts are computed from those adapters. Two clickable headers switch which list is visible.
 * Tapping a patient area opens the patient's info screen by archive id; in the filled list, the
 * detail area opens the "/render-form" H5 page in view mode.
 */
package com.ak.zjjk.zjjkqbc.activity.wenjuan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 问卷记录
 */
public class QBCWJjiluActivity extends QBCCommonAppCompatActivity {
    QBCWenJuan_Presenter qbcWenJuan_presenter;
    RecyclerView recyclerView_ok;
    RecyclerView recyclerView_on;
    QBCWJjlXQADApter qbcwJjlXQADApter_OK;
    QBCWJjlXQADApter QBCWJjlXQADApter_ON;
    TextView textView1;
    TextView textView2;
    TextView textView3;
    AutoRelativeLayout autoRelativeLayout_OK;
    AutoRelativeLayout autoRelativeLayout_ON;
    TextView wjjl_ON;
    TextView wjjl_OK;
    View wjjl_on_V;
    View wjjl_ok_V;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcwjjilu);
        initCreate();
    }

    @Override
    protected void init() {
        // The presenter is created here, so getData must not run before init.
        qbcWenJuan_presenter = new QBCWenJuan_Presenter(this);
    }

    @Override
    protected void initView() {
        textView1 = findViewById(R.id.tv_1);
        textView2 = findViewById(R.id.tv_2);
        textView3 = findViewById(R.id.tv_3);
        recyclerView_ok = findViewById(R.id.rv_ok);
        recyclerView_on = findViewById(R.id.rv_on);
        wjjl_OK = findViewById(R.id.wjjl_OK);
        wjjl_ON = findViewById(R.id.wjjl_ON);
        wjjl_on_V = findViewById(R.id.wjjl_on_V);
        wjjl_ok_V = findViewById(R.id.wjjl_ok_V);
        autoRelativeLayout_OK = findViewById(R.id.rl_OK);
        autoRelativeLayout_ON = findViewById(R.id.rl_ON);
        // The two adapters are built with different first arguments (1 and 0) and stay bound to
        // their own lists.
        qbcwJjlXQADApter_OK = new QBCWJjlXQADApter(1, null);
        QBCWJjlXQADApter_ON = new QBCWJjlXQADApter(0, null);
        // Each adapter gets its own empty view, because one View cannot sit in two parents. The
        // filled list reuses the inherited noDataView, and the not-filled list inflates a fresh
        // copy.
        View noDataView_ = View.inflate(this, R.layout.qbc_common_nodata, null);
        qbcwJjlXQADApter_OK.setEmptyView(noDataView);
        QBCWJjlXQADApter_ON.setEmptyView(noDataView_);


        recyclerView_ok.setLayoutManager(new LinearLayoutManager(QBCWJjiluActivity.this));
        recyclerView_on.setLayoutManager(new LinearLayoutManager(QBCWJjiluActivity.this));
        recyclerView_ok.setAdapter(qbcwJjlXQADApter_OK);
        recyclerView_on.setAdapter(QBCWJjlXQADApter_ON);

    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initListener() {
        // Shows the filled list and its underline and gives its label the first color. The
        // not-filled list and its underline are hidden with GONE, so they take no space.
        autoRelativeLayout_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView_ok.setVisibility(View.VISIBLE);
                wjjl_ok_V.setVisibility(View.VISIBLE);
                wjjl_OK.setTextColor(Color.parseColor("#ff4785ff"));
                recyclerView_on.setVisibility(View.GONE);
                wjjl_on_V.setVisibility(View.GONE);
                wjjl_ON.setTextColor(Color.parseColor("#333333"));
            }
        });


        // Mirror of the filled tab: shows the not-filled list and underline, and hides the filled
        // ones.
        autoRelativeLayout_ON.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView_ok.setVisibility(View.GONE);
                wjjl_ok_V.setVisibility(View.GONE);
                wjjl_OK.setTextColor(Color.parseColor("#333333"));
                recyclerView_on.setVisibility(View.VISIBLE);
                wjjl_on_V.setVisibility(View.VISIBLE);
                wjjl_ON.setTextColor(Color.parseColor("#ff4785ff"));
            }
        });


        QBCWJjlXQADApter_ON.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // In the not-filled list, any of these three child areas opens the patient info
                // screen for that row's archive id.
                if (view.getId() == R.id.AutoLinearLayout_HZ || view.getId() == R.id.wjjkxq_AutoLinearLayout || view.getId() == R.id.onv) {
                    QBCPatientInfoActivity.toActivitywithid(QBCWJjiluActivity.this, QBCWJjiluActivity.this.QBCWJjlXQADApter_ON.getData().get(position).getArchiveId());
                }
            }
        });

        qbcwJjlXQADApter_OK.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // In the filled list, only the patient area opens patient info. The detail area
                // opens the submitted form instead, keyed by the row's rlatId.
                if (view.getId() == R.id.AutoLinearLayout_HZ) {
                    QBCPatientInfoActivity.toActivitywithid(QBCWJjiluActivity.this, QBCWJjiluActivity.this.qbcwJjlXQADApter_OK.getData().get(position).getArchiveId());
                }
                else if (view.getId() == R.id.wjjkxq_AutoLinearLayout) {
                    // editType "0" and pageType "2" are sent together with empty "Data" and
                    // "QBCJKWJBean" values.
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", qbcwJjlXQADApter_OK.getData().get(position).getRlatId());
                    map.put("editType", "0");
                    map.put("pageType", "2");
                    map.put("Data", "");
                    map.put("QBCJKWJBean", "");
                    QBCUrlH5Config.toBrowser(QBCWJjiluActivity.this, "/render-form", map);
                }
            }
        });
    }

    /**
     * Loads only when the "ID" extra exists; otherwise both lists keep their empty views. Failures
     * are ignored, so the screen keeps whatever it showed before.
     */
    private void getData() {
        if (getIntent().hasExtra("ID")) {
            qbcWenJuan_presenter.WJdetail(getIntent().getStringExtra("ID"), new SubscriberNetWork() {
                @Override
                public void showErrorInfo(String message) {

                }

                @Override
                public void showNetResult(Object model) throws JSONException {
                    String datajson = model.toString();
                    QBCWJDatailBody qbcwjDatailBody = GsonUtils.getGson().fromJson(datajson, QBCWJDatailBody.class);
                    textView1.setText(qbcwjDatailBody.getEduTitle());
                    textView2.setText("分享给：" + qbcwjDatailBody.getReceiverCount() + "人");
                    textView3.setText("分享时间：" + qbcwjDatailBody.getSendTime());
                    QBCWJjiluActivity.this.QBCWJjlXQADApter_ON.setNewData(qbcwjDatailBody.getNotWrites());
                    qbcwJjlXQADApter_OK.setNewData(qbcwjDatailBody.getWrites());
                    // Tab counts are read from the adapters after setNewData, so they match the
                    // rows actually shown.
                    wjjl_OK.setText("已填写(" + qbcwJjlXQADApter_OK.getData().size() + ")");
                    wjjl_ON.setText("未填写(" +QBCWJjiluActivity.this. QBCWJjlXQADApter_ON.getData().size() + ")");

                }
            });
        }
    }

    /**
     * Starts zlass with the record id in the "ID" extra that getData reads.
     */
    public static void toActivityQBCWJjiluActivity(String id, @NonNull Context context, @NonNull Class<?> zlass) {
        Intent intent = new Intent(context,zlass);
        intent.putExtra("ID", id);
        context.startActivity(intent);
    }

}
