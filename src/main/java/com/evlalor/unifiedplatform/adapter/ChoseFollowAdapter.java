/*
 * Lists PlanTypeModel entries as selectable rows from item_chose_follow, showing the dict value,
 * with a dot and blue text when the item is selected. Only the first row shows the top divider
 * line. Selection lives in the models: the adapter reads isSelected and reports taps on
 * lay_item_simpleForm with the item, its position and that view id. The caller then changes the
 * flags and notifies the adapter.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.follow.PlanTypeModel;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

public class ChoseFollowAdapter extends RecyclerView.Adapter<ChoseFollowAdapter.CustomHolder> {

    private List<PlanTypeModel> mDataList;

    private Context mContext;
    private ItemClickInterface mListener;

    public ChoseFollowAdapter(Context context, List<PlanTypeModel> dataList, ItemClickInterface listener) {
        mContext = context;
        mDataList = dataList;
        mListener = listener;

    }

    public void setDataList(List<PlanTypeModel> datas){
        mDataList = datas;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_chose_follow, parent, false);
        return new CustomHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, int position) {
        final PlanTypeModel itemData = mDataList.get(position);
        if (itemData != null) {


            // Both branches are set because holders are reused; a holder first bound at position 0
            // and then rebound elsewhere would otherwise keep its top line.
            if (position == 0) {
                holder.line_top.setVisibility(View.VISIBLE);
            } else {
                holder.line_top.setVisibility(View.GONE);
            }

            // Selected rows show the dot and use blue_4785ff text; other rows hide the dot with
            // GONE and use gray_333333.
            if (itemData.isSelected()) {
                holder.iv_dot.setVisibility(View.VISIBLE);

                holder.tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.blue_4785ff));
            } else {
                holder.iv_dot.setVisibility(View.GONE);
                holder.tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.gray_333333));
            }


            holder.tv_name.setText(StringUtils.processNullStr(itemData.getDictValue()));


            holder.lay_item_simpleForm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fires only when the listener and the list are non-null; the position is the
                    // one from this bind.
                    if (mListener != null && mDataList != null) {
                        mListener.onItemClick(itemData, position, R.id.lay_item_simpleForm);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Declared static, unlike the holders in the other adapters, so it keeps no reference to the
     * enclosing adapter instance.
     */
    static class CustomHolder extends RecyclerView.ViewHolder {

        View line_top;
        View lay_item_simpleForm;
        ImageView iv_dot;
        TextView tv_name;

        CustomHolder(View itemView) {
            super(itemView);

            line_top = itemView.findViewById(R.id.line_top);
            lay_item_simpleForm = itemView.findViewById(R.id.lay_item_simpleForm);
            iv_dot = (ImageView) itemView.findViewById(R.id.iv_dot);
            tv_name = (TextView) itemView.findViewById(com.example.myim.R.id.tv_name);

        }
    }

    public interface ItemClickInterface {
        void onItemClick(PlanTypeModel itemData, int position,int viewId);
    }
}
