/*
 * Shows a dialog with an optional title, a text field pre-filled with content, and confirm and
 * cancel buttons. onCreate calls init, which inflates the layout, fills the views and wires the
 * buttons. Confirm passes the trimmed field text to ClickListenerInterface.doConfirm and then
 * hides the soft keyboard. setShowCancel may be called before or after creation. If it is called
 * before, the choice is kept in showCancelView and init applies it after its own label-based
 * setup.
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

public class CustomEditTextDialog extends Dialog {

    private EditText edit_content;

    protected Context mContext;

    protected ClickListenerInterface clickListenerInterface;

    protected TextView tvCancel;

    private boolean hasNoTitle=true;

    protected View vMiddle;

    /**
     * Boxed so that null means setShowCancel was never called, and init keeps the visibility the
     * cancel label implies.
     */
    private Boolean showCancelView;

    protected String title;

    protected String confirmButtonText;

    protected String cacelButtonText;

    protected String content;

    public interface ClickListenerInterface {

        void doConfirm(String editContent);

        void doCancel();
    }

    /**
     * Uses the dlg_priority style, unlike the other constructor, and leaves content null so the
     * field starts as the layout defines it.
     */
    public CustomEditTextDialog(Context context, String Title, String confirmButtonText, String cacelButtonText) {
        super(context, R.style.dlg_priority);
        this.mContext = context;
        this.title = Title;
        this.confirmButtonText = StringUtils.isEmptyWithNullStr(confirmButtonText)?"确认":confirmButtonText;
        this.cacelButtonText = StringUtils.isEmptyWithNullStr(cacelButtonText)?"取消":cacelButtonText;
    }

    /**
     * Uses translucent_dialog; content is stored as given, without a default.
     */
    public CustomEditTextDialog(Context context, String Title, String content, String confirmButtonText, String cancelButtonText) {
        super(context, R.style.translucent_dialog);
        this.mContext = context;
        this.title = Title;
        this.content = content;
        this.confirmButtonText = StringUtils.isEmptyWithNullStr(confirmButtonText)?"确认":confirmButtonText;
        this.cacelButtonText = StringUtils.isEmptyWithNullStr(cancelButtonText)?"取消":cancelButtonText;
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
        View view = inflater.inflate(R.layout.lay_edittext_customdialog, null);
        //设置dialog布局
        setContentView(view);

        //获取控件实例
        TextView tvTitle = view.findViewById(R.id.title);
        edit_content =  view.findViewById(R.id.edit_content);
        TextView tvConfirm = view.findViewById(R.id.confirm);
        tvCancel = view.findViewById(R.id.cancel);
        vMiddle = view.findViewById(R.id.divideline);
        //设置文字
        if(title!=null&& !StringUtils.isEmptyWithNullStr(title)){//有标题
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
            hasNoTitle = false;
        } else {
            hasNoTitle = true;
            tvTitle.setVisibility(View.GONE);
            tvTitle.setText("");
        }
        if(!StringUtils.isEmptyWithNullStr(content)){
            edit_content.setText(content);
            // Puts the cursor after the last character, for example at index 5 for a
            // five-character text.
            edit_content.setSelection(content.length());//将光标移至文字末尾
        }
        tvConfirm.setText(confirmButtonText);
        if(StringUtils.isEmptyWithNullStr(cacelButtonText)){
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


        // Runs after the label-based setup, so a value passed to setShowCancel before creation
        // takes precedence over it.
        if (showCancelView != null) {
            setShowCancel(showCancelView);
        }
        //添加一个确认按钮的事件
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input of only spaces reaches the listener as an empty string.
                String editContent = edit_content.getText().toString().trim();
                clickListenerInterface.doConfirm(editContent);
                // The keyboard is hidden after the listener returns; the dialog itself is not
                // dismissed here.
                hintKbTwo(mContext);
            }
        });
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // The width is 90% of the screen width, truncated: 720 px gives 648 px.
        lp.width = (int) (d.widthPixels*0.9);  //设置宽度
        dialogWindow.setAttributes(lp);
    }

    /**
     * Must be set before a button is tapped, since both handlers call the listener directly.
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }


    public void setShowCancel(boolean isShowCancelView) {
        showCancelView = isShowCancelView;
        // Before init runs, the views are still null, so only the stored value is kept for init to
        // apply.
        if (tvCancel == null || vMiddle == null) {
            return;
        }
        if(isShowCancelView){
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
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard through the focused view's window token; with no focused view nothing
        // is done. HIDE_NOT_ALWAYS leaves a keyboard that was shown forcibly.
        if(imm.isActive()&& getCurrentFocus()!=null){
            if (getCurrentFocus().getWindowToken()!=null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
