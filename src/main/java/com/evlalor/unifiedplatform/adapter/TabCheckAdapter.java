/*
 * Shows OptionsModel entries as rows with a tick image and a label, where the tick follows each
 * model's selected flag. Taps on the check area are forwarded to ItemClickInterface with the
 * model, its position and R.id.lay_check. The adapter never changes a model itself, so a row
 * changes only after the receiver updates the data and the list is bound again.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.OptionsModel;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

public class TabCheckAdapter extends RecyclerView.Adapter<TabCheckAdapter.CustomHolder> {

    private Context mContext;
    /**
     * Held by reference and may be null, which getItemCount treats as an empty list.
     */
    private List<OptionsModel> mDataList;

    // 接口实例
    private ItemClickInterface mListener;

    public TabCheckAdapter(Context context, List<OptionsModel> dataList, ItemClickInterface clickInterface) {
        this.mContext = context;
        this.mDataList = dataList;
        mListener = clickInterface;
    }

    public interface ItemClickInterface {
        /**
         * 点击事件接口
         */
        void onItemClick(OptionsModel data, int position, int viewCode);
    }

    /**
     * data数据
     */
    public void setDataList(List<OptionsModel> list) {
        // Swaps the reference; no change notification is issued here.
        this.mDataList = list;
    }


    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tab_chkitem, parent, false);
        return new CustomHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        final OptionsModel itemData = mDataList.get(position);
        if (itemData != null) {
            holder.tv_content.setText(StringUtils.processNullStr(itemData.getName()));

            // The background is set in both branches because a recycled holder would otherwise
            // keep the tick image of its previous item.
            if (itemData.isSelected()) {
                holder.tv_chk_item.setBackground(ContextCompat.getDrawable(mContext, R.drawable.check_yes));
            } else {
                holder.tv_chk_item.setBackground(ContextCompat.getDrawable(mContext, R.drawable.check_no));
            }

            // 设置点击事件
            holder.lay_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null && mDataList != null) {
                        mListener.onItemClick(itemData, position, R.id.lay_check);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows when no list is set.
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Caches the row's views once per holder.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {

        View lay_itemView;
        View lay_check;
        TextView tv_chk_item;
        TextView tv_content;

        CustomHolder(View itemView) {
            super(itemView);
            lay_itemView = itemView.findViewById(R.id.lay_itemView);

            lay_check = itemView.findViewById(R.id.lay_check);
            tv_chk_item = (TextView) itemView.findViewById(R.id.tv_chk_item);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
