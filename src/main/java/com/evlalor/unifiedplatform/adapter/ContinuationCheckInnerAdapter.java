/*
 * Shows the drug lines of one prescription: name, unit price, specification, maker and pack
 * quantity. Its list holds the parsed RecipeInfo objects handed over by the outer prescription
 * adapter, and this adapter only displays them. It plugs into RecyclerView through the
 * AdvancedAdapter hooks: create, bind, type and count.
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
import com.evlalor.unifiedplatform.model.billing.RecipeInfo;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.widget.AdvancedAdapter;

import java.util.List;

/**
 * 处方详情-显示 某一次处方详情
 */
public class ContinuationCheckInnerAdapter extends AdvancedAdapter<ContinuationCheckInnerAdapter.CustomHolder> {
    private Context mContext;
    private List<RecipeInfo> mDataList;
    private ItemClickInterface mListener;

    public ContinuationCheckInnerAdapter(Context context, List<RecipeInfo> dataList, ItemClickInterface listener) {
        this.mContext = context;
        this.mDataList = dataList;
        this.mListener = listener;
    }

    /**
     * Swaps the reference only. Call a notify method to rebind.
     */
    public void setDataList(List<RecipeInfo> dataList) {
        mDataList = dataList;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_continuationcheck_inner, parent, false);
        CustomHolder holder = new CustomHolder(view);
        return holder;
    }

    @Override
    protected void onBindAdvanceViewHolder(CustomHolder holder, int position) {
        final RecipeInfo itemData = mDataList.get(position);
        if (itemData != null) {
            // Each empty text field here is replaced with an empty string before setText.
            holder.tv_medicineName.setText(StringUtils.isEmpty(itemData.getGoodsName()) ? "" : itemData.getGoodsName());
            // The price is divided by 1000.0, so 12500 is shown as "¥12.5". Java's default
            // double-to-string form is used, so 12000 shows as "¥12.0" rather than "¥12".
            holder.tv_Price.setText("¥" + itemData.getPrice() / 1000.0);
            holder.tv_guigeContent.setText(StringUtils.isEmpty(itemData.getPhysicSpec()) ? "" : itemData.getPhysicSpec());
            holder.tv_factoryName.setText(StringUtils.isEmpty(itemData.getFactoryName()) ? "" : itemData.getFactoryName());
            //用量适配
            holder.tv_yongliang.setText(StringUtils.isEmpty(itemData.getPackUnit()) ? "" : "x" + itemData.getPackQuantity() + itemData.getPackUnit());
        }
    }


    @Override
    public int getAdvanceViewType(int position) {
        // The position doubles as the type value, so each row has a type of its own.
        return position;
    }

    @Override
    public int getAdvanceCount() {
        // A null list means zero rows.
        return mDataList != null ? mDataList.size() : 0;
    }


    public class CustomHolder extends RecyclerView.ViewHolder {
        ImageView img_medicine;
        TextView tv_medicineName;
        TextView tv_guigeContent;
        TextView tv_factoryName;
        TextView tv_Price;
        TextView tv_yongliang;

        CustomHolder(View itemView) {
            super(itemView);
            img_medicine = (ImageView) itemView.findViewById(R.id.img_medicine);
            tv_medicineName = (TextView) itemView.findViewById(R.id.tv_medicineName);
            tv_guigeContent = (TextView) itemView.findViewById(R.id.tv_guigeContent);
            tv_factoryName = (TextView) itemView.findViewById(R.id.tv_factoryName);
            tv_Price = (TextView) itemView.findViewById(R.id.tv_Price);
            tv_yongliang = (TextView) itemView.findViewById(R.id.tv_yongliang);
        }
    }

    public interface ItemClickInterface {
        void onItemClick(RecipeInfo model, int position);
    }


}
