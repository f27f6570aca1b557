/*
 * Shows a list of ExplainListModel entries, one row per staff member with a status label, and
 * reports row taps to an ItemClickInterface with the model and its position. Status 1 and 9 get
 * their labels in gray and status 0 gets its label in orange; other codes set no label here.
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
import com.evlalor.unifiedplatform.model.report.ExplainListModel;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

public class ReadingStatusAdapter extends RecyclerView.Adapter<ReadingStatusAdapter.CustomHolder> {

    public interface ItemClickInterface {
        void onItemClick(ExplainListModel data, int position);
    }

    private ItemClickInterface mListener;
    private Context mContext;
    private List<ExplainListModel> mDataList;

    public ReadingStatusAdapter(Context context, List<ExplainListModel> list, ItemClickInterface listener) {
        this.mContext = context;
        this.mDataList = list;
        this.mListener = listener;
    }

    /**
     * Only replaces the list reference; the RecyclerView is not notified from here, so the caller
     * has to trigger a redraw.
     */
    public void setDataList(List<ExplainListModel> list) {
        this.mDataList = list;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_reading_status, viewGroup, false);
        return new CustomHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        // A null list makes getItemCount return 0, so this lookup only happens when the list
        // exists.
        final ExplainListModel itemData = mDataList.get(position);

        if (itemData != null) {

            holder.tv_name.setText(StringUtils.processNullStr(itemData.getStaffName()));

            // Codes 1 and 9 share the gray color and differ only in label text; 0 is the one
            // status drawn in orange.
            if (1 == itemData.getStatus()) {
                holder.tv_status.setText("已解读");
                holder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.gray_8e8e8e));
            } else if (9 == itemData.getStatus()) {
                holder.tv_status.setText("已退回");
                holder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.gray_8e8e8e));
            } else if (itemData.getStatus() == 0) {
                holder.tv_status.setText("待解读");
                holder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.orange_ff8831));
            }

            holder.lay_itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap is ignored when the listener or the list is null; the item passed is
                    // the one captured when this row was bound.
                    if (mListener != null && mDataList != null) {
                        mListener.onItemClick(itemData, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Caches the three row views found once at creation.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {

        View lay_itemView;
        TextView tv_name;
        TextView tv_status;

        CustomHolder(View itemView) {
            super(itemView);

            lay_itemView = itemView.findViewById(R.id.lay_itemView);
            // tv_name is looked up with an id from com.example.myim.R, while the other views use
            // the app's R.
            tv_name = (TextView) itemView.findViewById(com.example.myim.R.id.tv_name);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }
}
