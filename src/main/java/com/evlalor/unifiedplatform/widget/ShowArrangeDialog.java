/*
 * Shows a dialog that lists schedule template rows, offers eight dates starting today in a
 * three-column grid, and reports the chosen date key through ClickListenerInterface.doConfirm. The
 * constructor stores the list and texts. init(), run from onCreate, builds both adapters, renders
 * the message as HTML, as digit-highlighted text or as plain text, and sizes the window. The date
 * adapter's list holds the selection state: the item click handler keeps exactly one entry marked,
 * and the confirm handler reads it back. setContentStr and setShowCancel use views that init()
 * assigns, so they need the dialog to have been created.
 */
package com.evlalor.unifiedplatform.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlalor.unifiedplatform.adapter.ShowArrangeAdapter;
import com.evlalor.unifiedplatform.adapter.ShowArrangeDateAdapter;
import com.evlalor.unifiedplatform.model.arrange.ArrangeDateModel;
import com.evlalor.unifiedplatform.model.setting.ServeManageBean;
import com.evlalor.unifiedplatform.utils.DateUtils;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 排班日期选择dialog
 */
public class ShowArrangeDialog extends Dialog {
    private List<ServeManageBean.InquiryListBean.TemplateWeekListBean> templateWeekList;
    private ShowArrangeAdapter mAdapter;
    private ShowArrangeDateAdapter arrangeDateAdapter;
    /**
     * When true, the message is parsed as HTML and gets smaller text, line spacing and margins.
     */
    protected boolean mHasHtmlContent = false;   //为true时按html格式显示内容
    protected String content;//消息提示dialog
    protected String confirmButtonText;//确定按钮文字
    protected String cacelButtonText;//取消按钮文字
    protected Context mContext;
    protected TextView tvContent, tvCancel;
    protected View vMiddle;
    private boolean hasNoTitle = true;
    /**
     * When true and HTML is off, every digit in the message is coloured blue.
     */
    private boolean mHasFuText = false;

    protected ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doConfirm(String date);

