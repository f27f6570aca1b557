/*
 * Shows ArrangeWorkBydept entries as department rows, each with a name and a check mark whose
 * background follows the item's selected flag. Rows are inflated from item_arrangeset_dept and
 * filled from the held list. A tap on the row layout hands the item and its position to the
 * ItemClickInterface. Selection state lives in the model objects, so a caller changes isSelected
 * on them and then tells the adapter to redraw.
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
import com.evlalor.unifiedplatform.model.arrange.ArrangeWorkBydept;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

public class ArrangeSetAdapter extends RecyclerView.Adapter<ArrangeSetAdapter.CustomHolder> {

    private List<ArrangeWorkBydept> mDataList;

    private Context mContext;
    private ItemClickInterface mListener;

    public ArrangeSetAdapter(Context context, List<ArrangeWorkBydept> dataList, ItemClickInterface listener) {
        mContext = context;
        mDataList = dataList;
        mListener = listener;

    }

    /**
     * Only swaps the reference; rows change on screen after the caller calls a notify method such
     * as notifyDataSetChanged.
     */
    public void setDataList(List<ArrangeWorkBydept> datas){
        mDataList = datas;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_arrangeset_dept, parent, false);
        return new CustomHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, int position) {
        final ArrangeWorkBydept itemData = mDataList.get(position);
        if (itemData != null) {

            String deptName = itemData.getDeptName();
            // Names that StringUtils.isEmpty reports empty, null included, are written as an empty
            // string.
            holder.tv_deptName.setText(StringUtils.isEmpty(deptName) ? "" : deptName);

            if(itemData.isSelected()){

                holder.tv_arrangeCheck.setBackground(ContextCompat.getDrawable(mContext,R.drawable.arrange_checkyes));
            }else{
                // The background must be cleared because holders are reused; without this, a row
                // bound after a selected one would still show the check.
                holder.tv_arrangeCheck.setBackground(null);
            }

            holder.lay_itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The position passed is the one captured when this row was last bound.
                        mListener.onItemClick(itemData, position);
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public class CustomHolder extends RecyclerView.ViewHolder {

        TextView tv_deptName;

        TextView tv_arrangeCheck;

        View lay_itemView;

        CustomHolder(View itemView) {
            super(itemView);
            tv_deptName = (TextView) itemView.findViewById(R.id.tv_deptName);
            tv_arrangeCheck = (TextView) itemView.findViewById(R.id.tv_arrangeCheck);

            lay_itemView = itemView.findViewById(R.id.lay_itemView);
        }
    }

    public interface ItemClickInterface {
        void onItemClick(ArrangeWorkBydept itemData, int position);
    }
}
