/*
 * Shows a modal text-input dialog with an optional title, an optional HTML description, an edit
 * box and confirm and cancel buttons, and reports the result through ClickListenerInterface. The
 * constructor only stores the texts and the length limit. The views are created in init, which
 * onCreate runs, so setShowCancel, setHint and setEdit_content must only be called after the
 * dialog has been created, for example by show. Confirm hands the trimmed input to the listener
 * and hides the soft keyboard. Neither button dismisses the dialog itself, so the listener decides
 * when to close it.
 */
package com.evlalor.unifiedplatform.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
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
import com.evlalor.unifiedplatform.utils.ToastUtil;

public class EditDialog extends Dialog {
    protected String title;
    protected String title_des;     //描述
    protected String content;
    protected String confirmButtonText;
    private EditText edit_content;
    protected String cancelButtonText;
    protected TextView tvCancel;
    protected Context mContext;
    protected View vMiddle;
    protected ClickListenerInterface clickListenerInterface;
    private boolean hasNoTitle = true;
    /**
     * Maximum number of characters the edit box accepts. Zero or less means no limit, because the
     * length watcher is only installed when this is positive.
     */
    private int textLength = 0;                         //限制的输入长度

    public EditDialog(Context context,String title, String title_des, String confirmText, String cancelText, int textLength) {
        super(context, R.style.translucent_dialog);
        this.mContext = context;
        this.title = title;
        this.title_des = title_des;
        this.textLength = textLength;
        // Empty or null-like texts fall back to default labels, so both buttons always show some
        // text.
        this.confirmButtonText = StringUtils.isEmptyWithNullStr(confirmText) ? "确认" : confirmText;
        this.cancelButtonText = StringUtils.isEmptyWithNullStr(cancelText) ? "取消" : cancelText;
    }

    /**
     * Set through setClicklistener. Both button handlers call it directly, so it must be set
     * before the user can tap a button.
     */
    public interface ClickListenerInterface {

        void doConfirm(String editContent);

        void doCancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @SuppressLint("InflateParams")
    public void init() {
        // Inflated with a null parent because setContentView makes the dialog window the parent.
        // The view fields assigned below stay null until this runs.
        View view = LayoutInflater.from(mContext).inflate(R.layout.lay_service_close_dialog, null);
        setContentView(view);

        TextView tvTitle = (TextView) view.findViewById(R.id.title);
        TextView tvTitle_des = (TextView) view.findViewById(R.id.title_des);
        edit_content = (EditText) view.findViewById(R.id.edit_content);
        TextView tvConfirm = (TextView) view.findViewById(R.id.confirm);
        tvCancel = (TextView) view.findViewById(R.id.cancel);
        vMiddle = view.findViewById(R.id.divideline);

        // The description is parsed as HTML, so markup in title_des is rendered rather than shown
        // literally. The fromHtml overload that takes a mode exists only from API 24, hence the
        // version check.
        if (title_des != null && !StringUtils.isEmptyWithNullStr(title_des)) {
            tvTitle_des.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvTitle_des.setText(Html.fromHtml(title_des, Html.FROM_HTML_MODE_LEGACY));
            } else {
                tvTitle_des.setText(Html.fromHtml(title_des));
            }
        } else {
            tvTitle_des.setVisibility(View.GONE);
            tvTitle_des.setText("");
        }

        // The title is shown as plain text, unlike the description. hasNoTitle records whether the
        // title view ended up hidden.
        if (title != null && !StringUtils.isEmptyWithNullStr(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
            hasNoTitle = false;
        } else {
            hasNoTitle = true;
            tvTitle.setVisibility(View.GONE);
            tvTitle.setText("");
        }

        tvConfirm.setText(confirmButtonText);
        // The constructor replaces an empty cancel text with a default, so constructing alone
        // never reaches the hiding branch. setShowCancel is the way to hide the button and its
        // divider.
        if (StringUtils.isEmptyWithNullStr(cancelButtonText)) {
            tvCancel.setVisibility(View.GONE);
            vMiddle.setVisibility(View.GONE);
        } else {
            tvCancel.setText(cancelButtonText);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListenerInterface.doCancel();
                }
            });
        }

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding whitespace is trimmed, so input made only of spaces reaches
                // doConfirm as an empty string.
                String editContent = edit_content.getText().toString().trim();
                clickListenerInterface.doConfirm(editContent);
                // Runs after doConfirm returns, so the keyboard is hidden once the listener has
                // handled the input.
                hintKbTwo(mContext);
            }
        });

        if (textLength > 0) {
            edit_content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Example with textLength 5: typing or pasting a sixth character gives
                    // s.length() 6. The text is cut to its first five characters and the cursor
                    // put at index 5. The setText call fires this watcher again with length 5,
                    // which does nothing, so the trimming does not repeat.
                    if (s.length() > textLength) {
                        ToastUtil.showMessage("最多只能输入" + textLength + "个字");
                        edit_content.setText(s.toString().substring(0, textLength));
                        edit_content.setSelection(textLength);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        // Sized after setContentView so the window's content is already set. A 1080-pixel-wide
        // screen gives a dialog width of (int)(1080 * 0.9) = 972 pixels, while the height stays as
        // the layout gives it.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        lp.width = (int) (d.widthPixels * 0.9);                             // 宽度为屏幕宽度的90%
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
     * The hint is parsed as HTML too, so markup in it is rendered.
     */
    public void setHint(String hint) {
        edit_content.setHint(Html.fromHtml(hint));
    }

    /**
     * The text passes through processNullStr first. The cursor moves to the end only when the
     * given content is non-empty, so further typing appends to it.
     */
    public void setEdit_content(String content) {
        edit_content.setText(StringUtils.processNullStr(content));
        if (!StringUtils.isEmptyWithNullStr(content)) {
            edit_content.setSelection(edit_content.getText().length());
        }
    }

    /**
     * 隐藏软件盘
     */
    private void hintKbTwo(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Nothing is hidden unless an input method is active and a focused view in this dialog has
        // a window token. HIDE_NOT_ALWAYS does not hide a keyboard that was shown with
        // SHOW_FORCED.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
