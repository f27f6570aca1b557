/*
 * Lets the doctor type a new template and saves it through QBCKaichufang_Presenter.addmoban under
 * the templateType received in the intent. initData sets up the 300-character counter, the title
 * and the save button. A successful save closes the screen, and a failure leaves it open with the
 * error shown.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_bianji;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;

import org.json.JSONException;

/**
 * 添加模板
 */
public class QBCTianjiamobanActivity extends QBCCommonAppCompatActivity {
    QBCKaichufang_Presenter qbcKaichufang_presenter;
    QBCTitleView title_view;
    TextView zishu_tv,baocun_tv;
    EditText et_search;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_tianjiamoban);
        qbcKaichufang_presenter = new QBCKaichufang_Presenter(this);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        zishu_tv = findViewById(R.id.zishu_tv);
        title_view = findViewById(R.id.title_view);
        et_search = findViewById(R.id.et_search);
        baocun_tv = findViewById(R.id.baocun_tv);
    }

    @Override
    protected void initData() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                // As in the record editor, the count updates only while the text has 300
                // characters or fewer.
                if (s.length() <= 300) {
                    zishu_tv.setText(s.length() + "/300");
                }
            }

        });
        et_search.setHint("请输入模板内容");
        title_view.getTvTitle().setText("添加模板");
        baocun_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Whitespace-only input counts as empty, and the trimmed text is what
                    // setMoBanData sends.
                    if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                        ToastCenterUtils.toastCentershow("请输入模板内容");
                        return;
                    } else {
                        setMoBanData();
                    }
            }
        });
    }

    @Override
    protected void initListener() {

    }
    /**保存模板*/
    private void setMoBanData(){
        // The progress dialog is dismissed in both callbacks, so each path has to keep that call.
        showProgressDialog();
        // The templateType extra is forwarded unchanged, and it is null if the caller didn't
        // supply it.
        qbcKaichufang_presenter.addmoban(getIntent().getStringExtra("templateType"), "","","",et_search.getText().toString().trim(),"", new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                // The screen stays open on error so the typed text can be saved again.
                ToastCenterUtils.toastCentershow(s.toString());
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // When this screen was opened from QBCMobanActivity, closing returns there, and
                // its onResume reloads the list with the new template.
                finish();
            }
        });
    }
}
