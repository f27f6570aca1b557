/*
 * Lists the people who received a notification, as ReceiveManModel entries. Each row shows a
 * null-safe name, a line built from gender and age, and a default avatar chosen by gender, and it
 * passes taps to an ItemClickInterface. The list reference comes from the caller; setDataList
 * swaps it without notifying the view.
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evlalor.unifiedplatform.config.CommonMethod;
import com.evlalor.unifiedplatform.model.healthmanage.ReceiveManModel;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

/**
 * @Description: 通知详情接收人适配器
 */

public class NotifyDetailAdapter extends RecyclerView.Adapter<NotifyDetailAdapter.CustomHolder> {
    private Context mContext;
    private List<ReceiveManModel> mDataList;
    private ItemClickInterface mListener;

    public NotifyDetailAdapter(Context context, List<ReceiveManModel> dataList, ItemClickInterface listener) {
        mContext = context;
        mDataList = dataList;
        mListener = listener;
    }

    /**
     * Replaces only the reference; the caller must refresh the RecyclerView for the new list to
     * appear.
     */
    public void setDataList(List<ReceiveManModel> dataList) {
        mDataList = dataList;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_notifydetail, parent, false);
        return new CustomHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        final ReceiveManModel itemData = mDataList.get(position);
        // Null entries are skipped, so a recycled row keeps its previous content and click
        // listener.
        if (itemData != null) {
            holder.tv_patientName.setText(StringUtils.processNullStr(itemData.getReceiveName()));
            //性别
            String showSexAgeContent = "";
            // Gender code "2" maps to 女 and "1" to 男; any other value, including null, leaves the
            // gender part empty.
            if ("2".equals(itemData.getReceiveGender())) {
                showSexAgeContent = "女";
            } else if ("1".equals(itemData.getReceiveGender())) {
                showSexAgeContent = "男";
            }
            //年龄
            if (!StringUtils.isEmptyWithNullStr(itemData.getReceiveAge())) {
                // Example: gender "1" and age "35" give "男 35", while an unknown gender with age
                // "35" gives " 35" with a leading space.
                showSexAgeContent += " " + itemData.getReceiveAge();
            }
            holder.tv_sexAndAge.setText(StringUtils.processNullStr(showSexAgeContent));
            //设置头像
            RequestOptions options = CommonMethod.getCustomDrawable(holder.img_patientHeadView.getDrawable(), R.drawable.defaulthead_boy, mContext);
            int defaulthead = R.drawable.defaulthead_boy;//默认男
            // Only code "2" switches to the female avatar; every other value keeps the male
            // default. A local resource is loaded, never a remote photo.
            if ("2".equals(itemData.getReceiveGender())) {
                defaulthead = R.drawable.defaulthead_girl;
            }
            Glide.with(mContext).load(defaulthead).apply(options).into(holder.img_patientHeadView);
            //条目的点击事件
            holder.lay_itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item and position were captured at bind time; the call is skipped when
                    // no listener or no list is set.
                    if (mListener != null && mDataList != null) {
                        mListener.onItemClick(itemData, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a row.
        return mDataList != null ? mDataList.size() : 0;
    }

    public class CustomHolder extends RecyclerView.ViewHolder {
        View lay_itemView;//条目的布局view
        ImageView img_patientHeadView;//患者头像
        TextView tv_patientName;//患者名称
        TextView tv_sexAndAge;//性别——年龄
        CustomHolder(View itemView) {
            super(itemView);
            //操作的view
            lay_itemView = itemView.findViewById(R.id.lay_itemView);
            img_patientHeadView = (ImageView) itemView.findViewById(R.id.img_patientHeadView);
            tv_patientName = (TextView) itemView.findViewById(R.id.tv_patientName);
            tv_sexAndAge = (TextView) itemView.findViewById(R.id.tv_sexAndAge);
        }
    }

    public interface ItemClickInterface {
        void onItemClick(ReceiveManModel itemData, int position);
    }
}
