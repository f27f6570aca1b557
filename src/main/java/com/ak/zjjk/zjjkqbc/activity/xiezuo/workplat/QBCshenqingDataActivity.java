/*
 * Text-entry screen that returns what the user typed to the caller. Its optional extras are
 * "Data", which sets the title and the hint "请输入…", "cod", the result code as a numeric string,
 * and "DATA", text to prefill. Saving with non-blank text sends the trimmed text back under "DATA"
 * with that result code and finishes the screen. Blank input only shows a toast.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.QBCTianjiabingliFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;

public class QBCshenqingDataActivity extends QBCCommonAppCompatActivity {
    TextView zishu_tv, baocun_tv;
    EditText et_search;
    QBCTitleView title_view;
    /**
     * Result code passed to setResult; it stays 0 when no "cod" extra is given.
     */
    int COD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcshenqing_data);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        zishu_tv = findViewById(R.id.zishu_tv);
        et_search = findViewById(R.id.et_search);
        title_view = findViewById(R.id.title_view);
        baocun_tv = findViewById(R.id.baocun_tv);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is updated only while the length is at most 300; past that it keeps
                // the last shown value.
                if (s.length() <= 300) {
                    zishu_tv.setText(s.length() + "/300");
                }
            }
        });
        baocun_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(et_search.getText().toString().trim())) {
                    // The component named here is never started; the caller's result handling
                    // receives only the "DATA" extra.
                    Intent intent = new Intent(QBCshenqingDataActivity.this, QBCTianjiabingliFragment.class);
                    intent.putExtra("DATA", et_search.getText().toString().trim());
                    setResult(COD, intent);
                    finish();
                } else {
                    ToastCenterUtils.toastCentershow("请输入内容");
                }
            }
        });
        // The extras are read after the watcher is attached, so prefilling with "DATA" also
        // updates the counter to the prefilled length.
        if (getIntent().hasExtra("Data")) {
            String data = getIntent().getStringExtra("Data");
            title_view.getTvTitle().setText(data);
            et_search.setHint("请输入" + data);
        }
        if (getIntent().hasExtra("cod")) {
            String cod = getIntent().getStringExtra("cod");
            // A "cod" value that is not an integer string makes parseInt throw here.
            COD = Integer.parseInt(cod);
        }
        if (getIntent().hasExtra("DATA")) {
            String DATA = getIntent().getStringExtra("DATA");
            et_search.setText(DATA);
        }
    }
}
