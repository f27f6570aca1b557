/*
 * Screen for composing a reminder message to send in chat. Tapping txmc closes the keyboard and
 * opens a QBCBootom_jktx popup. The chosen item is stored in listBean, its name becomes the title,
 * its details are copied into the edit text, and the overlay that blocks editing is removed. A
 * TextWatcher keeps the character counter current and trims input to 150 characters. Tapping the
 * confirm area, once an item is chosen and text entered, wraps the name and text in a QBCJKTXBean,
 * posts it as JSON through EventBus and closes the screen.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.remind;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCJKTXBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_jktx;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.blankj.utilcode.util.StringUtils;
import com.github.fenlaza.util.ToastUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;

public class QBCRemindActivity extends QBCCommonAppCompatActivity{

    TextView tx_ok;
    AutoRelativeLayout txmc;
    TextView qbc_tx_Tv1;
    EditText editText;
    TextView zishu;
    AutoRelativeLayout tx_ok_AutoRelativeLayout;
    View sr_EditText_off;
    /**
     * Item picked in the popup; it stays null until then, and the confirm click checks it before
     * anything is sent.
     */
    QBCGetJkTxlistBean.ListBean listBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_qbcremind);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        tx_ok = (TextView)findViewById(R.id.tx_ok);
        txmc = (AutoRelativeLayout)findViewById(R.id.txmc);
        qbc_tx_Tv1 = (TextView)findViewById(R.id.qbc_tx_Tv1);
        editText = (EditText)findViewById(R.id.editText);

        zishu = (TextView)findViewById(R.id.zishu);

        tx_ok_AutoRelativeLayout = (AutoRelativeLayout)findViewById(R.id.tx_ok_AutoRelativeLayout);

        sr_EditText_off = findViewById(R.id.sr_EditText_off);
        // The overlay sits over the edit text until an item is chosen; its click listener shows a
        // toast instead of letting the user type.
        sr_EditText_off.setVisibility(View.VISIBLE);

        editText.setCursorVisible(false);
        editText.clearFocus();

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        editText.addTextChangedListener(new TextWatcher() {
            // Text captured in onTextChanged; afterTextChanged reads its length to decide whether
            // to trim.
            private CharSequence enterWords;
            private int enteredWords;
            private int selectionStart;
            private int selectionEnd;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before,
                                      int count) {
                enterWords = s;
                String content = editText.getText().toString();
                // The counter reflects the full text, e.g. 12 characters shows "12/150".
                zishu.setText(content.length() + "/150");
            }

            @Override
            public void afterTextChanged(Editable s) {

                enteredWords = 150 - s.length();

                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();
                if (enterWords.length() > 150) {

                    ToastUtils.showToast(QBCRemindActivity.this,"达到字数上限");

                    // Removes the characters over the limit just before the cursor (or from the
                    // end when the cursor is too near the start), so the length becomes 150.
                    int excess = s.length() - 150;
                    // Example: pasting makes the text 155 long with the cursor at 153, so excess
                    // is 5 and cutEnd is 153; characters 148 to 153 are removed and the cursor
                    // lands at 148. With the cursor at 3, cutEnd is the end of the text and the
                    // last 5 characters are removed.
                    int cutEnd = selectionEnd >= excess ? selectionEnd : s.length();
                    s.delete(cutEnd - excess, cutEnd);
                    int tempSelection = cutEnd - excess;
                    // setText triggers this watcher again, which then finds the length within
                    // the limit.
                    editText.setText(s);
                    // Math.min keeps the cursor within the text after it was replaced.
                    editText.setSelection(Math.min(tempSelection, editText.getText().length()));
                }
            }
        });

        tx_ok_AutoRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both a chosen item and non-empty text are needed; if either is missing, only a
                // centered toast is shown and the screen stays open.
                if(listBean!=null){
                    if(TextUtils.isEmpty(editText.getText().toString())){
                        ToastCenterUtils.toastCentershow("请添加发送内容");
                    }else{

                        String tips = "健康提醒";
                        // The dictionary name, when present, replaces the default label; the chat
                        // text is that label in square brackets, e.g. "[label]".
                        if(!StringUtils.isEmpty(listBean.getEduDictName())){
                            tips = listBean.getEduDictName();
                        }

                        QBCJKTXBean jktxBean = new QBCJKTXBean();
                        jktxBean.setText("["+tips+"]");
                        jktxBean.setAlertName(tips);
                        jktxBean.setAlertDetials(editText.getText().toString());
                        // The bean is serialized with the shared Gson and posted on the default
                        // EventBus together with the "jiankangtixing" type string; finish follows
                        // so the screen closes after posting.
                        EventBus.getDefault().post(new QBCEvent.SendIMMSG(GsonUtils.getGson().toJson(jktxBean),"jiankangtixing"));
                        finish();
                    }
                }else{
                    ToastCenterUtils.toastCentershow("请添加发送标题");
                }

            }
        });
        txmc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //收起键盘
                hideKeyboard();
                editText.clearFocus();

                QBCBootom_jktx qBootom_jktx = new QBCBootom_jktx(QBCRemindActivity.this, new QBCBootom_jktx.IQBCBootom_onTask() {
                    @Override
                    public void setOnIQBCBootom_onTask(QBCGetJkTxlistBean.ListBean Bean) {

                        // Selecting again replaces the earlier item, title and text.
                        listBean = Bean;
                        qbc_tx_Tv1.setTextColor(Color.parseColor("#333333"));
                        qbc_tx_Tv1.setText(listBean.getAlertName());

                        tx_ok_AutoRelativeLayout.setBackgroundResource(R.drawable.qbc_bg_qf_10px);
                        editText.setCursorVisible(true);
                        editText.requestFocus();
                        sr_EditText_off.setVisibility(View.GONE);
                        // Setting the text fires the watcher, so the counter updates and details
                        // longer than 150 characters are trimmed.
                        editText.setText(listBean.getAlertDetails());
                    }
                });

                qBootom_jktx.showPopupWindow();
            }
        });

        sr_EditText_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ToastCenterUtils.toastCentershow("请先选择提醒名称");

            }
        });

    }

    /**
     * Starts the activity class passed as cls, which need not be this one, with an Intent that
     * carries no extras.
     */
    public static void toActivityQBCRemindActivity(@NonNull Context con, @NonNull Class<?> cls) {
        Intent intent = new Intent(con, cls);
        con.startActivity(intent);
    }
}
