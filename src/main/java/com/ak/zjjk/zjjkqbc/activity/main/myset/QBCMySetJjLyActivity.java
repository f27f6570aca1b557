/*
 * Edit screen for one free-text profile field. The "type" extra picks both the title and the
 * field: "个人简介" edits introduce, and any other value edits speciality. The "data" extra gives the
 * starting text, which also becomes the baseline in string. A text watcher keeps the text at 500
 * characters or fewer and updates the "n/500" counter. Saving sends a QBCUpdateBody through
 * QBCMySet_Presenter, then fetches the user again by token and stores both user beans before
 * finishing. Both the title back button and the hardware back key close at once when the text is
 * unchanged, and otherwise ask whether to discard or save.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myset;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLogin_Presenter;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfo_PingtaiBean;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCEditTextUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.github.fenlaza.util.ToastUtils;

import org.json.JSONException;

/**
 * 设置-个人基本信息设置
 */
public class QBCMySetJjLyActivity extends QBCCommonAppCompatActivity {

    /**
     * Used after a successful update to fetch the refreshed user info.
     */
    QBCLogin_Presenter mQBCLogin_Presenter;
    QBCTitleView title_view;
    /**
     * 已输入字数
     */
    TextView mtset_js_tv;
    /**
     * 简介编辑
     */
    EditText editText;
    /**
     * 修改前的值
     */
    String string = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_qbcmy_ste_jj_ly);
        // Both presenters are created before initCreate, so they exist before any listener can
        // trigger a save.
        qbcMySet_presenter = new QBCMySet_Presenter(this);
        mQBCLogin_Presenter = new QBCLogin_Presenter(this);
        title_view = (QBCTitleView) findViewById(R.id.title_view);
        // The caller must supply a "type" extra. Any value other than "个人简介" gets the 擅长领域 title.
        if(getIntent().getStringExtra("type").equals("个人简介")){
            title_view.getTvTitle().setText("个人简介");
        }else{
            title_view.getTvTitle().setText("擅长领域");
        }
        // The right title text is turned into the "保存" (save) button.
        title_view.getRightTv().setVisibility(View.VISIBLE);
        title_view.getRightTv().setText("保存");
        title_view.getRightTv().setTextColor(Color.parseColor("#333333"));
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        // The views are found here and not in onCreate. The null check in mHandler guards against
        // the handler running before this point.
        mtset_js_tv = (TextView) findViewById(R.id.mtset_js_tv);
        editText = (EditText) findViewById(R.id.editText);
    }

    @Override
    protected void initData() {
        // A profile without the text yet starts empty. Text longer than 500 chars is cut
        // to 500, and the cut text becomes the baseline that edits are compared against.
        string = QBCBeanUtil.getString(getIntent().getStringExtra("data"));
        if (string.length() > 500) {
            string = string.substring(0, 500);
        }
        editText.setText(string);
        mtset_js_tv.setText(string.length() + "/500");
    }

    @Override
    protected void initListener() {
        // After 300 ms, mHandler opens the keyboard and moves the cursor to the end of the loaded
        // text.
        mHandler.sendEmptyMessageDelayed(0, 300);
        title_view.getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setData();
            }
        });
        title_view.getBackTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no edits, back closes the screen without a prompt.
                if (string.equals(editText.getText().toString())) {
                    finish();
                } else {
                    // With unsaved edits, a popup offers 放弃 (discard, closes the screen) or 保存
                    // (save, runs setData).
                    final QBCBasePop mQBCBasePop = new QBCBasePop(QBCMySetJjLyActivity.this);
                    mQBCBasePop.neirong.setText("是否保存更新的信息");
                    mQBCBasePop.close.setText("放弃");
                    mQBCBasePop.queding.setText("保存");
                    mQBCBasePop.close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                    mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            setData();
                            mQBCBasePop.dismiss();
                        }
                    });
                    mQBCBasePop.showPopupWindow();
                }
            }
        });
        //监听 简介
        editText.addTextChangedListener(new TextWatcher() {
            // State kept by the watcher between its callbacks. enterWords holds the full text as
            // it was after the latest change.
            private CharSequence enterWords;
            private int enteredWords;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                enterWords = charSequence; // 输入的内容
                String content = editText.getText().toString();
                // The counter follows every change. For example, 12 characters show as "12/500".
                mtset_js_tv.setText(content.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                enteredWords = 500 - editable.length(); // 计算剩余字数
                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();
                // Typing one character at the end of a 500-character text leaves a length of 501
                // with the cursor at 501. delete(500, 501) then removes that character and brings
                // the text back to 500.
                if (enterWords.length() > 500) {
                    ToastUtils.showToast(QBCMySetJjLyActivity.this, "达到字数上限");
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    // setText calls the watcher again, so the check repeats until the text fits.
                    // The cursor goes back to its old end position, kept within the shortened text.
                    editText.setText(editable);
                    editText.setSelection(Math.min(tempSelection, editText.getText().length()));
                }
            }
        });
    }

    /**
     * Used only for the one delayed message from initListener. The message content is ignored.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (editText != null) {
                QBCEditTextUtil.showKeyBord(editText);
                editText.setSelection(editText.getText().toString().length());
            }
            return false;
        }
    });

    /**
     * Created in onCreate and used by getData to send the profile update.
     */
    QBCMySet_Presenter qbcMySet_presenter;

    /**
     * "type" picks the title and which field is saved, and "data" is the starting text. A null
     * "type" would make onCreate and setData fail when they compare it.
     */
    public static void toActivityQBCMySteJjLyActivity(@NonNull Context context, @NonNull Class<?> clazz, String type,
                                                      String data) {
        Intent mIntent = new Intent(context, clazz);
        mIntent.putExtra("type", type);
        mIntent.putExtra("data", data);
        context.startActivity(mIntent);
    }

    /**
     * Shows a toast instead of sending when nothing changed. Otherwise the body carries only the
     * one field named by the type, either introduce or speciality.
     */
    private void setData() {
        if (string.equals(editText.getText().toString())) {
            ToastCenterUtils.toastCentershow("请添加修改内容");
        } else {
            if(getIntent().getStringExtra("type").equals("个人简介")){
                QBCUpdateBody qbcUpdateBody = new QBCUpdateBody();
                qbcUpdateBody.introduce = editText.getText().toString();
                getData(qbcUpdateBody);
            }else{
                title_view.getTvTitle().setText("擅长领域");
                QBCUpdateBody qbcUpdateBody = new QBCUpdateBody();
                qbcUpdateBody.speciality = editText.getText().toString();
                getData(qbcUpdateBody);
            }
        }
    }

    /**
     * Two requests in a chain: the update first, and on success a fresh fetch of the user by
     * token. The progress dialog stays open until the second request succeeds or either request
     * fails.
     */
    private void getData(QBCUpdateBody qbcUpdateBody) {
        showProgressDialog();
        qbcMySet_presenter.update(qbcUpdateBody, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object result) throws JSONException {
                // The token is read before the fetch, so the new user bean can be given it again
                // after conversion.
                final String token = QBCUserInfoBean.getQBCUserInfoBean(QBCMySetJjLyActivity.this).getToken();
                mQBCLogin_Presenter.userget(token, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object result) throws JSONException {
                        dismissProgressDialog();
                        String datajson = result.toString();
                        QBCUserInfo_PingtaiBean mQBCUserInfo_PingtaiBean = GsonUtils.getGson().fromJson(datajson,
                                QBCUserInfo_PingtaiBean.class);
                        QBCUserInfo_PingtaiBean.setQBCUserInfo_PingtaiBean(QBCMySetJjLyActivity.this,
                                mQBCUserInfo_PingtaiBean);
                        // The platform bean is turned into QBCUserInfoBean by a JSON round trip,
                        // which copies fields with matching names. The token captured earlier is
                        // then set back on it, whatever the response contained.
                        QBCUserInfoBean mQBCUserInfoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson
                                (mQBCUserInfo_PingtaiBean), QBCUserInfoBean.class);
                        mQBCUserInfoBean.setToken(token);
                        QBCUserInfoBean.setQBCUserInfoBean(QBCMySetJjLyActivity.this, mQBCUserInfoBean);
                        // The screen closes only after both requests succeed.
                        finish();
                    }

                    @Override
                    public void showErrorInfo(String info) {
                        // If only the fetch fails, the screen stays open, even though the update
                        // request has already succeeded.
                        ToastCenterUtils.toastCentershow(info);
                        dismissProgressDialog();
                    }
                });
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                // If the update fails, the error is shown and the screen stays open with the
                // edited text.
                ToastCenterUtils.toastCentershow(errorInfo);
                dismissProgressDialog();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rules as the title back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (string.equals(editText.getText().toString())) {
                finish();
            } else {
                final QBCBasePop mQBCBasePop = new QBCBasePop(QBCMySetJjLyActivity.this);
                mQBCBasePop.neirong.setText("是否保存更新的信息");
                mQBCBasePop.close.setText("放弃");
                mQBCBasePop.queding.setText("保存");
                mQBCBasePop.close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
                mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setData();
                        mQBCBasePop.dismiss();
                    }
                });
                mQBCBasePop.showPopupWindow();
            }
        }
        // Returns true for every key code, not only back, so every key that reaches this method
        // counts as handled.
        return true;
    }
}
