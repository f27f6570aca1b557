/*
 * Shows each drug of a prescription awaiting check as one row. onCreateViewHolder inflates
 * item_waitcheckrecipe_inner, CustomHolder looks up its views once, and onBindViewHolder fills
 * them from the PresDetailsBean at that position. Both click targets report through
 * ItemClickInterface with the item, its bound position and the id of the clicked view, so one
 * callback can tell a row tap from the instruction link. The list is held by reference from
 * whoever passes it in, and getItemCount treats a null list as empty.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.recipe.PresDetailsBean;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

/**
 *  等待检查处方信息 - 适配器
 */
public class WaitCheckRecipeInnerAdapter extends RecyclerView.Adapter<WaitCheckRecipeInnerAdapter.CustomHolder> {

    private Context mContext;
    /**
     * Assigned directly, not copied, so changes the caller makes to the same list appear on the
     * next bind.
     */
    private List<PresDetailsBean> mDataList;
    private ItemClickInterface mListener;

    public WaitCheckRecipeInnerAdapter(Context context, List<PresDetailsBean> dataList,
                                       ItemClickInterface listener){
        mContext = context;
        mDataList = dataList;
        mListener = listener;
    }

    /**
     * Only swaps the reference and does not notify RecyclerView, so the caller has to request a
     * refresh, such as notifyDataSetChanged, before rows change.
     */
    public void setDataList(List<PresDetailsBean> dataList){
        this.mDataList = dataList;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_waitcheckrecipe_inner, parent, false);
        return new CustomHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        // get throws if position is outside the list. A null entry skips the whole bind, so a
        // recycled holder keeps the previous row's text and listeners.
        final PresDetailsBean itemData = mDataList.get(position);
        if(itemData != null){

            /*******药品名称、剂型*******/
            holder.tv_physicName.setText(StringUtils.isEmptyWithNullStr(itemData.getItemName()) ? "" : itemData.getItemName());
            holder.tv_physicSpec.setText(StringUtils.isEmptyWithNullStr(itemData.getItemSpec()) ? "" : itemData.getItemSpec());

            /*******规格*******/
            if(!StringUtils.isEmptyWithNullStr(itemData.getItemUnitName())){
                // The quantity and unit are joined with no space. For example, quantity 2 and unit
                // "盒" show "x2盒". With no unit name the text is cleared.
                holder.tv_guige.setText("x"+itemData.getItemQuantity() + itemData.getItemUnitName());
            } else {
                // Cleared explicitly because holders are reused; without this branch a row with no
                // unit would show the quantity text of an earlier row.
                holder.tv_guige.setText("");
            }

            /*******用量****/
            if(!StringUtils.isEmptyWithNullStr(itemData.getDosage())){
                // A missing dosage unit is left out. As with the quantity, a missing dosage
                // clears the text.
                holder.tv_jiliang.setText(itemData.getDosage() + (StringUtils.isEmptyWithNullStr(itemData.getDosageUnitName()) ? "" : itemData.getDosageUnitName()));
            } else {
                // Cleared for the same reason as the quantity: a reused holder would otherwise
                // keep the last dosage.
                holder.tv_jiliang.setText("");
            }

            /*******频次*******/
            holder.tv_pingci.setText(StringUtils.isEmptyWithNullStr(itemData.getFrequencyName()) ? "" : itemData.getFrequencyName());

            /*******天数*******/
            holder.tv_tianshu.setText(itemData.getDayCount()+"天");

            // Listeners are replaced on every bind and capture itemData and position from that
            // bind, so the position reported is the one at bind time.
            holder.tv_lookShuoMing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener != null && mDataList != null){
                        // Passes R.id.tv_lookShuoMing as flag so the callback can tell this link
                        // from the row tap below.
                        mListener.onItemClick(itemData, position, R.id.tv_lookShuoMing);
                    }
                }
            });

            /*******点击事件******/
            holder.lay_itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener != null && mDataList != null){
                        mListener.onItemClick(itemData, position, R.id.lay_itemView);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, which keeps onBindViewHolder from being called with a
        // null mDataList.
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Holds the row's views so findViewById runs once per inflated layout rather than on every
     * bind.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {

        View lay_itemView;

        TextView tv_physicName;
        TextView tv_physicSpec;

        TextView tv_guige;
        TextView tv_jiliang;
        TextView tv_usageName;
        TextView tv_pingci;
        TextView tv_tianshu;
        TextView tv_lookShuoMing;

        CustomHolder(View itemView) {
            super(itemView);

            lay_itemView = itemView.findViewById(R.id.lay_itemView);

            tv_physicName = (TextView) itemView.findViewById(R.id.tv_physicName);
            tv_physicSpec = (TextView) itemView.findViewById(R.id.tv_physicSpec);

            tv_guige = (TextView) itemView.findViewById(R.id.tv_guige);
            tv_jiliang = (TextView) itemView.findViewById(R.id.tv_jiliang);
            tv_usageName = (TextView) itemView.findViewById(R.id.tv_usageName);

            tv_pingci = (TextView) itemView.findViewById(R.id.tv_pingci);
            tv_tianshu = (TextView) itemView.findViewById(R.id.tv_tianshu);

            tv_lookShuoMing = (TextView) itemView.findViewById(R.id.tv_lookShuoMing);
        }

    }


    /**
     * flag carries the resource id of the clicked view, either R.id.tv_lookShuoMing or
     * R.id.lay_itemView.
     */
    public interface ItemClickInterface{
        void onItemClick(PresDetailsBean item, int position, int flag);
    }


}
