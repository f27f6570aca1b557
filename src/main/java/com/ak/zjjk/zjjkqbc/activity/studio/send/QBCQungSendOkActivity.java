/*
 * Shows a confirmation page with two exits: the history link opens QBCSendHistoryActivity and
 * closes this page, and the back link only closes it. Setup runs through the base class's
 * initCreate, and initListener needs the views that initView looked up.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;

/**
 * Shown after a group send went out: the doctor can look at the send history or go back.
 */
public class QBCQungSendOkActivity extends QBCCommonAppCompatActivity {

    TextView lishi_tv;
    TextView fanhui_tv;

    /**
     * Starts whatever class is passed, which need not be this one, and adds no extras.
     */
    public static void toActivityQBCQungSendOkActivity(@NonNull Context context, @NonNull Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_qungsend_ok);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        lishi_tv = findViewById(R.id.lishi_tv);
        fanhui_tv = findViewById(R.id.fanhui_tv);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        lishi_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCSendHistoryActivity.toActivityQBCSendHistoryActivity(QBCQungSendOkActivity.this, QBCSendHistoryActivity.class);
                // Finishing after starting the history page keeps this page off the back stack, so
                // going back from history skips it.
                finish();
            }
        });
        fanhui_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
