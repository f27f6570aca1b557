/*
 * Renders the right-hand answer lines that ReportTemplateAdapter builds for one report row. Each
 * entry's title and value go into two text views, and either view is collapsed when its text is
 * empty. Row clicks go to an optional listener with the entry and its bind-time position. The
 * outer adapter always passes null for that listener.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.TemplateItemModel;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.widget.AdvancedAdapter;

import java.util.List;

public class ReportTemplateInnerAdapter extends AdvancedAdapter<ReportTemplateInnerAdapter.CustomHolder> {


    /**
     * May be null; getAdvanceCount then reports zero rows, so binding only runs with a non-null
     * list.
     */
    private List<TemplateItemModel> mDataList;
    private Context mContext;

    private ItemClickInterface mListener;

    public interface ItemClickInterface{
        void onItemClick(TemplateItemModel itemModel, int position);
    }


    public ReportTemplateInnerAdapter(Context mContext, List<TemplateItemModel> mDataList, ItemClickInterface mListener) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.mListener = mListener;
    }

    public void setDataList(List<TemplateItemModel> mDataList) {
        this.mDataList = mDataList;
    }


    @Override
    protected RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {

        // Inflated without attaching; the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_reportread_inner_msg,parent,false);
        CustomHolder viewHolder = new CustomHolder(itemView);
        return viewHolder;

    }


    @Override
    protected void onBindAdvanceViewHolder(CustomHolder holder, int position) {

        // A null entry leaves the holder as it was last bound.
        final TemplateItemModel itemData = mDataList.get(position);
        if (itemData!=null){

            String mainTitle = itemData.getTitle();
            String value = itemData.getValue();
            //赋值大标题
            if (StringUtils.isEmptyWithNullStr(mainTitle)){
                // GONE, so an entry built with only a value, as the outer adapter does for most
                // types, shows just its content line.
                holder.tv_MainTitle.setVisibility(View.GONE);
            }else{
                holder.tv_MainTitle.setText(mainTitle);
                holder.tv_MainTitle.setVisibility(View.VISIBLE);
            }
            //赋值内容
            if (StringUtils.isEmptyWithNullStr(value)){
                // An entry with a title but no value shows the title alone.
                holder.tv_MainContent.setVisibility(View.GONE);
            }else{
                holder.tv_MainContent.setText(value);
                holder.tv_MainContent.setVisibility(View.VISIBLE);
            }

            // Bound each time the holder is bound, so a recycled holder reports the entry it
            // currently shows.
            holder.lay_itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mListener!=null && mDataList!=null){
                        mListener.onItemClick(itemData,position);
                    }

                }
            });

        }


    }

    @Override
    public int getAdvanceViewType(int position) {
        // The position doubles as the view type, giving each row its own type value.
        return position;
    }


    @Override
    public int getAdvanceCount() {
        return mDataList!=null?mDataList.size():0;
    }




    public class CustomHolder extends RecyclerView.ViewHolder{


        View lay_itemView;
        TextView tv_MainTitle;
        TextView tv_MainContent;

        CustomHolder(View itemView) {
            super(itemView);

            lay_itemView  = itemView.findViewById(R.id.lay_itemView);
            tv_MainTitle = (TextView) itemView.findViewById(R.id.tv_MainTitle);
            tv_MainContent = (TextView) itemView.findViewById(R.id.tv_MainContent);
        }
    }


}
