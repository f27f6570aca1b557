/*
 * Lists RecipeInfo drug entries of a prescription, one row each. Bind builds display strings for
 * the name with spec and pack unit, the dose count, quantity, per-dose amount, usage, frequency
 * and cost. Cost is divided by 1000 and shown with two decimals after a ¥ sign. Row taps report
 * the bean, its position and the lay_itemView id to one ItemClickInterface.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.billing.RecipeInfo;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

public class RecipeDetailAdapter extends RecyclerView.Adapter<RecipeDetailAdapter.CustomHolder> {

    public interface ItemClickInterface {
        void onItemClick(RecipeInfo data, int position, int viewId);
    }

    private ItemClickInterface mListener;
    private Context mContext;
    private List<RecipeInfo> mDataList;

    public RecipeDetailAdapter(Context context, List<RecipeInfo> list, ItemClickInterface listener) {
        this.mContext = context;
        this.mDataList = list;
        this.mListener = listener;
    }

    /**
     * Swaps the list reference only; a refresh must be requested separately.
     */
    public void setDataList(List<RecipeInfo> list) {
        this.mDataList = list;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recipedetail, viewGroup, false);
        return new CustomHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        final RecipeInfo itemData = mDataList.get(position);

        if (itemData != null) {

            // Blank when physicName is empty; otherwise the text is laid out as
            // name(spec/packUnit), and spec and pack unit are inserted without their own checks.
            holder.tv_physicName.setText(StringUtils.isEmpty(itemData.getPhysicName()) ? "" : itemData.getPhysicName() + "(" + itemData.getPhysicSpec() + "/" + itemData.getPackUnit() + ")");
            // The dose count defaults to "1" when drugDosage is reported empty.
            holder.tv_jishu.setText(StringUtils.isEmptyWithNullStr(itemData.getDrugDosage()) ? "1" : StringUtils.processNullStr(itemData.getDrugDosage()));
            // The pack quantity is shown only when physicUnit is non-empty; the check and the
            // shown value come from different fields.
            holder.tv_guige.setText(StringUtils.isEmpty(itemData.getPhysicUnit()) ? "" : itemData.getPackQuantity());

            String physicOnceQuantity = itemData.getPhysicOnceQuantity();
            if (!StringUtils.isEmptyWithNullStr(physicOnceQuantity)) {
                // Strips a trailing ".00", so "2.00" becomes "2"; a value like "1.005" is kept.
                if (physicOnceQuantity.endsWith(".00")) {
                    physicOnceQuantity = physicOnceQuantity.substring(0, physicOnceQuantity.length() - 3);
                }
                // With a once-quantity the text is quantity + physic unit + (dosage + dosage
                // unit), e.g. once "2.00", unit "tab", dosage "0.5", unit "g" gives "2tab(0.5g)";
                // the whole text is blank when dosageUnit is empty.
                holder.tv_jiliang.setText(StringUtils.isEmpty(itemData.getDosageUnit()) ? "" : physicOnceQuantity + itemData.getPhysicUnit() + "(" + itemData.getDosage() + itemData.getDosageUnit() + ")");
            } else {
                // Without a once-quantity only dosage and its unit are joined, e.g. "0.5g", again
                // blank when dosageUnit is empty.
                holder.tv_jiliang.setText(StringUtils.isEmpty(itemData.getDosageUnit()) ? "" : itemData.getDosage() + itemData.getDosageUnit());
            }

            holder.tv_usageName.setText(StringUtils.isEmpty(itemData.getUsageName()) ? "" : itemData.getUsageName());
            holder.tv_pingci.setText(StringUtils.isEmpty(itemData.getFrequency()) ? "" : itemData.getFrequency());

            DecimalFormat df = new DecimalFormat("0.00");
            // Divides by 1000.0 to get a double, then the "0.00" pattern fixes two decimals, e.g.
            // a cost of 12340 shows as ¥12.34 and 1500 as ¥1.50.
            double cost = itemData.getCost() / 1000.0;
            holder.tv_money.setText("¥" + df.format(cost));

            holder.lay_itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Nothing is reported when the listener or the list is null.
                    if (mListener != null && mDataList != null) {
                        mListener.onItemClick(itemData, position, R.id.lay_itemView);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    public class CustomHolder extends RecyclerView.ViewHolder {

        View lay_itemView;
        TextView tv_physicName;
        TextView tv_jishu;
        TextView tv_guige;
        TextView tv_jiliang;
        TextView tv_usageName;
        TextView tv_pingci;
        TextView tv_money;

        CustomHolder(View itemView) {
            super(itemView);

            lay_itemView = itemView.findViewById(R.id.lay_itemView);
            tv_physicName = (TextView) itemView.findViewById(R.id.tv_physicName);
            tv_jishu = (TextView) itemView.findViewById(R.id.tv_jishu);
            tv_guige = (TextView) itemView.findViewById(R.id.tv_guige);
            tv_jiliang = (TextView) itemView.findViewById(R.id.tv_jiliang);
            tv_usageName = (TextView) itemView.findViewById(R.id.tv_usageName);
            tv_pingci = (TextView) itemView.findViewById(R.id.tv_pingci);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
        }
    }
}