        void doCancel();

    }

    /**
     * The content and cancel label default to "" and the confirm label to 确认. An empty cancel
     * label therefore hides the cancel button unless setShowCancel(true) is called later.
     */
    public ShowArrangeDialog(Context context,
                             List<ServeManageBean.InquiryListBean.TemplateWeekListBean> templateWeekList,
                             String content,
                             String confirmButtonText,
                             String cacelButtonText,
                             boolean hasHtmlContent,
                             boolean hasFuText) {
        super(context, R.style.translucent_dialog);
        this.mContext = context;
        this.templateWeekList = templateWeekList;
        this.content = StringUtils.isEmptyWithNullStr(content) ? "" : content;
        this.confirmButtonText = StringUtils.isEmptyWithNullStr(confirmButtonText) ? "确认" : confirmButtonText;
        this.cacelButtonText = StringUtils.isEmptyWithNullStr(cacelButtonText) ? "" : cacelButtonText;
        this.mHasHtmlContent = hasHtmlContent;
        this.mHasFuText = hasFuText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @SuppressLint("InflateParams")
    public void init() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.show_arrange_dialog, null);
        setContentView(view);
        tvContent = (TextView) view.findViewById(com.example.myim.R.id.content);
        TextView tvConfirm = (TextView) view.findViewById(R.id.confirm);
        tvCancel = (TextView) view.findViewById(com.example.myim.R.id.cancel);
        vMiddle = view.findViewById(R.id.divideline);

        //排班模板数据
        RecyclerView rv_source = (RecyclerView) view.findViewById(R.id.rv_source);
        rv_source.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is created empty, and the template list is supplied through setNewData right
        // after.
        mAdapter = new ShowArrangeAdapter(null);
        rv_source.setAdapter(mAdapter);

        mAdapter.setNewData(templateWeekList);
        mAdapter.notifyDataSetChanged();


        //今天起8天的日期，默认选中最后一天
        List<ArrangeDateModel> arrangeDate = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            ArrangeDateModel dateModel = new ArrangeDateModel();
            String date = DateUtils.getAddDateyyyyMMDD(i);
            String date_CHN = DateUtils.getAddDateMMDD_CHN(i);
            if (i == 0) {
                dateModel.setDateKey(date);
                dateModel.setDateValue("今天");
                arrangeDate.add(dateModel);
            } else if (i == 7) {
                dateModel.setDateKey(date);
                dateModel.setDateValue(date_CHN);
                dateModel.setSelected(true);
                arrangeDate.add(dateModel);
            } else {
                dateModel.setDateKey(date);
                dateModel.setDateValue(date_CHN);
                arrangeDate.add(dateModel);
            }
        }

        RecyclerView rv_date = (RecyclerView) findViewById(R.id.rv_date);
        // With three columns, the eight dates fill two full rows and two cells of a third row.
        rv_date.setLayoutManager(new GridLayoutManager(mContext, 3));
        arrangeDateAdapter = new ShowArrangeDateAdapter(null);
        rv_date.setAdapter(arrangeDateAdapter);
        arrangeDateAdapter.setNewData(arrangeDate);
        arrangeDateAdapter.notifyDataSetChanged();

        if (content != null && !StringUtils.isEmptyWithNullStr(content)) {
            tvContent.setVisibility(View.VISIBLE);
            if (this.mHasHtmlContent) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    //处理Html字符串
                    tvContent.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY));
                }else {
                    //处理Html字符串
                    tvContent.setText(Html.fromHtml(content));
                }

                tvContent.setLineSpacing(0.2f, 1f);//行间距
                tvContent.setTextSize(15);
                // hasNoTitle stays true in this class, so HTML content always gets these margins,
                // which are raw pixel values.
                if (hasNoTitle) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvContent.getLayoutParams();
                    layoutParams.setMargins(15, 80, 15, 5);
                    tvContent.setLayoutParams(layoutParams);
                }
            } else if (mHasFuText) {
                SpannableStringBuilder spanStringBuilder = new SpannableStringBuilder(content);
                List<Integer> posDistanceList = new ArrayList<>();
                // Each single digit is matched on its own, so "共12天" records start indexes 1 and
                // 2, not one range for "12".
                Pattern pattern_Distance = Pattern.compile("[0-9]");
                Matcher matcher_Distance = pattern_Distance.matcher(content);
                while (matcher_Distance.find()) {
                    posDistanceList.add(matcher_Distance.start());
                }

                if (posDistanceList != null && posDistanceList.size() > 0) {
                    for (int i = 0; i < posDistanceList.size(); i++) {
                        // Each span covers one character, [start, start + 1). For "共12天" that
                        // gives [1,2) and [2,3).
                        spanStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.blue_4785ff)),
                                posDistanceList.get(i),
                                posDistanceList.get(i) + 1,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    tvContent.setText(spanStringBuilder);
                } else {
                    // A message with no digits is shown unchanged.
                    tvContent.setText(content);
                }
            } else {
                tvContent.setText(content);
            }

        } else {
            tvContent.setVisibility(View.GONE);
            tvContent.setText("");
        }

        //确定按钮
        tvConfirm.setText(confirmButtonText);

        //取消按钮，当取消按钮数据为空，就隐藏取消按钮
        if (StringUtils.isEmptyWithNullStr(cacelButtonText)) {
            tvCancel.setVisibility(View.GONE);
            vMiddle.setVisibility(View.GONE);
        } else {
            tvCancel.setText(cacelButtonText);
            tvCancel.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(android.view.View v) {
                    clickListenerInterface.doCancel();
                }
            });
        }


        tvConfirm.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View v) {
                // doConfirm is called once for each selected entry. The item click handler keeps
                // only the tapped key selected, so in practice this is one call with a key string
                // in the format from DateUtils.getAddDateyyyyMMDD.
                List<ArrangeDateModel> arrangeDateModels = arrangeDateAdapter.getData();
                for (int i = 0; i < arrangeDateModels.size(); i++) {
                    if (arrangeDateModels.get(i).isSelected()) {
                        clickListenerInterface.doConfirm(arrangeDateModels.get(i).getDateKey());
                    }
                }
            }
        });

        arrangeDateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is matched by date key rather than by position: each entry whose key
                // equals the tapped one is set, and all others are cleared.
                if (adapter != null && adapter.getItem(position) != null) {
                    ArrangeDateModel model = (ArrangeDateModel) adapter.getItem(position);
                    List<ArrangeDateModel> arrangeDateModels = arrangeDateAdapter.getData();
                    if (model != null) {
                        for (int i = 0; i < arrangeDateModels.size(); i++) {
                            if (model.getDateKey().equals(arrangeDateModels.get(i).getDateKey())) {
                                arrangeDateModels.get(i).setSelected(true);
                            } else {
                                arrangeDateModels.get(i).setSelected(false);
                            }
                        }

                        // The same list is handed back and the whole grid is redrawn, so the old
                        // selection highlight disappears.
                        arrangeDateAdapter.setNewData(arrangeDateModels);
                        arrangeDateAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        Window dialogWindow = getWindow();
        assert dialogWindow != null;

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        // On a 1080 x 1920 px screen, the dialog is 864 px wide and 960 px tall.
        lp.width = (int) (d.widthPixels * 0.8); // 宽度设置为屏幕的0.8
        lp.height = (int) (d.heightPixels * 0.5); // 高度设置为屏幕的0.5
        dialogWindow.setAttributes(lp);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * Replaces the message and re-renders it. Only the HTML and plain branches exist here, so with
     * mHasFuText alone the new text is shown without highlighted digits. A null or empty string
     * hides the view.
     */
    public void setContentStr(String contentStr) {
        content = contentStr;
        if (content != null && !StringUtils.isEmptyWithNullStr(content)) {
            tvContent.setVisibility(View.VISIBLE);
            if (this.mHasHtmlContent) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    //处理Html字符串
                    tvContent.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY));
                }else {
                    //处理Html字符串
                    tvContent.setText(Html.fromHtml(content));
                }

                tvContent.setLineSpacing(0.2f, 1f);//行间距
                tvContent.setTextSize(15);
                if (hasNoTitle) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvContent.getLayoutParams();
                    layoutParams.setMargins(15, 80, 15, 5);
                    tvContent.setLayoutParams(layoutParams);
                }
            } else {
                tvContent.setText(content);
            }

        } else {
            tvContent.setVisibility(View.GONE);
            tvContent.setText("");
        }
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
}
