/*
 * Lists RecipeRecordBean records, one row per record, showing a diagnosis, a line of patient name,
 * gender and age, a creation time and a colored status label. Patient fields come from the nested
 * visitRec object and are cleared when it is absent. A tap on a row reports the bean, its
 * position, -1 as childPosition and the lay_itemView id to one ItemClickInterface.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.recipe.RecipeRecordBean;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

public class RecipeCheckRecordAdapter extends RecyclerView.Adapter<RecipeCheckRecordAdapter.CustomHolder> {

    public interface ItemClickInterface {
        /**
         * childPosition is part of the callback signature; this adapter passes -1 for it on its
         * one call.
         */
        void onItemClick(RecipeRecordBean data, int position, int childPosition, int viewId);
    }

    private ItemClickInterface mListener;
    private Context mContext;
    private List<RecipeRecordBean> mDataList;

    public RecipeCheckRecordAdapter(Context context, List<RecipeRecordBean> list, ItemClickInterface listener) {
        this.mContext = context;
        this.mDataList = list;
        this.mListener = listener;
    }

    /**
     * Replaces only the list reference and sends no change notification.
     */
    public void setDataList(List<RecipeRecordBean> list) {
        this.mDataList = list;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_reciperecord, viewGroup, false);
        return new CustomHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        // Reached only for a non-null list, since getItemCount gives 0 otherwise.
        final RecipeRecordBean itemData = mDataList.get(position);

        if (itemData != null) {

            // When visitRec is null, the diagnosis and patient text are cleared, so a recycled
            // holder does not keep the previous row's values.
            if (itemData.getVisitRec() != null) {
                holder.tv_icdName.setText(StringUtils.processNullStr(itemData.getVisitRec().getIcdName()));

                String name = StringUtils.processNullStr(itemData.getVisitRec().getPatientName());
                String sex;
                // Gender code 2 picks one label; every other value, including 0 or any unknown
                // code, picks the other.
                if (2 == itemData.getVisitRec().getPatientGender()) {
                    sex = "女";
                } else {
                    sex = "男";
                }

                // Age stays "" when empty; a value that already holds the age unit is used as is,
                // otherwise the unit is appended, e.g. "45" becomes "45岁" and "45岁" stays "45岁".
                String age = "";
                if (!StringUtils.isEmpty(itemData.getVisitRec().getPatientAge())) {
                    if (itemData.getVisitRec().getPatientAge().contains("岁")) {
                        age = itemData.getVisitRec().getPatientAge();
                    } else {
                        age = itemData.getVisitRec().getPatientAge() + "岁";
                    }
                }

                // Name, gender and age are joined with two spaces between each, so an empty age
                // still leaves two spaces after the gender.
                holder.tv_kaidanMan.setText(StringUtils.processNullStr(name) + "  " + StringUtils.processNullStr(sex) + "  " + age);
            } else {
                holder.tv_icdName.setText("");
                holder.tv_kaidanMan.setText("");
            }

            // The creation time is shown unchanged, or blank when isEmptyWithNullStr reports it
            // empty.
            holder.tv_kaidanTime.setText(StringUtils.isEmptyWithNullStr(itemData.getCreateTime()) ? "" : itemData.getCreateTime());

            int status = itemData.getStatus();
            // Codes 0 to 3 each get their own label with red, green, orange and gray text in that
            // order; any other code clears the label.
            switch (status) {
                case 0:
                    holder.tv_passStates.setText("未签名");
                    holder.tv_passStates.setTextColor(ContextCompat.getColor(mContext, R.color.red_f75940));
                    break;
                case 1:
                    holder.tv_passStates.setText("待审方");
                    holder.tv_passStates.setTextColor(ContextCompat.getColor(mContext, R.color.green_02d081));
                    break;
                case 2:
                    holder.tv_passStates.setText("审方未通过");
                    holder.tv_passStates.setTextColor(ContextCompat.getColor(mContext, R.color.orange_ff8831));
                    break;
                case 3:
                    holder.tv_passStates.setText("审方通过");
                    holder.tv_passStates.setTextColor(ContextCompat.getColor(mContext, R.color.gray_8e8e8e));
                    break;
                default:
                    holder.tv_passStates.setText("");
                    break;
            }

            holder.lay_itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null && mDataList != null) {
                        // -1 goes in as childPosition because these rows have no sub-items.
                        mListener.onItemClick(itemData, position, -1, R.id.lay_itemView);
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
        TextView tv_icdName;
        TextView tv_passStates;
        TextView tv_kaidanMan;
        TextView tv_kaidanTime;

        CustomHolder(View itemView) {
            super(itemView);

            lay_itemView = itemView.findViewById(R.id.lay_itemView);
            tv_icdName = (TextView) itemView.findViewById(R.id.tv_icdName);
            tv_passStates = (TextView) itemView.findViewById(R.id.tv_passStates);
            tv_kaidanMan = (TextView) itemView.findViewById(R.id.tv_kaidanMan);
            tv_kaidanTime = (TextView) itemView.findViewById(R.id.tv_kaidanTime);
        }
    }
}
