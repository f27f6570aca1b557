/*
 * Shows a confirm/cancel message dialog whose title, body and button labels are fixed at
 * construction and applied when the dialog is created. onCreate calls init, which inflates the
 * layout, keeps the body view, cancel button and divider in fields, and hides the title or body
 * when they are empty. init shows the body in one of three ways: as HTML, as plain text with every
 * digit coloured blue, or as plain text. Button taps go to a ClickListenerInterface that must be
 * set with setClicklistener first. setContentStr and setShowCancel work on views that only init
 * assigns, so they need the dialog to have been created.
 */
package com.evlalor.unifiedplatform.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomDialog extends Dialog {

    protected TextView tvContent;

    protected TextView tvCancel;

    protected Context mContext;

    protected String confirmButtonText;

    protected String cacelButtonText;

    protected View vMiddle;

    protected ClickListenerInterface clickListenerInterface;

    protected String title;

    protected String content;

    /**
     * When true, init and setContentStr parse content as HTML; this is checked before mHasFuText,
     * so it wins if both are set.
     */
    protected boolean mHasHtmlContent = false;

    /**
     * Written by init from whether a title is shown; setContentStr reads it to decide on the extra
     * top margin for HTML content.
     */
    private boolean hasNoTitle = true;

    /**
     * When true and mHasHtmlContent is false, init colours each ASCII digit of content blue.
     */
    private boolean mHasFuText = false;

    /**
     * When true, init switches the window to an overlay type so the dialog can appear outside an
     * activity.
     */
    private boolean mIsSysDialog = false;

    /**
     * doConfirm is wired to the confirm button always; doCancel is wired only when a cancel label
     * is present.
     */
    public interface ClickListenerInterface {

        void doConfirm();

        void doCancel();
    }

    /**
     * Leaves title, content and cacelButtonText null, so init hides the title and body; an empty
     * confirm label falls back to the default text.
     */
    public CustomDialog(Context context, String confirmButtonText) {
        super(context, R.style.translucent_dialog);
        this.mContext = context;
        this.confirmButtonText = StringUtils.isEmptyWithNullStr(confirmButtonText)?"确认":confirmButtonText;
    }

    /**
     * The only constructor here that stores a cancel label, defaulting it when the given one is
     * empty; a null title is kept and later hides the title view.
     */
    public CustomDialog(Context context,  String title,String content,String confirmButtonText,String cacelButtonText,boolean hasHtmlContent,boolean hasFuText) {
        super(context, R.style.translucent_dialog);
        this.mContext = context;
        this.title = title;
        this.content = StringUtils.isEmptyWithNullStr(content)?"":content;
        this.confirmButtonText = StringUtils.isEmptyWithNullStr(confirmButtonText)?"确认":confirmButtonText;
        this.cacelButtonText = StringUtils.isEmptyWithNullStr(cacelButtonText)?"取消":cacelButtonText;
        this.mHasHtmlContent = hasHtmlContent;
        this.mHasFuText = hasFuText;
    }

    /**
     * Same as the seven-argument form with isSysDialog false; no cancel label is stored.
     */
    public CustomDialog(Context context,  String title,String content,String confirmButtonText,boolean hasHtmlContent,boolean hasFuText) {
        super(context, R.style.translucent_dialog);
        this.mContext = context;
        this.title = title;
        this.content = StringUtils.isEmptyWithNullStr(content)?"":content;
        this.confirmButtonText =  StringUtils.isEmptyWithNullStr(confirmButtonText)?"确认":confirmButtonText;
        this.mHasHtmlContent = hasHtmlContent;
        this.mHasFuText = hasFuText;
    }

    /**
     * isSysDialog makes init give the window an overlay type; no cancel label is stored.
     */
    public CustomDialog(Context context, String title, String content, String confirmButtonText, boolean hasHtmlContent, boolean hasFuText, boolean isSysDialog) {
        super(context, R.style.translucent_dialog);
        this.mContext = context;
        this.title = title;
        this.content = StringUtils.isEmptyWithNullStr(content)?"":content;
        this.confirmButtonText =  StringUtils.isEmptyWithNullStr(confirmButtonText)?"确认":confirmButtonText;
        this.mHasHtmlContent = hasHtmlContent;
        this.mHasFuText = hasFuText;
        this.mIsSysDialog = isSysDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up only in init, so fields such as tvContent stay null until the dialog
        // is first created, for example by show().
        init();
    }

    @SuppressLint("InflateParams")
    public void init() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        //获取dialog布局
        View view = inflater.inflate(R.layout.widget_simple_dialog, null);
        //设置dialog布局
        setContentView(view);

        //获取控件实例
        TextView tvTitle = view.findViewById(R.id.title);
        tvContent = view.findViewById(R.id.content);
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
        if(content!=null && !StringUtils.isEmptyWithNullStr(content)){

            tvContent.setVisibility(View.VISIBLE);
            if(mHasHtmlContent){
                // On API 24+ the mode must be passed explicitly; FROM_HTML_MODE_LEGACY matches
                // what the one-argument form does on older versions.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvContent.setText(Html.fromHtml(content,Html.FROM_HTML_MODE_LEGACY));
                }else{
                    tvContent.setText(Html.fromHtml(content));
                }
                // Adds 0.2 px to each line's spacing with a multiplier of 1, and sets the size to
                // 15 sp.
                tvContent.setLineSpacing(0.2f,1f);
                tvContent.setTextSize(15);
                if(hasNoTitle){
                    // The cast requires the body to sit in a LinearLayout; the pixel margins 15,
                    // 80, 15, 5 push the body down into the space the hidden title leaves.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvContent.getLayoutParams();
                    layoutParams.setMargins(15,80,15,5);
                    tvContent.setLayoutParams(layoutParams);
                }
            }else if(mHasFuText) {
                SpannableStringBuilder spanStringBuilder = new SpannableStringBuilder(content);
                // Matches one ASCII digit at a time, so a number such as 12 gets two adjacent
                // one-character spans rather than one.
                Pattern pattern = Pattern.compile("[0-9]");  //规定正则规则
                Matcher matcher_Distance = pattern.matcher(content);
                List<Integer> posDistanceList = new ArrayList<>();
                // For 共3项12元 the matches start at 1, 3 and 4, giving three blue spans over 3, 1
                // and 2.
                while (matcher_Distance.find()) {
                    posDistanceList.add(matcher_Distance.start());
                }
                // The list is never null; when it has no digits, the plain string is shown instead
                // of the builder.
                if (posDistanceList != null && posDistanceList.size() > 0) {
                    for (int i = 0; i < posDistanceList.size(); i++) {
                        // Each span covers [pos, pos+1), exactly the matched digit.
                        spanStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.blue_4785ff)), posDistanceList.get(i), posDistanceList.get(i)+1 , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    tvContent.setText(spanStringBuilder);
                }else{
                    tvContent.setText(content);
                }
            }else{
                tvContent.setText(content);
            }

        } else {
            tvContent.setVisibility(View.GONE);
            tvContent.setText("");
        }
        tvConfirm.setText(confirmButtonText);
        // When isEmptyWithNullStr reports the label empty, the cancel button and its divider are
        // hidden and get no listener.
        if(StringUtils.isEmptyWithNullStr(cacelButtonText)){
            tvCancel.setVisibility(View.GONE);
            vMiddle.setVisibility(View.GONE);
        } else {
            tvCancel.setText(cacelButtonText);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is not dismissed here; the listener must do that itself.
                    clickListenerInterface.doCancel();
                }
            });
        }


        //添加一个确认按钮的事件
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doConfirm();
            }
        });
        Window dialogWindow = getWindow();
        if(dialogWindow != null) {
            // Overlay windows need the overlay permission. From API 26 apps must use
            // TYPE_APPLICATION_OVERLAY instead of TYPE_SYSTEM_ALERT.
            if (mIsSysDialog) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // android 8.0
                    dialogWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    dialogWindow.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The width is 90% of the screen width, truncated by the cast: 1080 px gives 972 px.
            lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels *0.9);  //设置宽度
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * Call this before either button can be tapped, since both handlers call the listener
     * directly.
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }


    /**
     * Re-renders the body the way init does, with HTML or plain text. tvContent is assigned only
     * in init, so this needs the dialog to have been created. The hasNoTitle value from init
     * decides the HTML top margin.
     */
    public void setContentStr(String contentStr) {
        this.content = contentStr;
        if(content!=null && !StringUtils.isEmptyWithNullStr(content)){
            tvContent.setVisibility(View.VISIBLE);
            if(mHasHtmlContent){
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvContent.setText(Html.fromHtml(content,Html.FROM_HTML_MODE_LEGACY));
                }else{
                    tvContent.setText(Html.fromHtml(content));
                }
                tvContent.setLineSpacing(0.2f,1f);
                tvContent.setTextSize(15);
                if(hasNoTitle){
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvContent.getLayoutParams();
                    layoutParams.setMargins(15,80,15,5);
                    tvContent.setLayoutParams(layoutParams);
                }
            }else{
                tvContent.setText(content);
            }
        } else {
            tvContent.setVisibility(View.GONE);
            tvContent.setText("");
        }
    }


    /**
     * Overrides the visibility init chose from the label; like setContentStr, it needs init to
     * have run.
     */
    public void setShowCancel(boolean isShowCancelView) {
        if(isShowCancelView){
            tvCancel.setVisibility(View.VISIBLE);
            vMiddle.setVisibility(View.VISIBLE);
        } else {
            tvCancel.setVisibility(View.GONE);
            vMiddle.setVisibility(View.GONE);
        }
    }
}
