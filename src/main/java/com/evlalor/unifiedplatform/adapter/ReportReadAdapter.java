/*
 * Binds report-interpretation records into rows showing the patient's name, gender, age and
 * avatar, the creation time, a status label, and action buttons chosen by status. The avatar comes
 * from the patient's photo URL, resolved against SConstant.Internet_HOST by NetUtils.Judgeurl, or
 * else from a default drawable chosen by gender. Placeholder options for it are built from the
 * image view's current drawable. A status switch decides which of the triage, refuse and look
 * buttons are visible and whether look is pinned to its parent's right edge. Taps on the row and
 * the three buttons go to one ItemClickInterface callback with the tapped view's id.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evlalor.unifiedplatform.config.CommonMethod;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.model.ReportListModel;
import com.evlalor.unifiedplatform.utils.NetUtils;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

/**
 * 类描述：报告解读列表Adapter
 */
public class ReportReadAdapter extends RecyclerView.Adapter<ReportReadAdapter.CustomHolder> {

    private Context mContext;
    private List<ReportListModel> mDataList;
    private ItemClickInterface mListener;

    public ReportReadAdapter(Context context, List<ReportListModel> dataList, ItemClickInterface listener) {
        this.mContext = context;
        this.mDataList = dataList;
        this.mListener = listener;
    }

