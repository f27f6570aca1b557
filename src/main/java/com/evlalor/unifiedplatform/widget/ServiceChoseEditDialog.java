/*
 * Shows a dialog with an optional title, an optional HTML-formatted description, one text field
 * and confirm/cancel buttons, and passes the trimmed field text back through
 * ClickListenerInterface. The constructor only stores the texts. The views are inflated, filled
 * and wired in init(), which onCreate runs, so setShowCancel, setHint and setEdit_content work
 * only once the dialog has been created. Both click handlers call the listener directly, so
 * setClicklistener must be called before the user can tap a button.
 */
package com.evlalor.unifiedplatform.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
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
 * 通用 是否dialog
 */
public class ServiceChoseEditDialog extends Dialog {
    private boolean hasNoTitle = true;
    protected android.content.Context mContext;
    protected String title;//标题
    protected String title_des;//标题描述
    protected String content;//编辑
    protected String confirmButtonText;//确定按钮文字
    protected String cancelButtonText;//取消按钮文字

    protected TextView tvCancel;
    protected View vMiddle;
    private EditText edit_content;

    protected ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doConfirm(String edit_content);

        void doCancel();
    }


    /**
     * An empty label by StringUtils.isEmptyWithNullStr falls back to 确认 or 取消, so both button
     * texts are non-empty after construction. Title and description are stored as given and
     * checked later in init().
     */
    public ServiceChoseEditDialog(android.content.Context context, String title, String title_des, String confirmButtonText, String cancelButtonText) {
        super(context, R.style.translucent_dialog);
        this.mContext = context;
        this.title = title;
        this.title_des = title_des;
        this.confirmButtonText = StringUtils.isEmptyWithNullStr(confirmButtonText) ? "确认" : confirmButtonText;
        this.cancelButtonText = StringUtils.isEmptyWithNullStr(cancelButtonText) ? "取消" : cancelButtonText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @SuppressLint("InflateParams")
    public void init() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.lay_service_close_dialog, null);
        setContentView(view);

        TextView tvTitle = (TextView) view.findViewById(top.zibin.luban.R.id.title);
        TextView tvTitle_des = (TextView) view.findViewById(R.id.title_des);
        edit_content = (EditText) view.findViewById(R.id.edit_content);
        TextView tvConfirm = (TextView) view.findViewById(R.id.confirm);
        tvCancel = (TextView) view.findViewById(com.example.myim.R.id.cancel);
        vMiddle = view.findViewById(R.id.divideline);

        //标题描述
        if (title_des != null && !StringUtils.isEmptyWithNullStr(title_des)) {
            tvTitle_des.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                //处理Html字符串
                tvTitle_des.setText(Html.fromHtml(title_des, Html.FROM_HTML_MODE_LEGACY));
            }else {
                //处理Html字符串
                tvTitle_des.setText(Html.fromHtml(title_des));
            }
        } else {
            tvTitle_des.setVisibility(View.GONE);
            tvTitle_des.setText("");
        }
        //标题
        if (title != null && !StringUtils.isEmptyWithNullStr(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
            hasNoTitle = false;
        } else {
            hasNoTitle = true;
            tvTitle.setVisibility(View.GONE);
            tvTitle.setText("");
        }

        //确定按钮
        tvConfirm.setText(confirmButtonText);

        //取消按钮，当取消按钮数据为空，就隐藏取消按钮
        if (StringUtils.isEmptyWithNullStr(cancelButtonText)) {
            tvCancel.setVisibility(View.GONE);
            vMiddle.setVisibility(View.GONE);
        } else {
            tvCancel.setText(cancelButtonText);
            tvCancel.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(android.view.View v) {
                    clickListenerInterface.doCancel();
                }
            });
        }
        tvConfirm.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View v) {
                // The text is trimmed first, so "  abc " arrives as "abc" and whitespace-only
                // input as "". The dialog is not dismissed here; closing it is left to the
                // listener.
                String dialog_content = edit_content.getText().toString().trim();
                clickListenerInterface.doConfirm(dialog_content);
                // The keyboard is hidden only after the listener has run.
                hintKbTwo(mContext);
            }
        });

        Window dialogWindow = getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        // Only the width is changed; on a 1080 px wide screen it becomes 972 px, and the height
        // keeps the window's current value.
        lp.width = (int) (d.widthPixels * 0.9); // 宽度设置为屏幕的0.9
        dialogWindow.setAttributes(lp);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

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
     * The hint is parsed as HTML with the legacy single-argument overload on every API level.
     */
    public void setHint(String hit_content) {
        edit_content.setHint(Html.fromHtml(hit_content));
    }

    public void setEdit_content(String edit_content_str) {
        edit_content.setText(StringUtils.processNullStr(edit_content_str));
    }

    /**
     * Does nothing unless the input method is active and the dialog has a focused view with a
     * window token. In that case the keyboard is hidden with HIDE_NOT_ALWAYS.
     */
    private void hintKbTwo(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
