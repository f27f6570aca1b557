/*
 * Shows a list of prescriptions, each with its id and a nested list of the drugs in it.
 * onBindAdvanceViewHolder parses the item's recipeInfo JSON string into RecipeInfo objects with
 * FastJsonUtil. It hands those objects to a fresh ContinuationCheckInnerAdapter, so the nested
 * rows are built anew each time an outer row is bound. Creating, binding, typing and counting go
 * through the AdvancedAdapter hooks rather than RecyclerView's own methods.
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
import com.evlalor.unifiedplatform.model.ListByDoctorModel;
import com.evlalor.unifiedplatform.model.billing.RecipeInfo;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.widget.AdvancedAdapter;

import java.util.List;

/**
 * 处方
 */
public class ContinuationCheckAdapter extends AdvancedAdapter<ContinuationCheckAdapter.CustomHolder> {
    private Context mContext;
    private List<ListByDoctorModel> mDataList;
    private ItemClickInterface mListener;

    public ContinuationCheckAdapter(Context context, List<ListByDoctorModel> dataList, ItemClickInterface listener) {
        this.mContext = context;
        this.mDataList = dataList;
        this.mListener = listener;
    }

    /**
     * Swaps the reference only. A notify call is needed for rows to update.
     */
    public void setDataList(List<ListByDoctorModel> dataList) {
        mDataList = dataList;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_continuationcheck_out, parent, false);
        CustomHolder holder = new CustomHolder(view);
        return holder;
    }

    @Override
    protected void onBindAdvanceViewHolder(CustomHolder holder, final int position) {
        final ListByDoctorModel itemData = mDataList.get(position);
        if (itemData != null) {
            //显示成单号
            holder.tv_recipeNo.setText(StringUtils.isEmpty(itemData.getId()) ? "" : itemData.getId());

            String recipeInfoStr = itemData.getRecipeInfo();
            // With an empty string no parsing happens and the nested list is not touched during
            // this bind.
            if (!StringUtils.isEmpty(recipeInfoStr)) {
                List<RecipeInfo> recipeInfoList = FastJsonUtil.getListObjects(recipeInfoStr, RecipeInfo.class);
                // Every bind sets a new vertical layout manager and a new inner adapter. The inner
                // adapter is given no click listener.
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                ContinuationCheckInnerAdapter mAdapter = new ContinuationCheckInnerAdapter(mContext, recipeInfoList, null);
                holder.recyclerView.setAdapter(mAdapter);
            }
        }
    }


    @Override
    public int getAdvanceViewType(int position) {
        // Each position is returned as its own type value, so no two rows share a type.
        return position;
    }

    @Override
    public int getAdvanceCount() {
        // A null list reports zero rows.
        return mDataList != null ? mDataList.size() : 0;
    }


    public class CustomHolder extends RecyclerView.ViewHolder {
        TextView tv_recipeNo;
        RecyclerView recyclerView;

        CustomHolder(View itemView) {
            super(itemView);
            tv_recipeNo = (TextView) itemView.findViewById(R.id.tv_recipeNo);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview);
        }
    }

    public interface ItemClickInterface {
        void onItemClick(ListByDoctorModel model, int position);
    }


}
