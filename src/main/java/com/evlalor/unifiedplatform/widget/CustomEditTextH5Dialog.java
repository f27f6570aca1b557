/*
 * Shows an input dialog with an optional title, a text field set to content, and confirm and
 * cancel buttons. It uses its own layout and a window 99% of the screen wide. init runs from
 * onCreate: it fills the title and field, wires the cancel button when a label exists, and on
 * confirm passes the trimmed text to the listener and then hides the keyboard. setShowCancel acts
 * directly on views that init assigns, so it needs the dialog to have been created first.
 */
package com.evlalor.unifiedplatform.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.utils.StringUtils;

/**
 * Notes：内含WEB的输入框Dialog
 */
public class CustomEditTextH5Dialog extends Dialog {

    private EditText edit_content;

    protected Context mContext;

    protected ClickListenerInterface clickListenerInterface;

    protected TextView tvCancel;

    private boolean hasNoTitle = true;

    protected View vMiddle;

    protected String title;

    protected String confirmButtonText;

    protected String cacelButtonText;

    protected String content;

    public interface ClickListenerInterface {

        void doConfirm(String editContent);

        void doCancel();
    }

    /**
     * Empty button labels fall back to defaults, so the cancel label always ends up non-empty
     * through this constructor.
     */
    public CustomEditTextH5Dialog(Context context, String title, String content, String confirmButtonText, String cacelButtonText) {
        super(context, R.style.dlg_priority);
        this.mContext = context;
        this.title = title;
        this.content = content;
        this.confirmButtonText = StringUtils.isEmptyWithNullStr(confirmButtonText) ? "确认" : confirmButtonText;
        this.cacelButtonText = StringUtils.isEmptyWithNullStr(cacelButtonText) ? "取消" : cacelButtonText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @SuppressLint("InflateParams")
    public void init() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        //获取dialog布局
        View view = inflater.inflate(R.layout.lay_edittext_customdialog_h5, null);
        //设置dialog布局
        setContentView(view);

        //获取控件实例
        TextView tvTitle = view.findViewById(R.id.title);
        edit_content = view.findViewById(R.id.edit_content);
        TextView tvConfirm = view.findViewById(R.id.confirm);
        tvCancel = view.findViewById(R.id.cancel);
        vMiddle = view.findViewById(R.id.divideline);
        //设置文字
        if (title != null && !StringUtils.isEmptyWithNullStr(title)) {//有标题
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
            hasNoTitle = false;
        } else {
            hasNoTitle = true;
            tvTitle.setVisibility(View.GONE);
            tvTitle.setText("");
        }
        // Set without a check, and the cursor stays at the start. TextView.setText shows null as
        // empty text, so a null content gives an empty field.
        edit_content.setText(content);
        tvConfirm.setText(confirmButtonText);
        if (StringUtils.isEmptyWithNullStr(cacelButtonText)) {
            tvCancel.setVisibility(View.GONE);
            vMiddle.setVisibility(View.GONE);
        } else {
            tvCancel.setText(cacelButtonText);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListenerInterface.doCancel();
                }
            });
        }


        //添加一个确认按钮的事件
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input of only spaces reaches doConfirm as an empty string.
                String editContent = edit_content.getText().toString().trim();
                clickListenerInterface.doConfirm(editContent);
                // Runs after the listener returns; the dialog is not dismissed here.
                hintKbTwo(mContext);
            }
        });
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // The width is 99% of the screen width, truncated: 1080 px gives 1069 px.
        lp.width = (int) (d.widthPixels * 0.99);  //设置宽度
        dialogWindow.setAttributes(lp);
    }

    /**
     * Call this before a button can be tapped; both handlers use the listener directly.
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }


    /**
     * Uses tvCancel and vMiddle from init and keeps no stored value, so calling it before creation
     * has no later effect.
     */
    public void setShowCancel(boolean isShowCancelView) {
        if (isShowCancelView) {
            tvCancel.setVisibility(View.VISIBLE);
            vMiddle.setVisibility(View.VISIBLE);
        } else {
            tvCancel.setVisibility(View.GONE);
            vMiddle.setVisibility(View.GONE);
        }
    }


    /**
     * 隐藏键盘
     */
    private void hintKbTwo(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the focused view's window token; with no focused view nothing is hidden.
        // HIDE_NOT_ALWAYS leaves a keyboard that was shown forcibly.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
