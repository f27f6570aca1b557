/*
 * Backs a list of HomeDocListBean entries through AdvancedAdapter's hook methods, inflating
 * item_chooserecipe_out rows that hold a recipe number, a check box text view and a nested
 * RecyclerView. The row count comes from the held list and is zero when that list is null.
 * setDataList only swaps the reference, so callers notify the adapter afterwards.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.home.HomeDocListBean;
import com.evlalor.unifiedplatform.widget.AdvancedAdapter;

import java.util.List;

public class ChooseRecipeOutAdapter extends AdvancedAdapter<ChooseRecipeOutAdapter.CustomHolder> {

    private List<HomeDocListBean> mDataList;

    private Context mContext;
    private ItemClickInterface mListener;

    public ChooseRecipeOutAdapter(Context context, List<HomeDocListBean> dataList, ItemClickInterface listener) {
        mContext = context;
        mDataList = dataList;
        mListener = listener;

    }

    public void setDataList(List<HomeDocListBean> datas){
        mDataList = datas;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_chooserecipe_out, parent, false);
        return new CustomHolder(itemView);
    }

    @Override
    protected void onBindAdvanceViewHolder(CustomHolder holder, int position) {
        final HomeDocListBean itemData = mDataList.get(position);
        if (itemData != null) {
            itemData.getCreateTime();
        }
    }

    /**
     * Returns the position itself, so every row reports a distinct view type value; for example,
     * rows 0 and 3 report types 0 and 3.
     */
    @Override
    public int getAdvanceViewType(int position) {
        return position;
    }

    @Override
    public int getAdvanceCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public class CustomHolder extends RecyclerView.ViewHolder {

        TextView tv_recipeNo;

        TextView tv_checkBox;
        RecyclerView recyclerView;

        /**
         * Looks up the three child views once, when the row is created; the nested list is found
         * by R.id.recyclerview.
         */
        CustomHolder(View itemView) {
            super(itemView);
            tv_recipeNo = (TextView) itemView.findViewById(R.id.tv_recipeNo);
            tv_checkBox = (TextView) itemView.findViewById(R.id.tv_checkBox);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview);

        }
    }

    public interface ItemClickInterface {
        void onItemClick(HomeDocListBean itemData, int position);
    }
}
