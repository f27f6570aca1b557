/*
 * Lists the user's orders, one InquiryBean per row: the ill-state text, an end time cut to its
 * first ten characters, and a status label. Taps are sent to ItemClickInterface. The list is held
 * by reference, replaced by setDataList, and read on every bind and count.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.consult.InquiryBean;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

/**
 * 我的订单Adapter
 */
public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.CustomHolder> {
    private Context mContext;
    private List<InquiryBean> mDataList;

    private ItemClickInterface mListener;//点击事件

    public MyOrderAdapter(Context context, List<InquiryBean> dataList,ItemClickInterface listener) {
        this.mContext = context;
        this.mDataList = dataList;
        this.mListener=listener;
    }

    /**
     * Only replaces the reference; the caller must notify the adapter for the rows to change.
     */
    public void setDataList(List<InquiryBean> dataList) {
        this.mDataList = dataList;
    }


    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_myorder, parent, false);
        return new CustomHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        // A null entry binds nothing, so none of the holder's views are changed.
        final InquiryBean itemData = mDataList.get(position);
        if (itemData != null) {
            //疾病情况
            String illState=itemData.getIllState();
            // An empty ill state writes an empty string, so the view is always overwritten on
            // bind.
            holder.tv_serveType.setText(StringUtils.isEmpty(illState)?"":illState);
            //结束时间
            String endTime=itemData.getEndTime();
            // Shows only the first 10 characters, e.g. "2020-01-02 10:00" becomes "2020-01-02".
            // Strings of 10 characters or fewer are shown as they are; an empty one clears the view.
            if(!StringUtils.isEmpty(endTime) && endTime.length()>10){
                holder.tv_endTime.setText(endTime.substring(0,10));
            }else{
                holder.tv_endTime.setText(StringUtils.isEmpty(endTime)?"":endTime);
            }

            //状态
            switch (itemData.getStatus()){
                case 1://待服务
                    holder.tv_passStates.setText("待服务");
                    break;
                case 2://服务中
                    holder.tv_passStates.setText("服务中");
                    break;
                case 3://已完成
                    holder.tv_passStates.setText("已完成");
                    break;
            }

            //item点击
            holder.lay_itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener!=null){
                        // The list null check runs at tap time, but the item and position passed
                        // on are the ones captured at bind.
                        if(mDataList!=null){
                            mListener.onItemClick(itemData,position);
                        }
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDataList != null ? mDataList.size() : 0;
    }


    /**
     * Holds a row's views, each looked up once by id when the holder is created.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {
        View lay_itemView;
        ImageView img_headview;
        TextView tv_patientName;
        TextView tv_patientGender;//     用户性别
        TextView tv_patientAge;//     用户年龄
        TextView tv_serveType;//     服务类型
        TextView tv_endTime;//     问诊或复诊截止时间
        TextView tv_passStates;//     状态 {"1":"待服务","2":"服务中","3":"已完成"};

        CustomHolder(View itemView) {
            super(itemView);
            this.lay_itemView=itemView.findViewById(R.id.lay_itemView);
            this.img_headview=((ImageView) itemView.findViewById(R.id.img_headview));
            this.tv_patientName = ((TextView) itemView.findViewById(R.id.tv_patientName));
            this.tv_patientGender = ((TextView) itemView.findViewById(R.id.tv_patientGender));
            this.tv_patientAge = ((TextView) itemView.findViewById(R.id.tv_patientAge));
            this.tv_serveType = ((TextView) itemView.findViewById(R.id.tv_serveType));
            this.tv_endTime = ((TextView) itemView.findViewById(R.id.tv_endTime));
            this.tv_passStates = ((TextView) itemView.findViewById(R.id.tv_passStates));
        }
    }

    /**
     * 自定义点击事件
     */
    public interface ItemClickInterface{
        void onItemClick(InquiryBean itemData,int position);
    }

}