    /**
     * Replaces only the reference. The caller must notify the adapter for the rows to redraw.
     */
    public void setDataList(List<ReportListModel> dataList) {
        this.mDataList = dataList;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself, while the parent still
        // supplies layout params.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_report_read, parent, false);
        return new CustomHolder(rootView);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, int position) {

        // A null element skips all binding and leaves the recycled row's views unchanged.
        final ReportListModel itemData = mDataList.get(position);

        if (itemData != null) {
            //患者信息
            ReportListModel.InquiryInfoBean inquiryInfoBean = itemData.getInquiryInfo();
            if (inquiryInfoBean != null) {
                //患者姓名
                holder.tv_patientName.setText(StringUtils.processNullStr((inquiryInfoBean.getPatientName())));
                //性别
                holder.tv_patientGender.setText("1".equals(inquiryInfoBean.getPatientGender()) ? "男" :"女" );
                //患者年龄
                holder.tv_patientAge.setText(StringUtils.processNullStr(inquiryInfoBean.getPatientAge() ));


                //图片 默认加载
                RequestOptions options = CommonMethod.getCustomDrawable(holder.img_headview.getDrawable(),R.drawable.headview_patient, mContext);
                // A photo value that fails this check falls back to a default avatar chosen by
                // gender.
                if (!StringUtils
                        .isEmptyWithNullStr(inquiryInfoBean.getPatientPhoto())) {//加载用户真实头像
                    Glide.with(mContext)
                            .load(NetUtils.Judgeurl(inquiryInfoBean.getPatientPhoto(), SConstant.Internet_HOST))
                            .apply(options).into(holder.img_headview);
                } else {
                    // Only gender "2" picks the girl drawable. Every other value uses the boy
                    // drawable.
                    int  sex= R.drawable.defaulthead_boy;
                    if("2".equals(inquiryInfoBean.getPatientGender())){
                        sex= R.drawable.defaulthead_girl;
                    }
                    // Loading the default through Glide into the same view replaces any earlier
                    // request on it, such as a photo from the row's previous record.
                    Glide.with(mContext).load(sex).apply(options).into(holder.img_headview);
                }

            } else {
                holder.tv_patientName.setText("");
                holder.tv_patientGender.setText("");
                holder.tv_patientAge.setText("");
                // With no patient info the three texts are cleared and the generic head drawable
                // is loaded without the placeholder options used above.
                Glide.with(mContext).load(R.drawable.headview_patient).into(holder.img_headview);
            }
            //创建时间
            holder.tv_time.setText(itemData.getCreateTime());

            // rl is the look button's own LayoutParams object. The switch changes it in place and
            // it is written back after the switch.
            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) holder.tv_look.getLayoutParams();

            // A null status is switched on as the text "null". A status
            // not listed here changes no visibility and no alignment, so the row keeps what the
            // recycled view had.
            switch (String.valueOf(itemData.getStatus())) {
                // Pending triage is the only status that shows the refuse button. It sits beside
                // triage, with look hidden.
                case "10"://待分诊

                    holder.tv_status.setText("待分诊");
                    holder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.orange_ff8831));
                    holder.tv_fenzhen.setVisibility(View.VISIBLE);
                    holder.tv_refuse.setVisibility(View.VISIBLE);
                    holder.tv_look.setVisibility(View.GONE);
                    rl.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);//分诊和拒绝并列靠左边
                    break;
                // Pending interpretation shows triage alone, with refuse and look hidden.
                case "20"://待解读

                    holder.tv_status.setText("待解读");
                    holder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.orange_ff8831));
                    holder.tv_fenzhen.setVisibility(View.VISIBLE);
                    holder.tv_refuse.setVisibility(View.GONE);
                    holder.tv_look.setVisibility(View.GONE);
                    rl.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);//分诊靠左边
                    break;
                // Statuses 30 and 40 show triage and look side by side, with look not
                // right-aligned.
                case "30"://解读中

                    holder.tv_status.setText("解读中");
                    holder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.green_6de47b));
                    holder.tv_fenzhen.setVisibility(View.VISIBLE);
                    holder.tv_refuse.setVisibility(View.GONE);
                    holder.tv_look.setVisibility(View.VISIBLE);
                    rl.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);//分诊和立即解读并列靠左边
                    break;
                case "40"://已解读

                    holder.tv_status.setText("已解读");
                    holder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.gray_8e8e8e));
                    holder.tv_fenzhen.setVisibility(View.VISIBLE);
                    holder.tv_refuse.setVisibility(View.GONE);
                    holder.tv_look.setVisibility(View.VISIBLE);
                    rl.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);//分诊和立即解读并列靠左边

                    break;
                // Statuses 50, 55, 60 and 90 show only the look button, pinned to the right edge.
                case "50"://已出具

                    holder.tv_status.setText("已出具");
                    holder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.gray_8e8e8e));
                    holder.tv_fenzhen.setVisibility(View.GONE);
                    holder.tv_refuse.setVisibility(View.GONE);
                    holder.tv_look.setVisibility(View.VISIBLE);
                    rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);//立即查看居右
                    break;
                case "55"://已查看

                    holder.tv_status.setText("已查看");
                    holder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.gray_8e8e8e));
                    holder.tv_fenzhen.setVisibility(View.GONE);
                    holder.tv_refuse.setVisibility(View.GONE);
                    holder.tv_look.setVisibility(View.VISIBLE);
                    rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);//立即查看居右
                    break;
                case "60"://已评价

                    holder.tv_status.setText("已评价");
                    holder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.gray_8e8e8e));
                    holder.tv_fenzhen.setVisibility(View.GONE);
                    holder.tv_refuse.setVisibility(View.GONE);
                    holder.tv_look.setVisibility(View.VISIBLE);
                    rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);//立即查看居右
                    break;
                case "90"://已拒绝

                    holder.tv_status.setText("已拒绝");
                    holder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.gray_8e8e8e));
                    holder.tv_fenzhen.setVisibility(View.GONE);
                    holder.tv_refuse.setVisibility(View.GONE);
                    holder.tv_look.setVisibility(View.VISIBLE);
                    rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);//立即查看居右
                    break;
            }

            // Setting the params back after the rule change makes the view request a new layout
            // with the new rules.
            holder.tv_look.setLayoutParams(rl);

            // Each listener captures itemData and position from this bind and reports the id of
            // the view that was tapped.
            holder.lay_itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null && mDataList != null) {
                        mListener.onItemClick(itemData, position, R.id.lay_itemView);
                    }
                }
            });
            holder.tv_look.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null && mDataList != null) {
                        mListener.onItemClick(itemData, position, R.id.tv_look);
                    }
                }
            });
            //拒绝
            holder.tv_refuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null && mDataList != null) {
                        mListener.onItemClick(itemData, position, R.id.tv_refuse);
                    }
                }
            });
            //分诊
            holder.tv_fenzhen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null && mDataList != null) {
                        mListener.onItemClick(itemData, position, R.id.tv_fenzhen);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding never reads it while it is null.
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Caches the row's views, found once per inflated layout, so binding does not search for them
     * again.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {
        View lay_itemView;
        ImageView img_headview;
        TextView tv_patientName;
        TextView tv_patientGender;
        TextView tv_patientAge;
        TextView tv_time;
        TextView tv_status;
        TextView tv_refuse;
        TextView tv_fenzhen;
        TextView tv_look;

        RelativeLayout rel_status;

        CustomHolder(View view) {
            super(view);
            lay_itemView = view.findViewById(R.id.lay_itemView);
            img_headview = (ImageView) view.findViewById(R.id.img_headview);
            tv_patientName = (TextView) view.findViewById(R.id.tv_patientName);
            tv_patientGender = (TextView) view.findViewById(R.id.tv_patientGender);
            tv_patientAge = (TextView) view.findViewById(R.id.tv_patientAge);
            // This id comes from com.example.myim.R rather than the app's own R.
            tv_time = (TextView) view.findViewById(com.example.myim.R.id.tv_time);
            tv_look = (TextView) view.findViewById(R.id.tv_look);

            tv_fenzhen = (TextView) view.findViewById(R.id.tv_fenzhen);
            tv_refuse = (TextView) view.findViewById(R.id.tv_refuse);
            tv_status = (TextView) view.findViewById(R.id.tv_status);

            rel_status = (RelativeLayout) view.findViewById(R.id.rel_status);
        }

    }

    /** 点击事件接口 */
    public interface ItemClickInterface {
        /**
         * viewId is R.id.lay_itemView, R.id.tv_look, R.id.tv_refuse or R.id.tv_fenzhen, matching
         * the view that was tapped.
         */
        public void onItemClick(ReportListModel itemData, int position, int viewId);
    }
}
