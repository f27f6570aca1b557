/*
 * Binds the visit records of one group into inner rows, each showing a diagnosis, department,
 * service type, time and an optional outpatient/inpatient tag or attending doctor. The layout of a
 * row is chosen in a fixed order: visitSourceType 100 first, then inquiryId "20"/"21", then
 * inquiryId "5", and finally visitType, with the caller-supplied type string "7" switching to a
 * shorter date and a different title set. A row tap passes the bound record and its position to
 * the supplied ItemClickInterface.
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
import com.evlalor.unifiedplatform.model.patient.VisitRecordModel;
import com.evlalor.unifiedplatform.utils.DateUtils;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

public class VisitRecordsInnerAdapter extends RecyclerView.Adapter<VisitRecordsInnerAdapter.CustomHolder> {
    private Context mContext;
    private List<VisitRecordModel> mDataList;
    /**
     * Supplied by the caller. The value "7" makes times show only the first 10 characters and, in
     * the fallback branch, uses the 就诊类型 title set.
     */
    private String mType;

    private ItemClickInterface mListener;

    /**
     * The listener may be null; taps are then ignored.
     */
    public VisitRecordsInnerAdapter(Context context,List<VisitRecordModel> list , ItemClickInterface listener,String type) {
        super();
        this.mContext = context;
        this.mDataList = list;
        this.mListener = listener;
        this.mType = type;
    }


    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller must trigger a
     * refresh for the change to appear.
     */
    public void setDataList(List<VisitRecordModel> list) {
        this.mDataList = list;
    }


    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_jiuzhen_inner, parent, false);
        return new CustomHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final CustomHolder holder,final int position) {
        // Assumes position is within mDataList. A null entry binds nothing and leaves the recycled
        // views as they were.
        final VisitRecordModel itemData = mDataList.get(position);
        if (itemData != null) {

            // When the diagnosis is missing, the placeholder text and red flag replace the
            // diagnosis line. The two sets of views are toggled together, so only one set is ever
            // visible.
            if (StringUtils.isEmptyWithNullStr(itemData.getIcdName())){
                holder.tv_binzhongContentNull.setVisibility(View.VISIBLE);
                holder.tv_redFlag.setVisibility(View.VISIBLE);
                holder.tv_binzhongContent.setVisibility(View.GONE);
            }else {
                holder.tv_binzhongContent.setText(itemData.getIcdName());
                holder.tv_binzhongContent.setVisibility(View.VISIBLE);
                holder.tv_binzhongContentNull.setVisibility(View.GONE);
                holder.tv_redFlag.setVisibility(View.GONE);
            }
            holder.tv_deptName.setText(StringUtils.isEmptyWithNullStr(itemData.getDeptName())?"":itemData.getDeptName());
            holder.tv_serviceType.setText(StringUtils.isEmptyWithNullStr(itemData.getInquiryName())?"":itemData.getInquiryName());

            // Needs more than 15 characters. For a "yyyy-MM-dd HH:mm:ss" value this yields
            // "yyyy-MM-dd HH:mm" (16 characters), or "yyyy-MM-dd" (10 characters) when mType is
            // "7". Later branches may overwrite this time.
            String recipeTime="";
            if (!StringUtils.isEmpty(itemData.getVisitDate()) && itemData.getVisitDate().length() > 15) {
                recipeTime += itemData.getVisitDate();
                if (!StringUtils.isEmptyWithNullStr(mType) && "7".equals(mType)){
                    holder.tv_time.setText(recipeTime.substring(0, 10));
                }else {
                    holder.tv_time.setText(recipeTime.substring(0, 16));
                }
            }else {
                holder.tv_time.setText("");
            }
            // These three values select which branch below decides the titles, flags and service
            // type.
            int visitSourceType = itemData.getVisitSourceType();//	来源类型
            int visitType = itemData.getVisitType();            //	就诊类型：0=门诊；1=住院
            String inquiryId = itemData.getInquiryId();         //	问诊类型
            // The check flag and doctor row are hidden on every bind because only the branches
            // that need them turn them back on; a recycled row would otherwise keep them.
            holder.tv_checkFlag.setVisibility(View.GONE);
            // Reset each bind; only the outpatient rows show the doctor again.
            holder.lay_menzhenDoctor.setVisibility(View.GONE);
            holder.tv_menzhenDoctor.setText("");
            // This is the prescription source. Inquiry ids "1"/"2" show the department and may
            // relabel the service as 续方 when continueFlag is 1. Id "4" hides the title block and
            // department and shows a blue flag. An empty inquiryId sets neither flag2 nor the
            // department row.
            if(100 == visitSourceType){
                /***  处方记录  */
                holder.tv_serviceTypeTitle.setText("服务类型");
                holder.lay_bigTitle.setVisibility(View.VISIBLE);
                if(!StringUtils.isEmptyWithNullStr(inquiryId)) {
                    switch (inquiryId) {
                        case "1":
                        case "2":
                            holder.lay_visitDept.setVisibility(View.VISIBLE);
                            holder.tv_flag2.setVisibility(View.INVISIBLE);
                            if (1 == itemData.getContinueFlag()) {
                                holder.tv_serviceType.setText("续方");
                            }
                            break;
                        case "4":
                            holder.lay_bigTitle.setVisibility(View.GONE);
                            holder.tv_flag2.setVisibility(View.VISIBLE);
                            holder.lay_visitDept.setVisibility(View.GONE);
                            holder.tv_flag2.setBackgroundColor(ContextCompat.getColor(mContext,R.color.blue_4785ff));
                            break;
                        default:
                            holder.tv_flag2.setVisibility(View.INVISIBLE);
                            holder.lay_visitDept.setVisibility(View.VISIBLE);
                            break;
                    }
                }

            } else if("20".equals(inquiryId) || "21".equals(inquiryId)){
                /*****************   检验记录,检查记录    **************************/
                holder.tv_serviceTypeTitle.setText("服务类型");
                holder.lay_bigTitle.setVisibility(View.VISIBLE);
                holder.tv_checkFlag.setVisibility(View.VISIBLE);
                holder.tv_flag2.setVisibility(View.INVISIBLE);
                holder.lay_visitDept.setVisibility(View.GONE);
                // A visitType other than 0 or 1 leaves the now-visible check flag with the text
                // and colours from the row's previous binding.
                switch (visitType){
                    case 0:
                        holder.tv_checkFlag.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_green02d081_5));
                        holder.tv_checkFlag.setTextColor(ContextCompat.getColor(mContext,R.color.green_02d081));
                        holder.tv_checkFlag.setText("门诊");
                        break;
                    case 1:
                        holder.tv_checkFlag.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_ff3ea_stoke5));
                        holder.tv_checkFlag.setTextColor(ContextCompat.getColor(mContext,R.color.c_FF8831));
                        holder.tv_checkFlag.setText("住院");
                        break;
                }
                if(inquiryId.equals("20")){
                    holder.jiuzhenTimeTitle.setText("检查时间");
                    holder.tv_serviceType.setText("检查报告");
                }else{
                    holder.jiuzhenTimeTitle.setText("检验时间");
                    holder.tv_serviceType.setText("检验报告");
                }

            } else if("5".equals(inquiryId)) {
                //门诊记录
                holder.tv_flag2.setVisibility(View.INVISIBLE);
                holder.lay_visitDept.setVisibility(View.VISIBLE);
                holder.tv_serviceTypeTitle.setText("服务类型");
                holder.jiuzhenTimeTitle.setText("就诊时间");
                holder.tv_serviceType.setText("门诊记录");
                /*******  显示 接诊医生。 *****/
                holder.lay_menzhenDoctor.setVisibility(View.VISIBLE);
                holder.tv_menzhenDoctor.setText(StringUtils.processNullStr(itemData.getStaffName()));
                holder.tv_time.setText(StringUtils.isEmptyWithNullStr(itemData.getVisitDate()) ? "" : DateUtils.formatDefault2(itemData.getVisitDate()));
            }else {
                // With mType "7", only visitType 1 or 2 sets the time title. Other values keep the
                // previous title, and the service type keeps the inquiry name set above.
                if(!StringUtils.isEmptyWithNullStr(mType) && "7".equals(mType)){
                    holder.tv_flag2.setVisibility(View.INVISIBLE);
                    holder.tv_serviceTypeTitle.setText("就诊类型");
                    holder.lay_menzhenDoctor.setVisibility(View.GONE);
                    holder.lay_visitDept.setVisibility(View.GONE);
                    switch (visitType){
                        case 1:
                            holder.jiuzhenTimeTitle.setText("就诊时间");
                            break;
                        case 2:
                            holder.jiuzhenTimeTitle.setText("出院时间");
                            break;
                    }
                }else {
                    // visitType 0 shows the department, the doctor and a formatDefault2 time. Type
                    // 1 shows a "start至end" range only when both the visit and discharge dates
                    // exist; otherwise the earlier substring time stays. Type 2 changes nothing
                    // further.
                    holder.tv_flag2.setVisibility(View.INVISIBLE);
                    holder.tv_serviceTypeTitle.setText("服务类型");
                    switch (visitType){
                        case 0:
                            holder.jiuzhenTimeTitle.setText("就诊时间");
                            holder.tv_serviceType.setText("门诊记录");
                            holder.lay_visitDept.setVisibility(View.VISIBLE);
                            /*******  显示 接诊医生。 *****/
                            holder.lay_menzhenDoctor.setVisibility(View.VISIBLE);
                            holder.tv_menzhenDoctor.setText(StringUtils.processNullStr(itemData.getStaffName()));
                            holder.tv_time.setText(StringUtils.isEmptyWithNullStr(itemData.getVisitDate()) ? "" : DateUtils.formatDefault2(itemData.getVisitDate()));
                            break;
                        case 1:
                            holder.jiuzhenTimeTitle.setText("住院时间");
                            holder.tv_serviceType.setText("住院记录");
                            holder.lay_visitDept.setVisibility(View.GONE);
                            if(!StringUtils.isEmptyWithNullStr(itemData.getVisitDate()) && !StringUtils.isEmptyWithNullStr(itemData.getOutTime()))
                                holder.tv_time.setText(DateUtils.formatDefault3(itemData.getVisitDate()) +"至"+ DateUtils.formatDefault3(itemData.getOutTime()));
                            break;
                        case 2:
                            break;
                    }
                }
            }





            // A new listener is attached on every bind and captures this record and position. The
            // tap is forwarded only when both the listener and the list are non-null.
            holder.lay_itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener!=null &&mDataList!=null) {
                        mListener.onItemClick(itemData, position);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return mDataList != null ? mDataList.size() : 0;
    }


    /**
     * Looks up every row view once per inflation so binding does not search the layout again.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {
        View lay_itemView,lay_bigTitle;
        TextView tv_flag1,tv_binzhongContent,tv_flag2,tv_serviceTypeTitle,tv_serviceType,tv_deptName,
                jiuzhenTimeTitle,tv_time,tv_checkFlag,tv_menzhenDoctor,tv_binzhongContentNull,tv_redFlag;
        View lay_visitDept,lay_menzhenDoctor;

        CustomHolder(View itemView) {
            super(itemView);
            lay_itemView=  itemView.findViewById(R.id.lay_itemView);
            lay_bigTitle= itemView.findViewById(R.id.lay_bigTitle);
            tv_flag1=(TextView) itemView.findViewById(R.id.tv_flag1);
            tv_binzhongContent=(TextView) itemView.findViewById(R.id.tv_binzhongContent);
            tv_flag2=(TextView) itemView.findViewById(R.id.tv_flag2);
            tv_serviceTypeTitle=(TextView) itemView.findViewById(R.id.tv_serviceTypeTitle);
            tv_serviceType=(TextView) itemView.findViewById(R.id.tv_serviceType);
            lay_visitDept=  itemView.findViewById(R.id.lay_visitDept);
            tv_deptName=(TextView) itemView.findViewById(R.id.tv_deptName);
            jiuzhenTimeTitle=(TextView) itemView.findViewById(R.id.jiuzhenTimeTitle);
            tv_time=(TextView) itemView.findViewById(R.id.tv_time);
            tv_checkFlag=(TextView) itemView.findViewById(R.id.tv_checkFlag);
            lay_menzhenDoctor= itemView.findViewById(R.id.lay_menzhenDoctor);
            tv_menzhenDoctor=(TextView) itemView.findViewById(R.id.tv_menzhenDoctor);
            tv_binzhongContentNull=(TextView) itemView.findViewById(R.id.tv_binzhongContentNull);
            tv_redFlag=(TextView) itemView.findViewById(R.id.tv_redFlag);
        }
    }


    /**
     * Callback for a tapped inner row, receiving the record and its index within this group.
     */
    public interface ItemClickInterface {
        void onItemClick(VisitRecordModel data, int position);
    }

}
