/*
 * Renders service orders in one list whose rows change with the order status, on top of
 * BaseQuickAdapter with wait_service_child_item. convert fills the shared patient fields and
 * avatar and registers four buttons as child click targets. A switch on getStatus then sets the
 * time label, the info line and which buttons show. Child clicks reach the caller through
 * BaseQuickAdapter's child click listener rather than through this class. Because views are
 * reused, any visibility one status sets and another does not reset carries over to the next item
 * bound to that holder.
 */
package com.evlalor.unifiedplatform.adapter;

import android.text.Html;
import android.widget.ImageView;

import com.ak.zjjk.zjjkqbc.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlalor.unifiedplatform.config.GlideConfig;
import com.evlalor.unifiedplatform.model.consult.InquiryBean;
import com.evlalor.unifiedplatform.utils.DateUtils;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

/**
 * 待服务列表显示
 */
public class WaitServiceChildAdapter extends BaseQuickAdapter<InquiryBean,BaseViewHolder> {
    /**
     * The list goes to BaseQuickAdapter, which keeps it as the adapter's data, and every row uses
     * the same layout.
     */
    public WaitServiceChildAdapter(List<InquiryBean> homeDocList) {
        super(R.layout.wait_service_child_item,homeDocList);
    }

    @Override
    protected void convert(BaseViewHolder helper, InquiryBean item) {
        if (item != null){
            // tv_appTime takes getReservationTime as is. tv_sex shows 男 only for gender 1 and 女
            // for every other value, while the avatar below tests for 2. addOnClickListener
            // registers the four ids as child clicks, handled by whichever listener the caller
            // sets on the adapter.
            helper.setText(R.id.tv_appTime,item.getReservationTime())
                    .setText(com.example.myim.R.id.tv_name, StringUtils.processNullStr(item.getPatientName()))
                    .setText(R.id.tv_sex, item.getPatientGender()==1?"男":"女")
                    .setText(R.id.tv_age,StringUtils.processNullStr(item.getPatientAge()))
                    .addOnClickListener(R.id.tv_accept)
                    .addOnClickListener(R.id.tv_refuse)
                    .addOnClickListener(R.id.tv_goRoom)
                    .addOnClickListener(R.id.tv_lookDetail);
            // The avatar is female only for gender 2; any other value loads the male drawable.
            if (2 == item.getPatientGender()) {
                // 女
                Glide.with(mContext).load(R.drawable.defaulthead_girl).apply(GlideConfig.getOptionsWithCircleTransform(mContext))
                        .into((ImageView)helper.getView(R.id.iv_photo));

            } else {
                // 男
                Glide.with(mContext).load(R.drawable.defaulthead_boy).apply(GlideConfig.getOptionsWithCircleTransform(mContext))
                        .into((ImageView) helper.getView(R.id.iv_photo));

            }
            // The accept and refuse buttons and the cancel reason are hidden first; only the
            // statuses that use them show them again. Other views are set only by the statuses
            // that care about them, so a reused holder can keep their visibility.
            helper.setGone(R.id.tv_accept,false)
                    .setGone(R.id.tv_refuse,false)
                    .setGone(R.id.tv_cancelReason,false);
            // A status outside 1 to 6 matches no case, so only the shared fields and the reset
            // above apply to that row.
            switch (item.getStatus()){
                case 1:
                    // The length check guards substring(5, 16), which keeps MM-dd HH:mm of a
                    // yyyy-MM-dd HH:mm:ss value. Shorter values are shown whole after the 订单截止：
                    // prefix.
                    if (!StringUtils.isEmpty(item.getReceiptEndTime()) && item.getReceiptEndTime().length() > 16){
                        String receiptEndTime = item.getReceiptEndTime().substring(5, 16);
                        helper.setText(R.id.tv_endTime,"订单截止："+StringUtils.processNullStr(receiptEndTime));
                    } else {
                        helper.setText(R.id.tv_endTime,"订单截止："+StringUtils.processNullStr(item.getReceiptEndTime()));
                    }
                    // In BaseViewHolder, setGone(id, true) makes a view VISIBLE and false makes it
                    // GONE, while setVisible(id, false) makes it INVISIBLE but keeps its space. So
                    // status 1 shows accept and refuse and hides the unread mark without
                    // collapsing it. Html.fromHtml colours only the text inside the font tag.
                    helper.setText(R.id.tv_preInfo,Html.fromHtml("诊前信息："+"<font color='#333333'>"+ StringUtils.processNullStr(item.getIllState())+"</font>"))
                            .setVisible(R.id.tv_preInfo,true)
                            .setGone(R.id.tv_refuse,true)
                            .setGone(R.id.tv_accept,true)
                            .setVisible(R.id.iv_unRead,false);

                    helper.setGone(R.id.tv_content_translate,true);
                    break;
                case 2:
                    // formatTimeHHMM is skipped for an empty limit end time, and the label then
                    // shows only its prefix.
                    String endTime2 = "";
                    if (!StringUtils.isEmpty(item.getLimitEndTime())){
                        endTime2 = DateUtils.formatTimeHHMM(item.getLimitEndTime());
                    }
                    // Status 2 shows the go-to-room button and the translation line. Like status
                    // 1, it leaves the buttons reset above hidden.
                    helper.setText(R.id.tv_preInfo,Html.fromHtml("诊前信息："+"<font color='#333333'>"+StringUtils.processNullStr(item.getIllState())+"</font>"))
                            .setGone(R.id.tv_preInfo,true)
                            .setGone(R.id.tv_goRoom,true)
                            .setText(R.id.tv_endTime,"服务截止："+StringUtils.processNullStr(endTime2));
                    helper.setGone(R.id.tv_content_translate,true);

                    break;
                case 3:
                    String endTime3 = "";
                    if (!StringUtils.isEmpty(item.getStartTime())){
                        endTime3 = DateUtils.formatTimeHHMM(item.getStartTime());
                    }
                    // Status 3 labels the line as the diagnosis from getIcdName, shows the detail
                    // button and uses getStartTime as the consultation time.
                    helper.setText(R.id.tv_preInfo,Html.fromHtml("诊断："+"<font color='#333333'>"+ StringUtils.processNullStr(item.getIcdName())+"</font>"))
                            .setGone(R.id.tv_preInfo,true)
                            .setGone(R.id.tv_lookDetail,true)
                            .setText(R.id.tv_endTime,"问诊时间："+ endTime3);

                    break;
                case 4://患者取消
                    String endTime4 = "";
                    if (!StringUtils.isEmpty(item.getCancelTime())){
                        endTime4 = DateUtils.formatTimeHHMM(item.getCancelTime());
                    }
                    // Statuses 4 and 5 build the same layout and differ only in the type text and
                    // their sources: cancel time and reason here, refuse time and reason for 5.
                    // The cancel reason line is made visible only by these two statuses.
                    helper.setText(R.id.tv_preInfo,Html.fromHtml("取消类型："+ "<font color='#333333'>"+"患者取消"+"</font>"))
                            .setVisible(R.id.tv_preInfo,true)
                            .setText(R.id.tv_cancelReason,Html.fromHtml("取消理由："+ "<font color='#333333'>"+StringUtils.processNullStr(item.getCancelReason())+"</font>"))
                            .setVisible(R.id.tv_cancelReason,true)
                            .setText(R.id.tv_endTime,"取消时间："+DateUtils.formatTimeHHMM(endTime4));
                    break;
                case 5://医生拒绝
                    String endTime5 = "";
                    if (!StringUtils.isEmpty(item.getRefuseTime())){
                        endTime5 = DateUtils.formatTimeHHMM(item.getRefuseTime());
                    }
                    helper.setText(R.id.tv_preInfo,Html.fromHtml("取消类型："+ "<font color='#333333'>"+"医生拒绝"+"</font>"))
                            .setVisible(R.id.tv_preInfo,true)
                            .setText(R.id.tv_cancelReason,Html.fromHtml("取消理由："+ "<font color='#333333'>"+StringUtils.processNullStr(item.getRefuseReason())+"</font>"))
                            .setVisible(R.id.tv_cancelReason,true)
                            .setText(R.id.tv_endTime,"取消时间："+DateUtils.formatTimeHHMM(endTime5));
                    break;
                case 6://接单超时
                    String endTime6 = "";
                    if (!StringUtils.isEmpty(item.getCancelTime())){
                        endTime6 = DateUtils.formatTimeHHMM(item.getCancelTime());
                    }
                    // A timeout has no reason. The label text is set, but the line is then removed
                    // with GONE, and the time comes from getCancelTime as in status 4.
                    helper.setText(R.id.tv_preInfo,Html.fromHtml("取消类型："+ "<font color='#333333'>"+"接单超时"+"</font>"))
                            .setVisible(R.id.tv_preInfo,true)
                            .setText(R.id.tv_cancelReason,"取消理由：")
                            .setGone(R.id.tv_cancelReason,false)
                            .setText(R.id.tv_endTime,"取消时间："+DateUtils.formatTimeHHMM(endTime6));
                    break;
            }
        }
    }
}
