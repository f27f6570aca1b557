/*
 * Shows grouped visit records, where each outer row is one list of records with a label taken from
 * the first seven characters of its earliest-sorted visit date. Each outer row creates its own
 * VisitRecordsInnerAdapter for its group. The row forwards mType to that adapter and converts
 * inner taps into outer-and-inner position pairs for its own listener. setSelectType and
 * setDataList only store values, so the caller must refresh the list before they take effect.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.patient.VisitRecordModel;
import com.evlalor.unifiedplatform.utils.DateUtils;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VisitRecordsListAdapter extends RecyclerView.Adapter<VisitRecordsListAdapter.CustomHolder>   {
    /**
     * Each element is one group of records rendered as a single outer row with its own inner list.
     */
    private ArrayList<List<VisitRecordModel>> mDataList;
    private Context mContext;


    private ItemClickInterface mListener;
    private String mType;


    /**
     * The listener may be null, in which case inner taps are dropped.
     */
    public VisitRecordsListAdapter(Context context, ArrayList<List<VisitRecordModel>> list , ItemClickInterface listener) {
        super();
        this.mContext = context;
        this.mDataList = list;
        this.mListener = listener;
    }

    /**
     * The type is read only when a row is next bound. Rows already on screen keep the value their
     * inner adapter was built with until they rebind.
     */
    public void setSelectType(String type) {
        this.mType = type;
    }

    /**
     * Swaps the reference without notifying, so the caller must refresh the view.
     */
    public void setDataList(ArrayList<List<VisitRecordModel>> list) {
        this.mDataList = list;
    }


    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_jiuzhen_out, parent, false);
        return new CustomHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final CustomHolder holder,final int outPosition) {
        // An empty or null group leaves the recycled row's month label and inner adapter from its
        // previous binding.
        List<VisitRecordModel> lists = mDataList.get(outPosition);
        if(lists != null && lists.size() >0){
            //按就诊时间排序
            Collections.sort(lists, new DataComparator());
            VisitRecordModel itemData = lists.get(0);
            // The label needs at least 7 characters. For a "yyyy-MM-dd …" value it shows
            // "yyyy-MM".
            if (!StringUtils.isEmpty(itemData.getVisitDate()) && itemData.getVisitDate().length()>6) {
                String recipeTime = itemData.getVisitDate();
                holder.tv_Month.setText(recipeTime.substring(0,7));
            }else{
                holder.tv_Month.setText("");
            }
            // A fresh layout manager and inner adapter are built on every bind. The inner adapter
            // reads this group list directly.
            LinearLayoutManager mLLayoutManager = new LinearLayoutManager(mContext);
            holder.recyclerview_inner.setLayoutManager(mLLayoutManager);
            VisitRecordsInnerAdapter adapter = new VisitRecordsInnerAdapter(mContext,lists, new VisitRecordsInnerAdapter.ItemClickInterface() {
                @Override
                public void onItemClick(VisitRecordModel data, int innerPosition) {
                    if(mListener!=null) {
                        // outPosition is the value captured when this row was bound. Together with
                        // innerPosition it locates the record in mDataList.
                        mListener.onItemClick(data, outPosition, innerPosition);
                    }
                }
            },mType);
            holder.recyclerview_inner.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    public interface ItemClickInterface {
        void onItemClick(VisitRecordModel data, int outPosition, int innerPosition);
    }

    public class CustomHolder extends RecyclerView.ViewHolder {
        TextView tv_Month;
        RecyclerView recyclerview_inner;

        CustomHolder(View itemView) {
            super(itemView);
            tv_Month=(TextView) itemView.findViewById(R.id.tv_Month);
            recyclerview_inner=(RecyclerView) itemView.findViewById(R.id.recyclerview_inner);
        }
    }

    /**
     * Orders records by DateUtils.compareTwoTimes using DEFAULT_DATE_FORMAT2. A result of 1 maps
     * to 1 and 2 maps to -1. Any other result, a null record, an empty date or a thrown exception
     * all count as equal (0).
     */
    public class DataComparator implements Comparator<VisitRecordModel> {

        @Override
        public int compare(VisitRecordModel o1, VisitRecordModel o2) {
            int flag=0;
            try {
                if(o1 == null || o2 == null || StringUtils.isEmptyWithNullStr(o1.getVisitDate()) || StringUtils.isEmptyWithNullStr(o2.getVisitDate())) {
                    flag=0;
                }else{
                    String time1 = o1.getVisitDate();
                    String time2 = o2.getVisitDate();
                    Integer dateCompare = DateUtils.compareTwoTimes(time1, time2, DateUtils.DEFAULT_DATE_FORMAT2);
                    if (1 == dateCompare) {
                        flag = 1;
                    } else if (2 == dateCompare) {
                        flag = -1;
                    } else {
                        flag = 0;
                    }
                }
            } catch (Exception e) {
                flag=0;
            }
            return flag;
        }
    }



}
