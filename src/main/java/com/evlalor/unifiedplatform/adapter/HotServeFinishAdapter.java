/*
 * Binds a list of InquiryBean records into rows showing patient name, gender, age, diagnosis name,
 * a trimmed start time and a colored management-status label. For some statuses a row also shows a
 * send button. The adapter reads the list by reference, and setDataList swaps it without calling
 * any notify method, so the view refreshes only when the caller notifies it. The whole-row click
 * and the send button both report to one ItemClickInterface. Each call passes the bean, its
 * adapter position and the id of the clicked view, so the caller can tell the two clicks apart.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.bumptech.glide.Glide;
import com.evlalor.unifiedplatform.config.GlideConfig;
import com.evlalor.unifiedplatform.model.consult.InquiryBean;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

/**
 * @description：已处理重点列表
 */

public class HotServeFinishAdapter extends RecyclerView.Adapter<HotServeFinishAdapter.CustomHolder> {
    /**
     * Used to inflate rows and to resolve drawables, colors and Glide requests.
     */
    private Context mContext;
    /**
     * A null list makes getItemCount return 0, and a null entry skips every binding step for its
     * row.
     */
    private List<InquiryBean> mDataList;
    /**
     * May be null, in which case both kinds of click are ignored.
     */
    private ItemClickInterface mListener;

    /**
     * 适配器构造
     *
     * @param context
     */
    public HotServeFinishAdapter(Context context, List<InquiryBean> dataList, ItemClickInterface listener) {
        mContext = context;
        mDataList = dataList;
        mListener = listener;
    }

