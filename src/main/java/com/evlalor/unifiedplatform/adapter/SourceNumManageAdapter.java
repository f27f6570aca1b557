/*
 * Binds SourceNumModel entries to schedule rows through AdvancedAdapter's hooks instead of the
 * plain RecyclerView ones. Each bind picks an icon from the source type and switches between an
 * open and a stopped look from the status; the stopped look shows an overlay. It also shows the
 * start–end time and colours each digit of the source count blue. Only the stop-flag label takes
 * clicks, and it hands the bound model and position to ItemClickInterface.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.arrange.SourceNumModel;
import com.evlalor.unifiedplatform.widget.AdvancedAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述：号源管理列表适配器
 */
public class SourceNumManageAdapter extends AdvancedAdapter<SourceNumManageAdapter.CustomHolder> {

    private Context mContext;
    /**
     * May be null; getAdvanceCount then returns zero.
     */
    private List<SourceNumModel> mDataList;

    // 接口实例
    private ItemClickInterface mListener;

    public SourceNumManageAdapter(Context context, List<SourceNumModel> dataList, ItemClickInterface clickInterface) {
        this.mContext = context;
        this.mDataList = dataList;
        mListener = clickInterface;
    }

    public interface ItemClickInterface {
        /**
         * 点击事件接口
         */
        void onItemClick(SourceNumModel data, int position);
    }

    /**
     * data数据
     */
    public void setDataList(List<SourceNumModel> list) {
        // Swaps the reference only; no refresh is requested here.
        this.mDataList = list;
    }


    @Override
    protected RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_arrangingnum, parent, false);
        return new CustomHolder(view);
    }

    @Override
    protected void onBindAdvanceViewHolder(final CustomHolder holder, final int position) {
        final SourceNumModel itemData = mDataList.get(position);
        if (itemData != null) {
            // 1固定排班，其他为临时排班
            if (1 == itemData.getSourceType()) {
                holder.tv_icon.setBackground(ContextCompat.getDrawable(mContext, R.drawable.i_fuwuguanli_gudingpaiban));
            } else {
                holder.tv_icon.setBackground(ContextCompat.getDrawable(mContext, R.drawable.i_fuwuguanli_linshipaiban));
            }

            // 1已开启，其他为已关闭，关闭时才显示遮罩，显示文字也有所不同
            if (1 == itemData.getStatus()) {
                holder.lay_zhezhao.setVisibility(View.GONE);
                holder.tv_stopFlag.setText("停诊");
                holder.tv_stopFlag.setTextColor(ContextCompat.getColor(mContext, R.color.orange_f759405));
                holder.tv_stopFlag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_f75940_stoke5));
            } else {
                holder.lay_zhezhao.setVisibility(View.VISIBLE);
                holder.tv_stopFlag.setText("已停诊");
                holder.tv_stopFlag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_grey3333_stoke5));
                holder.tv_stopFlag.setTextColor(ContextCompat.getColor(mContext, R.color.gray_333333));
            }

            // 时间
            String showTime = itemData.getSourceStartTime() + " - " + itemData.getSourceEndTime();
            // Example: "08:00" and "11:30" give "08:00 - 11:30". A null time would appear as the
            // text "null", because of string concatenation.
            holder.tv_sourceTime.setText(showTime);

            // 显示号数
            String numStr = "(" + itemData.getSourceCount() + "个号）";
            // 设置不同颜色
            SpannableStringBuilder spanStringBuilder = new SpannableStringBuilder(numStr);
            // 设置正则匹配模式，获取所有数字位置
            Matcher matcher_Distance = Pattern.compile("[0-9]").matcher(numStr);
            // Each entry is the start index of one digit, so a multi-digit count yields one index
            // per digit. For "(12个号）" the list is [1, 2].
            List<Integer> posDistanceList = new ArrayList<>();
            while (matcher_Distance.find()) {
                posDistanceList.add(matcher_Distance.start());
            }

            // The size test falls back to plain text when the count text contains no digit, for
            // example when it prints as "null".
            if (posDistanceList != null && posDistanceList.size() > 0) {
                for (int i = 0; i < posDistanceList.size(); i++) {
                    // Adds one one-character span per digit, covering index to index + 1. For [1,
                    // 2] this colours "1" and "2" blue and leaves the brackets and characters in
                    // the default colour.
                    spanStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.blue_4785ff)),
                            posDistanceList.get(i), posDistanceList.get(i) + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                holder.tv_sourceNum.setText(spanStringBuilder);
            } else {
                holder.tv_sourceNum.setText(numStr);
            }

            // Set again on every bind, replacing the listener on the recycled view, so a click
            // reports the item bound most recently.
            holder.tv_stopFlag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null && mDataList != null) {
                        mListener.onItemClick(itemData, position);
                    }
                }
            });
        }
    }

    /**
     * 使用数据的position作为ViewType
     */
    @Override
    public int getAdvanceViewType(int position) {
        return position;
    }

    /**
     * 返回数据的总数量
     */
    @Override
    public int getAdvanceCount() {
        // Zero when no list is held.
        return mDataList != null ? mDataList.size() : 0;
    }


    /**
     * Resolves the row's views once; lay_zhezhao is the overlay that the status switch shows or
     * hides.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {

        View lay_itemView;
        TextView tv_icon;
        TextView tv_sourceTime;
        TextView tv_sourceNum;
        TextView tv_stopFlag;
        TextView lay_zhezhao;

        CustomHolder(View itemView) {
            super(itemView);
            lay_itemView = itemView.findViewById(R.id.lay_itemView);

            tv_icon = (TextView) itemView.findViewById(R.id.tv_icon);
            tv_sourceTime = (TextView) itemView.findViewById(R.id.tv_sourceTime);
            tv_sourceNum = (TextView) itemView.findViewById(R.id.tv_sourceNum);
            tv_stopFlag = (TextView) itemView.findViewById(R.id.tv_stopFlag);
            lay_zhezhao = (TextView) itemView.findViewById(R.id.lay_zhezhao);
        }
    }
}
