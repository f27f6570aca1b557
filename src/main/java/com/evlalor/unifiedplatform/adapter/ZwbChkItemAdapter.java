/*
 * Shows check items as rows with a checkbox, text and an optional arrow, one ZwbChkModel per row
 * from item_zwb_chkitem. Row and checkbox clicks both go to ItemClickInterface with flag fixed at
 * -1 and the clicked view's id as checkFlag. The adapter only reads isSelected. The caller has to
 * update the model and refresh, or a later rebind sets the checkbox back to the stored value.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.ZwbChkModel;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

/**
 *  检验项目(自定义选择)适配器
 */
public class ZwbChkItemAdapter extends RecyclerView.Adapter<ZwbChkItemAdapter.CustomHolder> {

    private Context mContext;
    private List<ZwbChkModel> mDataList;
    private ItemClickInterface mListener;

    public ZwbChkItemAdapter(Context context, List<ZwbChkModel> dataList,
                             ItemClickInterface listener){
        mContext = context;
        mDataList = dataList;
        mListener = listener;
    }

    /**
     * Swaps the reference without notifying RecyclerView, so the caller has to trigger a refresh.
     */
    public void setDataList(List<ZwbChkModel> dataList){
        this.mDataList = dataList;
    }


    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_zwb_chkitem, parent, false);
        return new CustomHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        // get throws for a position outside the list. A null entry skips the bind, so a recycled
        // holder keeps the previous row's state.
        final ZwbChkModel itemData = mDataList.get(position);
        if(itemData != null){

            // Null content skips the set, so a reused holder keeps the earlier row's text; any
            // other value passes through processNullStr.
            if(itemData.getChkContent() != null){
                holder.tv_content.setText(StringUtils.processNullStr(itemData.getChkContent()));
            }

            // GONE also removes the arrow's space for rows that cannot be edited.
            if(itemData.isHasEdit()){
                // 显示箭头
                holder.iv_next.setVisibility(View.VISIBLE);
            }else{
                // 隐藏箭头
                holder.iv_next.setVisibility(View.GONE);
            }

            holder.lay_itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener != null && mDataList != null){
                        // -1 is the flag every call from this adapter passes; the last argument
                        // identifies the clicked view.
                        mListener.onItemClick(itemData, position, -1, R.id.lay_itemView);
                    }
                }
            });

            // The checked state is set before the listener. Because it uses OnClickListener,
            // binding never fires the callback; only a user tap does, after the CheckBox has
            // already toggled itself.
            holder.chk_item.setChecked(itemData.isSelected());
            holder.chk_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mListener != null && mDataList != null){
                        mListener.onItemClick(itemData, position, -1, R.id.chk_item);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    public class CustomHolder extends RecyclerView.ViewHolder {

        View lay_itemView;
        CheckBox chk_item;
        TextView tv_content;
        ImageView iv_next;

        CustomHolder(View itemView) {
            super(itemView);
            lay_itemView = itemView.findViewById(R.id.lay_itemView);
            chk_item = (CheckBox) itemView.findViewById(R.id.chk_item);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            iv_next = (ImageView) itemView.findViewById(R.id.iv_next);
        }

    }

    public interface ItemClickInterface{

        /**
         * @param flag       默认 -1
         * @param checkFlag  被点击控件的 id
         */
        void onItemClick(ZwbChkModel item, int position, int flag, int checkFlag);

    }

}
