/*
 * Lays out TagChkModel entries as selectable tag chips, each a single text view. The chip's colour
 * and background follow the model's selected flag: blue when selected, grey otherwise. A tap on
 * the row passes the model and its position to ItemClickInterface. Selection is not changed here,
 * so a chip updates only after the receiver changes the model and the list is bound again.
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
import com.evlalor.unifiedplatform.model.TagChkModel;

import java.util.List;

public class TagChkAdapter extends RecyclerView.Adapter<TagChkAdapter.CustomHolder> {

    private Context mContext;
    /**
     * May be null; getItemCount then reports no rows.
     */
    private List<TagChkModel> mDataList;

    // 接口实例
    private ItemClickInterface mListener;

    public TagChkAdapter(Context context, List<TagChkModel> dataList, ItemClickInterface clickInterface) {
        this.mContext = context;
        this.mDataList = dataList;
        mListener = clickInterface;
    }

    public interface ItemClickInterface {
        /**
         * 点击事件接口
         */
        void onItemClick(TagChkModel data, int position);
    }

    /**
     * data数据
     */
    public void setDataList(List<TagChkModel> list) {
        // Only replaces the reference; no redraw is requested here.
        this.mDataList = list;
    }


    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tag_chk, parent, false);
        return new CustomHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        final TagChkModel itemData = mDataList.get(position);
        if (itemData != null) {
            holder.tv_content.setText(itemData.getContent());
            // 根据选中状态设置样式
            if (itemData.isSelected()) {
                // Colour and background are both reset on every bind, so a recycled chip does not
                // keep the previous tag's look.
                holder.tv_content.setTextColor(ContextCompat.getColor(mContext, R.color.blue_4785ff));
                holder.tv_content.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_blue_transt10_solid5));
            } else {
                holder.tv_content.setTextColor(ContextCompat.getColor(mContext, R.color.gray_8e8e8e));
                holder.tv_content.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_greyd_solid5));
            }

            // 设置点击事件，需要设置事件在item上
            holder.lay_itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null && mDataList != null) {
                        mListener.onItemClick(itemData, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Zero when the list is null.
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Holds the row root, which takes the click, and the one text view that shows the tag.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {

        View lay_itemView;
        TextView tv_content;

        CustomHolder(View itemView) {
            super(itemView);
            lay_itemView = itemView.findViewById(R.id.lay_itemView);

            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
