/*
 * Screen that adds hours to a chat consultation identified by the dialogueId extra. The hour count
 * comes from a number field that accepts only 1 to 24, or from a 3-column grid of presets that
 * fills that field. Pressing the add button closes any open chat screen, then sends the request
 * through the chat presenter. On success a Handler waits 300 ms, then reopens the chat with the
 * same id and finishes this screen. On failure the error is shown and the user stays here.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.zengjiashichang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatPresenter;
import com.ak.zjjk.zjjkqbc.utils.QBCApplicationHelper;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Used with the toActivitywithid helper below, which puts the id under the "dialogueId" key that
 * init reads.
 */
public class QBCChatZengjiashichangActivity extends QBCCommonAppCompatActivity {
    /**
     * Stays "" when the launching intent has no "dialogueId" extra, and that empty id is then used
     * for both the request and the reopened chat.
     */
    String dialogueId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initCreate, because the view lookups in initView depend on
        // it.
        setContentView(R.layout.qbc_activity_chat_zengjiashichang);
        initCreate();
    }

    @Override
    protected void init() {
        if (getIntent().hasExtra("dialogueId")) {
            dialogueId = getIntent().getStringExtra("dialogueId");

        }
    }

    TextView zengjia_tv;
    EditText editText;

    @Override
    protected void initView() {
        zengjia_tv = findViewById(R.id.zengjia_tv);
        editText = findViewById(R.id.shichang_et);
        qbc_RecyclerView = findViewById(R.id.qbc_RecyclerView);
        // The numeric keyboard limits the characters typed, while the filter below enforces the 1
        // to 24 range.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{getNumberRangeFilter(1, 24)});
    }

    /**
     * Builds the text the edit would produce and rejects edits whose result falls outside
     * min..max. For example, with "2" in the field, typing "5" gives "25", which is over 24, so
     * the insert is refused. Typing "0" after "1" gives "10", which is accepted. A "0" typed at
     * the start is always dropped, so "5" can never become "05" that way.
     */
    private InputFilter getNumberRangeFilter(final int min, final int max) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //source:新添加的字符 dstart:插入的位置
                if (dstart == 0 && "0".equals(source.toString())) {
                    //处理第一个数为0的情况
                    source = "";
                } else {
                    //拼接
                    StringBuilder resultText = new StringBuilder();
                    // Text before the edit, plus the new characters, plus text after the replaced
                    // span: inserting "4" at position 1 of "2" gives "24".
                    resultText.append(dest.subSequence(0, dstart)).append(source.subSequence(start, end)).append(dest.subSequence(dend, dest.length()));
                    try {
                        //判断是在范围内
                        int resultInt = Integer.parseInt(resultText.toString());
                        if (resultInt < min || resultInt > max) {
                            // Returning the replaced span keeps the old text, which refuses an
                            // insert, a replacement or a deletion alike. Deleting "1" from "10"
                            // is therefore refused instead of leaving "0".
                            source = dest.subSequence(dstart, dend);
                        }
                    } catch (NumberFormatException e) {
                        // Reached when the result is empty, for example after deleting the only
                        // digit. Returning "" lets that deletion through, which is why the field
                        // can end up empty and the button handler must check for it.
                        source = "";
                    }
                }
                return source;
            }
        };
        return filter;
    }

    QBCZengjiashichangAdapter mQBCZengjiashichangAdapter;
    RecyclerView qbc_RecyclerView;

    @Override
    protected void initData() {
        // Starts with no data; setNewData below supplies the six presets.
        mQBCZengjiashichangAdapter = new QBCZengjiashichangAdapter(null);
        // Three columns, so the six presets fill two rows.
        qbc_RecyclerView.setLayoutManager(new GridLayoutManager(this, 3));//控制RecyclerView的列
        qbc_RecyclerView.setAdapter(mQBCZengjiashichangAdapter);
        List<Integer> mlist = new ArrayList<>();
        mlist.add(1);
        mlist.add(3);
        mlist.add(5);
        mlist.add(8);
        mlist.add(16);
        mlist.add(24);
        // Every preset lies within the filter's 1 to 24 range. A preset outside that range would
        // be cleared by the filter when placed in the field: setting "30" makes the filter return
        // "", leaving the field empty.
        mQBCZengjiashichangAdapter.setNewData(mlist);
        /*下面是RecyclerView的item监听事件*/
        mQBCZengjiashichangAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Looks up the tapped value by its position in the adapter's current data.
                Integer integer = mQBCZengjiashichangAdapter.getData().get(i);
                // setText runs through the range filter too, so the preset only lands in the field
                // if it passes the same rules as typed input.
                editText.setText("" + integer);
            }
        });
    }


    @Override
    protected void initListener() {
        zengjia_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks an empty field, which the filter allows after deletions. Any non-empty
                // text has already passed the 1 to 24 filter.
                if (StringUtils.isEmpty(editText.getText().toString())) {
                    ToastCenterUtils.toastCentershow("请输入增加的时长");
                    return;
                }
                zengjiashichang();
            }
        });
    }

    /**
     * Runs once after a successful request. It shows the chat again with the same id under
     * "INTENT_DIALOGULEID", then closes this screen so back navigation does not return here.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            QBCChatZengjiashichangActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissProgressDialog();
                    Intent intent = new Intent(QBCChatZengjiashichangActivity.this, QBCChatActivity.class);
                    intent.putExtra("INTENT_DIALOGULEID", "" + dialogueId);
                    intent.putExtra("showIMType", "0");
                    startActivity(intent);
                    finish();
                }
            });
            // Returning false only reports the message as unhandled by this callback; the
            // navigation above has already been posted.
            return false;
        }
    });

    /**
     * Order matters: the keyboard and progress dialog come first, then any open chat screen is
     * finished before the request. That chat stays closed even if the request fails.
     */
    public void zengjiashichang() {
        hideKeyboard();
        showProgressDialog();
        QBCChatPresenter mQBCChatPresenter = new QBCChatPresenter(this);
        QBCApplicationHelper.getInstance().finishActivity(QBCChatActivity.class);
        // Sends the field text as shown, already limited to 1 to 24. The error branch only clears
        // the dialog and shows the message.
        mQBCChatPresenter.zengjiashichang(dialogueId, editText.getText().toString(), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);

            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                // Defers the return to the chat by 300 ms through mHandler instead of navigating
                // at once.
                mHandler.sendEmptyMessageDelayed(0, 300);
            }
        });
    }

    /**
     * 启动这个Activity的Intent
     *
     * @param context
     */
    public static void toActivitywithid(@NonNull Context context,
                                        @NonNull Class<?> toActivity,
                                        String dialogueId) {
        // The target class is chosen by the caller. Only activities that read the "dialogueId"
        // key, like this one, receive the id.
        Intent mIntent = new Intent(context, toActivity);
        mIntent.putExtra("dialogueId", dialogueId);
        context.startActivity(mIntent);
    }
}
