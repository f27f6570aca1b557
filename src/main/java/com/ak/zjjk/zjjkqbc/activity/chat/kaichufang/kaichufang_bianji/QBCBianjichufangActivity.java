/*
 * Lets the doctor edit one medical-record section passed in as a QBCTianxiebingliBean, checks the
 * text, and hands the bean back to the caller. init reads the bean and its list position from the
 * intent, and initData fills the editor and installs the save handler. initListener opens
 * QBCMobanActivity so that a stored template can replace the text. Saving returns the bean and its
 * position under result code QBCBianjichufangCode.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_bianji;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCTianxiebingliBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.github.fenlaza.util.StringUtils;

public class QBCBianjichufangActivity extends QBCCommonAppCompatActivity {

    //编辑处方返回
    public static int QBCBianjichufangCode = 201;
    /**
     * List position from the caller, 0 if absent, returned unchanged on save so the caller knows
     * which entry was edited.
     */
    int selpostion=0;
    QBCTitleView title_view;
    TextView zishu_tv, diaoyongmoban_tv,baocun_tv;
    EditText et_search;
    QBCTianxiebingliBean curQBCTianxiebingliBean;
    /**
     * Serves as both the request code for the template picker and the result code that picker
     * sets; onActivityResult requires the two to match.
     */
    public static int QBCMoBNa=422;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_qbcbianjichufang);
        initCreate();
    }

    @Override
    protected void init() {
        if (getIntent().hasExtra("data")) {
            curQBCTianxiebingliBean = (QBCTianxiebingliBean) getIntent().getSerializableExtra("data");
        }
        if (getIntent().hasExtra("postion")) {
            selpostion = getIntent().getIntExtra("postion", 0);
        }

    }

    @Override
    protected void initView() {
        zishu_tv = findViewById(R.id.zishu_tv);
        title_view = findViewById(R.id.title_view);
        et_search = findViewById(R.id.et_search);
        diaoyongmoban_tv = findViewById(R.id.diaoyongmoban_tv);
        baocun_tv = findViewById(R.id.baocun_tv);
    }

    @Override
    protected void initData() {
        // Without a bean from the intent nothing is wired up here: no counter, no title, and no
        // save handler.
        if (curQBCTianxiebingliBean != null) {
            et_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                public void afterTextChanged(Editable s) {
                    if (s.length() <= 300) {
                        zishu_tv.setText(s.length() + "/300");
                    }
                }

            });
            // The watcher is added before setText, so loading the existing content already updates
            // the counter.
            et_search.setHint("请输入"+curQBCTianxiebingliBean.title);
            title_view.getTvTitle().setText(curQBCTianxiebingliBean.title);
            et_search.setText(curQBCTianxiebingliBean.content);
            baocun_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only these five sections must be non-blank; any other title is saved as
                    // typed, even when empty.
                    if (curQBCTianxiebingliBean.title.equals("主诉")||curQBCTianxiebingliBean.title.equals("现病史")||curQBCTianxiebingliBean.title.equals("过敏史")||curQBCTianxiebingliBean.title.equals("处理意见")||curQBCTianxiebingliBean.title.equals("既往史")) {
                        if (StringUtils.isBlank(et_search.getText().toString())) {
                            ToastCenterUtils.toastCentershow(curQBCTianxiebingliBean.title + "不能为空");
                            return;
                        }
                        // For the chief complaint, text made only of letters or only of digits is
                        // rejected first, then anything under 4 characters. For example, "abc"
                        // fails the first check, and a 3-character Chinese phrase fails the second
                        // because each character counts as one.
                        if (curQBCTianxiebingliBean.title.equals("主诉")) {
                            if (ischar(et_search.getText().toString()) || isnum(et_search.getText().toString())) {
                                ToastCenterUtils.toastCentershow(curQBCTianxiebingliBean.title + "不能为纯数字或者纯字母");
                                return;
                            }
                            if (et_search.getText().toString().length() < 4) {
                                ToastCenterUtils.toastCentershow(curQBCTianxiebingliBean.title + "至少4个字");
                                return;
                            }
                        }
                        // The present illness uses the same letter-or-digit rule with a minimum of
                        // 6 characters.
                        if (curQBCTianxiebingliBean.title.equals("现病史")) {
                            if (ischar(et_search.getText().toString()) || isnum(et_search.getText().toString())) {
                                ToastCenterUtils.toastCentershow(curQBCTianxiebingliBean.title + "不能为纯数字或者纯字母");
                                return;
                            }
                            if (et_search.getText().toString().length() < 6) {
                                ToastCenterUtils.toastCentershow(curQBCTianxiebingliBean.title + "至少6个字");
                                return;
                            }
                        }

                    }
                    Intent mIntent = new Intent();
                    // The edited text is written into the received bean, which is sent back whole
                    // so its other fields are kept.
                    curQBCTianxiebingliBean.content = et_search.getText().toString();
                    mIntent.putExtra("data", curQBCTianxiebingliBean);
                    mIntent.putExtra("postion", selpostion);
                    setResult(QBCBianjichufangCode, mIntent);
                    finish();
                }
            });
        }
    }


    /**
     * Matches only when the whole string is ASCII letters; an empty string returns false because
     * the pattern needs at least one character.
     */
    public static boolean ischar(String string) {
        String pattern = "^[a-zA-Z]+$";
        return string.matches(pattern);
    }

    public static boolean isnum(String string) {
        String pattern = "^[0-9]+$";
        return string.matches(pattern);
    }
    @Override
    protected void initListener() {
        diaoyongmoban_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QBCBianjichufangActivity.this, QBCMobanActivity.class);
                // The bean's template type is passed on so the picker lists templates of that
                // type.
                intent.putExtra("templateType", curQBCTianxiebingliBean.getTemplateType()); //用于区分模板类型
                startActivityForResult(intent, QBCMoBNa);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A template arrives only when both codes equal QBCMoBNa, so a back press from the picker
        // leaves the text alone. The chosen text replaces the whole field instead of being
        // appended.
        if (requestCode == QBCMoBNa && resultCode == QBCMoBNa) {
            if (data != null) {
                String stringExtras = data.getStringExtra("data");
                et_search.setText(stringExtras);
            }
        }
    }

}