    /**
     * Replaces only the reference; no notify call is made here, so the caller must trigger the
     * refresh.
     */
    public void setDataList(List<InquiryBean> dataList) {
        mDataList = dataList;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params,
        // and RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_hot_serve_finish, parent, false);
        return new HotServeFinishAdapter.CustomHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HotServeFinishAdapter.CustomHolder holder, final int position) {
        // Indexes the current list directly, so the list must still hold at least position + 1
        // elements when a bind happens.
        final InquiryBean data = mDataList.get(position);
        if (data != null) {
            holder.tv_patientName.setText(StringUtils.isEmpty(data.getPatientName()) ? "" : data.getPatientName());

            // Gender code 2 selects the female label and the girl avatar; every other value,
            // including 0, falls to the male branch. Each avatar goes through Glide with the
            // circle-transform options from GlideConfig.
            if (2 == data.getPatientGender()) {
                holder.tv_patientGender.setText("女");
                Glide.with(mContext).load(R.drawable.defaulthead_girl).apply(GlideConfig.getOptionsWithCircleTransform(mContext)).into(holder.img_headview);
            } else {
                holder.tv_patientGender.setText("男");
                Glide.with(mContext).load(R.drawable.defaulthead_boy).apply(GlideConfig.getOptionsWithCircleTransform(mContext)).into(holder.img_headview);
            }
            //管理状态
            holder.tv_manageStatus.setVisibility(View.GONE);
            // Both views are reset on every bind so that a recycled row does not keep the status
            // label or send button of the item it showed before.
            holder.tv_send.setVisibility(View.GONE);
            String drawableStr = data.getPatientManageStatus();//管理状态 0 已管理 1未管理 2已邀请, 3已拒绝
            if (!StringUtils.isEmptyWithNullStr(drawableStr)) {
                holder.tv_manageStatus.setVisibility(View.VISIBLE);
                // Each known status sets text, background shape and text color together; a status
                // outside "0" to "3" reaches the default branch, which sets none of them.
                switch (drawableStr) {
                    case "0":
                        holder.tv_manageStatus.setText("已管理");
                        holder.tv_manageStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_greenc_3313d389));
                        holder.tv_manageStatus.setTextColor(ContextCompat.getColor(mContext, R.color.c_ff13d389));
                        break;
                    case "1":
                        holder.tv_manageStatus.setText("未管理");
                        holder.tv_manageStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_grey_33ffbbbbb));
                        holder.tv_manageStatus.setTextColor(ContextCompat.getColor(mContext, R.color.gray_8e8e8e));
                        // The send button is hidden above on every bind and made visible only here
                        // and in case "3".
                        holder.tv_send.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        holder.tv_manageStatus.setText("已邀请");
                        holder.tv_manageStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_blue_336496ff));
                        holder.tv_manageStatus.setTextColor(ContextCompat.getColor(mContext, R.color.blue_4785ff));
                        break;
                    case "3":
                        holder.tv_manageStatus.setText("已拒绝");
                        holder.tv_manageStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_orange_33ff8831));
                        holder.tv_manageStatus.setTextColor(ContextCompat.getColor(mContext, R.color.c_FF8831));
                        holder.tv_send.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            } else {
                holder.tv_manageStatus.setVisibility(View.GONE);
            }

            holder.tv_patientAge.setText(StringUtils.isEmpty(data.getPatientAge()) ? "" : data.getPatientAge());
            holder.tv_contentDetail.setText(StringUtils.isEmpty(data.getIcdName()) ? "" : data.getIcdName());


            String consultTime = data.getStartTime();//开始时间
            // Keeps the first 16 characters, e.g. "2020-01-02 10:30:45" becomes "2020-01-02
            // 10:30"; a value of 16 characters or fewer is shown whole and an empty one clears it.
            if (!StringUtils.isEmpty(consultTime) && consultTime.length() > 16) {
                holder.tv_consultTime.setText(consultTime.substring(0, 16));
            } else {
                holder.tv_consultTime.setText(StringUtils.isEmpty(consultTime) ? "" : consultTime);
            }

            //点击事件
            holder.lay_itemView.setOnClickListener(new View.OnClickListener() {
                // The listener captures this bind's data and position, so position is the index
                // the row had when it was bound.
                @Override
                public void onClick(View v) {
                    // Without a listener the rows still render but taps do nothing.
                    if (mListener != null && mDataList != null) {
                        mListener.onItemClick(data, position, R.id.lay_itemView);
                    }
                }
            });

            //发送
            holder.tv_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null && mDataList != null) {
                        // Passing R.id.tv_send as clickResID tells the caller that this came from
                        // the send button rather than the row.
                        mListener.onItemClick(data, position, R.id.tv_send);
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


    /**
     * Looks up the row's child views once per inflated row, so later binds reuse them.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {
        View lay_itemView;
        ImageView img_headview;
        TextView tv_patientName;//名字
        TextView tv_patientGender;//性别
        TextView tv_patientAge;//年龄
        View lay_contentDetail;//内容详情
        TextView tv_contentDetail;//内容详情
        TextView tv_consultTime;//咨询时间
        TextView tv_manageStatus;//管理状态
        TextView tv_send;

        CustomHolder(final View convertView) {
            super(convertView);
            lay_itemView = convertView.findViewById(R.id.lay_itemView);
            img_headview = convertView.findViewById(R.id.img_headview);
            tv_patientName = convertView.findViewById(R.id.tv_patientName);
            tv_patientGender = convertView.findViewById(R.id.tv_patientGender);
            tv_patientAge = convertView.findViewById(R.id.tv_patientAge);
            lay_contentDetail = convertView.findViewById(R.id.lay_contentDetail);
            tv_contentDetail = convertView.findViewById(R.id.tv_contentDetail);
            tv_consultTime = convertView.findViewById(R.id.tv_consultTime);
            tv_manageStatus = convertView.findViewById(R.id.tv_manageStatus);
            tv_send = convertView.findViewById(R.id.tv_send);
        }
    }

    /**
     * Single callback for both row and send clicks; clickResID is either R.id.lay_itemView or
     * R.id.tv_send.
     */
    public interface ItemClickInterface {
        /**
         * 点击
         *
         * @param clickResID 点击的视图Id
         * @param position   点击项的索引
         */
        void onItemClick(InquiryBean item, int position, int clickResID);

    }
}
