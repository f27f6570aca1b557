/*
 * Test screen that opens whatever address is typed into a text field using the app's
 * QBCUrlH5Config.toBrowser. initView finds the field and the button, prefills a default address
 * and attaches the click handler, and the other lifecycle hooks are left empty. On each tap the
 * current text, trimmed of surrounding whitespace, is passed with an empty parameter map.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myset;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;

import java.util.HashMap;
import java.util.Map;

public class QBCTestWebActivity extends QBCCommonAppCompatActivity {
    EditText mEditText;
    TextView mTextView;

    QBCTitleView title_view;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_qbcmy_set_web);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        mEditText = (EditText) findViewById(R.id.url);
        mTextView = (TextView) findViewById(R.id.xiayibu_tv);
        mEditText.setText("https://www.baidu.com");
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new empty map is built on each tap, so no extra parameters are sent along with
                // the address.
                Map<String, Object> map = new HashMap<>();
                QBCUrlH5Config.toBrowser(QBCTestWebActivity.this, mEditText.getText().toString().trim(), map);
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
