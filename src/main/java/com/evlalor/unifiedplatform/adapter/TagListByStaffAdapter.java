/*
 * Lists TagListByStaffModel tags with a check mark, the tag name and a patient head count, for
 * choosing tags. Each bind takes the count from the size of the model's patient list and draws the
 * check from the selected flag. Taps on the check area go to ItemClickInterface with the model and
 * position. The adapter holds no selection of its own and shows whatever the models say at bind
 * time.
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
import com.evlalor.unifiedplatform.model.healthmanage.TagListByStaffModel;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

public class TagListByStaffAdapter extends RecyclerView.Adapter<TagListByStaffAdapter.CustomHolder> {

    private Context mContext;
    /**
     * May be null; getItemCount then returns zero.
     */
    private List<TagListByStaffModel> mDataList;

    // 接口实例
    private ItemClickInterface mListener;

    public TagListByStaffAdapter(Context context, List<TagListByStaffModel> dataList, ItemClickInterface clickInterface) {
        this.mContext = context;
        this.mDataList = dataList;
        mListener = clickInterface;
    }

    public interface ItemClickInterface {
        /**
         * 点击事件接口
         */
        void onItemClick(TagListByStaffModel data, int position);
    }

    /**
     * data数据
     */
    public void setDataList(List<TagListByStaffModel> list) {
        // Swaps the reference only; no refresh is triggered here.
        this.mDataList = list;
    }


    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_selectman_tag, parent, false);
        return new CustomHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        final TagListByStaffModel itemData = mDataList.get(position);
        if (itemData != null) {
            // The count is only shown when the patient list is non-empty. An empty or null list
            // clears the count text.
            if (itemData.getPatientList() != null && itemData.getPatientList().size() > 0) {
                // For example, a patient list of 3 gives "（3人）", with full-width brackets.
                holder.tv_tagCount.setText("（" + itemData.getPatientList().size() + "人）");
            } else {
                holder.tv_tagCount.setText("");
            }
            holder.tv_content.setText(StringUtils.processNullStr(itemData.getTagName()));

            // Both branches set the drawable so a reused holder never keeps the previous tag's
            // check state.
            if (itemData.isSelected()) {
                holder.tvCheck.setBackground(ContextCompat.getDrawable(mContext, R.drawable.check_yes));
            } else {
                holder.tvCheck.setBackground(ContextCompat.getDrawable(mContext, R.drawable.check_no));
            }

            // 设置点击事件
            holder.lay_check.setOnClickListener(new View.OnClickListener() {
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
        // Zero rows when no list is set.
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Looks up the row's views once per holder.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {

        View lay_itemView;
        View lay_check;
        TextView tvCheck;
        TextView tv_tagCount;
        TextView tv_content;

        CustomHolder(View itemView) {
            super(itemView);
            lay_itemView = itemView.findViewById(R.id.lay_itemView);

            lay_check = itemView.findViewById(R.id.lay_check);
            tvCheck = (TextView) itemView.findViewById(R.id.tvCheck);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_tagCount = (TextView) itemView.findViewById(R.id.tv_tagCount);
        }
    }
}
