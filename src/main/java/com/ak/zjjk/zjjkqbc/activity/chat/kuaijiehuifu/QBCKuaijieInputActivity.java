/*
 * Edits a single quick reply passed in as a Serializable extra and saves it through
 * QBCKuaijiehuifu_Presenter. The init, initView, initData and initListener hooks are reached
 * through initCreate after the layout is set. initData reads both the bean from init and the views
 * from initView, so those two must run first. Success sets RESULT_OK and finishes; failure keeps
 * the screen open with a toast.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;

import org.json.JSONException;

/**
 * Screen for writing one quick reply. A reply without an id is added with the sort number it
 * brings; one with an id is changed in place. The screen closes with RESULT_OK once saved.
 */
public class QBCKuaijieInputActivity extends QBCCommonAppCompatActivity {

    /**
     * Request code this screen is started with; a caller that matches results must compare against
     * it.
     */
    public static final int REQUEST_KUAIJIEINPUT = 0x52;

    QBCMyKuaijiehuifuBean mQBCMyKuaijiehuifuBean;
    EditText editText;
    TextView baocun_tv;

    /**
     * Starts the screen for a result. The bean travels under the same key that init reads back, so
     * the two keys must stay equal.
     */
    public static void toActivitywithCode(Activity activity, QBCMyKuaijiehuifuBean qbcMyKuaijiehuifuBean) {
        Intent intent = new Intent(activity, QBCKuaijieInputActivity.class);
        intent.putExtra("QBCMyKuaijiehuifuBean", qbcMyKuaijiehuifuBean);
        activity.startActivityForResult(intent, REQUEST_KUAIJIEINPUT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_kuaijie_input);
        initCreate();
    }

    @Override
    protected void init() {
        mQBCMyKuaijiehuifuBean = (QBCMyKuaijiehuifuBean) getIntent().getSerializableExtra("QBCMyKuaijiehuifuBean");
        // Without the extra an empty bean is used. It has no id, so saving adds a new reply and
        // sends a null sort number.
        if (mQBCMyKuaijiehuifuBean == null) {
            mQBCMyKuaijiehuifuBean = new QBCMyKuaijiehuifuBean();
        }
    }

    @Override
    protected void initView() {
        editText = findViewById(R.id.editText);
        baocun_tv = findViewById(R.id.baocun_tv);
    }

    @Override
    protected void initData() {
        // Fills the field only when there is existing text, and places the cursor after its last
        // character.
        if (!TextUtils.isEmpty(mQBCMyKuaijiehuifuBean.getReplyContent())) {
            editText.setText(mQBCMyKuaijiehuifuBean.getReplyContent());
            editText.setSelection(editText.getText().length());
        }
    }

    @Override
    protected void initListener() {
        baocun_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is what gets saved, so leading and trailing spaces are dropped
                // and an all-blank entry is refused with a toast.
                String content = editText.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastCenterUtils.toastCentershow("请输入快捷回复内容");
                    return;
                }
                save(content);
            }
        });
    }

    private void save(String content) {
        // The progress dialog shown here is dismissed in both callbacks. Only success sets the
        // result and closes the screen, so after a failure the typed text stays for another try.
        showProgressDialog();
        SubscriberNetWork<Object> subscriberNetWork = new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void showErrorInfo(String errorinfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorinfo);
            }
        };
        // A new presenter is made for each save, holding this activity as the context for headers
        // and the user id.
        QBCKuaijiehuifu_Presenter mQBCKuaijiehuifu_Presenter = new QBCKuaijiehuifu_Presenter(this);
        // A null or empty id selects add, with the sort number the bean arrived with. Otherwise
        // modify sends the id, the new text and the same sort number, so editing never moves a
        // reply in the list.
        if (TextUtils.isEmpty(mQBCMyKuaijiehuifuBean.getId())) {
            mQBCKuaijiehuifu_Presenter.quickreplyadd(content, mQBCMyKuaijiehuifuBean.getSortNo(), subscriberNetWork);
        } else {
            mQBCKuaijiehuifu_Presenter.quickreplymodify(mQBCMyKuaijiehuifuBean.getId(), content, mQBCMyKuaijiehuifuBean.getSortNo(), subscriberNetWork);
        }
    }
}
