/*
 * Shows the name of each TemplateModel, one per row, and reports a tap on a row to
 * ItemClickInterface with the model and its position. A model with an empty name gets neither text
 * nor a click listener when it is bound. setDataList only swaps the reference, so the caller must
 * refresh the view itself.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.TemplateModel;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

public class LocalReadingAdapter extends RecyclerView.Adapter<LocalReadingAdapter.CustomHolder> {
    private Context mContext;
    private List<TemplateModel> mDataList;
    private ItemClickInterface mListener;
    private int mWidthSize;

    public LocalReadingAdapter(Context context, List<TemplateModel> dataList, ItemClickInterface listener) {
        mContext = context;
        mDataList = dataList;
        mListener = listener;
    }

    public void setDataList(List<TemplateModel> dataList) {
        mDataList = dataList;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_local_reading, parent, false);
        return new CustomHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        // The model is used without a null check, so every entry in the list must be non-null.
        final TemplateModel val = mDataList.get(position);
        if (!StringUtils.isEmpty(val.getName())) {
            holder.tv_name.setText(val.getName());
            //点击事件
            holder.lay_itemView.setOnClickListener(new View.OnClickListener() {
                // This listener exists only for rows whose name is non-empty, and it captures this
                // bind's model and position.
                @Override
                public void onClick(View v) {
                    // Taps are dropped when no listener was given or the list was later set to
                    // null.
                    if (mListener != null && mDataList != null) {
                        mListener.onItemClick(val, position);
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

    public class CustomHolder extends RecyclerView.ViewHolder {
        View lay_itemView;
        TextView tv_name;


        CustomHolder(final View convertView) {
            super(convertView);
            lay_itemView = convertView.findViewById(R.id.lay_itemView);
            tv_name = (TextView) convertView.findViewById(com.example.myim.R.id.tv_name);


        }
    }

    /**
     * Receives the tapped model and its adapter position.
     */
    public interface ItemClickInterface {
        /**
         * 点击
         *
         * @param position   点击项的索引
         */
        void onItemClick(TemplateModel item, int position);

    }

}
