/*
 * Lists earlier consultations in a RecyclerView using item_history_consultlist rows, each showing
 * a diagnosis line and a start date from an InquiryBean. The list and the click callback come in
 * through the constructor, setDataList swaps the list, and a tap on a row reports the bound record
 * and position through ItemClickInterface.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.consult.InquiryBean;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

public class HistoryConsultListAdapter extends RecyclerView.Adapter<HistoryConsultListAdapter.CustomHolder> {

    private List<InquiryBean> mDataList;
    private Context mContext;
    private ItemClickInterface mListener;

    public HistoryConsultListAdapter(Context context, List<InquiryBean> mdataList, ItemClickInterface listener) {
        this.mContext = context;
        this.mDataList = mdataList;
        this.mListener = listener;
    }

    /**
     * Only swaps the reference; rows change on screen after the caller issues a notify call.
     */
    public void setDataList(List<InquiryBean> data) {
        this.mDataList = data;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_history_consultlist, parent, false);
        return new CustomHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        final InquiryBean itemData = mDataList.get(position);
        if (itemData != null) {
            //病种
            String icdName = itemData.getIcdName();
            // An empty diagnosis name shows the 未下诊断 text after the 诊断： prefix; otherwise the name
            // follows the prefix.
            holder.tv_bingzhong.setText(StringUtils.isEmpty(icdName) ? "诊断：未下诊断" : ("诊断：" + icdName));
            //时间
            String tmpTime = itemData.getStartTime();
            // Needs more than ten characters, so a value of exactly ten is cleared rather than
            // shown; an 11-character value keeps its first ten. The else branch blanks the field
            // so a reused row drops the previous date.
            if (!StringUtils.isEmpty(tmpTime) && tmpTime.length() > 10) {
                holder.tv_time.setText(tmpTime.substring(0, 10));
            } else {
                holder.tv_time.setText("");
            }

            //条目点击回调
            holder.lay_historyConsult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null && mDataList != null) {
                        mListener.onItemClick(itemData, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero for a null list so no bind is attempted against it.
        return mDataList != null ? mDataList.size() : 0;
    }

    public interface ItemClickInterface {
        void onItemClick(InquiryBean data, int position);
    }

    public class CustomHolder extends RecyclerView.ViewHolder {

        View lay_historyConsult;
        TextView tv_bingzhong;//病种
        TextView tv_time;//日期

        CustomHolder(View itemView) {
            super(itemView);
            lay_historyConsult = itemView.findViewById(R.id.lay_historyConsult);
            tv_bingzhong = (TextView) itemView.findViewById(R.id.tv_bingzhong);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
