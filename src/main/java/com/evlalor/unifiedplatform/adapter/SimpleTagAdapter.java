/*
 * Shows staff tags as display-only chips inflated from tag_onlyshow. Each TagListByStaffModel tag
 * name is written into tv_tv. A listener is taken and stored, but binding installs no click
 * handlers on the row. A null list gives zero chips.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.healthmanage.TagListByStaffModel;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

/**
 * 只做展示的简单标签
 * */
public class SimpleTagAdapter extends RecyclerView.Adapter<SimpleTagAdapter.CustomHolder> {
    private Context mContext;
    private List<TagListByStaffModel> mDataList;
    private ItemClickInterface mListener;

    public SimpleTagAdapter(Context mContext, List<TagListByStaffModel> mDataList, ItemClickInterface mListener) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.mListener = mListener;
    }

    /**
     * Swaps only the list reference read by getItemCount and onBindViewHolder. No change
     * notification is sent from here.
     */
    public void setDataList(List<TagListByStaffModel> dataList) {
        this.mDataList = dataList;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.tag_onlyshow, parent, false);
        return new CustomHolder(inflate);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, int position) {
        TagListByStaffModel itemData = mDataList.get(position);
        // The tag name passes through StringUtils.processNullStr before display. A null entry in
        // the list leaves the recycled chip's earlier text in place.
        if (itemData != null){
            holder.tv_tv.setText(StringUtils.processNullStr(itemData.getTagName()));
        }
    }

    @Override
    public int getItemCount() {
        return null != mDataList ? mDataList.size() : 0 ;
    }

    /**
     * Finds the chip's root view and its text view once per created row. Binding sets only the
     * text.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {
        View lay_itemView;
        TextView tv_tv;

        CustomHolder(View itemView) {
            super(itemView);
            lay_itemView = itemView.findViewById(R.id.lay_itemView);
            tv_tv = (TextView) itemView.findViewById(R.id.tv_tv);
        }
    }

    public interface ItemClickInterface{
        void onItemClick(TagListByStaffModel item, int position);
    }
}
