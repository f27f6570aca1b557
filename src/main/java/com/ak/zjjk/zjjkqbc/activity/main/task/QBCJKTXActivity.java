/*
 * Shows the detail of one reminder. The launcher puts an id into the intent. init reads that id
 * and builds the presenter, initView finds the title and body views, and initData asks the
 * presenter's alertget for that id. On success, the result is turned into JSON text and parsed
 * with Gson into a QBCJKTXBean. Its alertName then goes into the title bar and its alertDetails
 * into the body text.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCFuwufangan_Presenter;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;

import org.json.JSONException;

/**
 * 健康提醒详情
 */
public class QBCJKTXActivity extends QBCCommonAppCompatActivity {

    TextView jktx_tv;
    QBCTitleView mTitleView;
    /**
     * Starts empty, so alertget receives "" rather than null when the intent carries no id.
     */
    String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before any findViewById runs, or jktx_tv and mTitleView come
        // back null and the callback fails when it writes to them.
        setContentView(R.layout.qbc_activity_qbcjktx);
        initCreate();
    }

    QBCFuwufangan_Presenter mQBCFuwufangan_Presenter;

    @Override
    protected void init() {
        mQBCFuwufangan_Presenter = new QBCFuwufangan_Presenter(this);
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");

        }

    }

    @Override
    protected void initView() {

        jktx_tv = findViewById(R.id.jktx_tv);
        mTitleView = findViewById(R.id.title_view);
    }

    @Override
    protected void initData() {
        mQBCFuwufangan_Presenter.alertget(id, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                // The callback receives a plain Object, so its toString must be the reminder's
                // JSON text for Gson to parse it into the bean.
                String json = o.toString();
                final QBCJKTXBean mQBCJKTXBean = GsonUtils.getGson().fromJson(json, QBCJKTXBean.class);
                mTitleView.getTvTitle().setText(QBCBeanUtil.getString(mQBCJKTXBean.getAlertName()));
                jktx_tv.setText(QBCBeanUtil.getString(mQBCJKTXBean.getAlertDetails()));
            }

            @Override
            public void showErrorInfo(String s) {

            }
        });
    }

    @Override
    protected void initListener() {

    }

    public static void toActivityQBCJKTXActivity(@NonNull Context context, String id) {
        Intent mIntent = new Intent(context, QBCJKTXActivity.class);
        // The key must be "id", the same key init checks with hasExtra, or the screen queries with
        // an empty id.
        mIntent.putExtra("id", id);
        context.startActivity(mIntent);
    }
}
