/*
 * Lists schedule time slots. Each slot's row shows a fixed icon and the slot's start and end times
 * joined as "start - end". Data comes from a list held by reference and replaced through
 * setDataList, which does not refresh the view by itself. onBindAdvanceViewHolder reads only the
 * start and end times from each SourceNumModel.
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
import com.evlalor.unifiedplatform.model.arrange.SourceNumModel;
import com.evlalor.unifiedplatform.widget.AdvancedAdapter;

import java.util.List;

public class SeeArrangeAdapter extends AdvancedAdapter<SeeArrangeAdapter.CustomHolder> {


    /**
     * May be null; getAdvanceCount then reports zero rows.
     */
    private List<SourceNumModel> mDataList;
    private Context mContext;

    private ItemClickInterface mListener;

    public interface ItemClickInterface{
        void onItemClick(SourceNumModel itemModel, int position);
    }


    public SeeArrangeAdapter(Context mContext, List<SourceNumModel> mDataList, ItemClickInterface mListener) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.mListener = mListener;
    }

    public void setDataList(List<SourceNumModel> mDataList) {
        this.mDataList = mDataList;
    }


    @Override
    protected RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_see_arrange,parent,false);
        CustomHolder viewHolder = new CustomHolder(itemView);
        return viewHolder;
    }


    @Override
    protected void onBindAdvanceViewHolder(CustomHolder holder, int position) {

        // A null entry is skipped, leaving the recycled holder's earlier icon and time in place.
        final SourceNumModel itemData = mDataList.get(position);
        if (itemData!=null){

            // The icon is the same drawable for every row.
            holder.tv_icon.setBackground(ContextCompat.getDrawable(mContext, R.drawable.i_fuwuguanli_gudingpaiban));

            // The two times are joined by string concatenation, e.g. start "8:00" and end "9:30"
            // give "8:00 - 9:30".
            String showTime = itemData.getSourceStartTime() + " - " +itemData.getSourceEndTime();
            holder.tv_sourceTime.setText(showTime);

        }


    }

    @Override
    public int getAdvanceViewType(int position) {
        // Each position is reported as its own view type.
        return position;
    }


    @Override
    public int getAdvanceCount() {
        // A null list yields zero rows.
        return mDataList!=null?mDataList.size():0;
    }




    public class CustomHolder extends RecyclerView.ViewHolder{

        View lay_itemView;
        TextView tv_icon;
        TextView tv_sourceTime;
        TextView tv_sourceNum;
        TextView tv_stopFlag;
        TextView lay_zhezhao;

        CustomHolder(View itemView) {
            super(itemView);

            lay_itemView  = itemView.findViewById(R.id.lay_itemView);
            tv_icon = (TextView) itemView.findViewById(R.id.tv_icon);
            tv_sourceTime = (TextView) itemView.findViewById(R.id.tv_sourceTime);
            tv_sourceNum = (TextView) itemView.findViewById(R.id.tv_sourceNum);

            tv_stopFlag = (TextView) itemView.findViewById(R.id.tv_stopFlag);
            lay_zhezhao = (TextView) itemView.findViewById(R.id.lay_zhezhao);


        }
    }


}
