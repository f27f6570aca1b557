/*
 * Binds one consultation order per row of a BaseQuickAdapter list built from the
 * qbc_buxiebingli_adapter layout. convert first resets a few shared views. It then branches on the
 * order's service code to choose which type tag is shown, and fills the status label, action
 * button, time line and description from the consult status. An order whose continuation flag is
 * "1" then has its tag, status and description rewritten, whatever its service code. The patient,
 * applicant, payment and refund views are filled last for every row. Rows are recycled, so a view
 * left untouched in a bind keeps what an earlier item put there.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCWenzhenlistBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

/**
 * Rows are bound from QBCWenzhenlistBean.ListBean items through AutoViewHolder. The class keeps no
 * fields of its own, so each value shown comes from the item passed to convert, from the
 * QBCAppConfig flags, or from the base adapter's mContext.
 */
public class QBCBuxiebingliAdapter extends BaseQuickAdapter<QBCWenzhenlistBean.ListBean, AutoViewHolder> {


    /**
     * Hands the row layout id and the item list to BaseQuickAdapter, which creates the holders and
     * calls convert for each position it shows.
     */
    public QBCBuxiebingliAdapter(List<QBCWenzhenlistBean.ListBean> data) {
        super(R.layout.qbc_buxiebingli_adapter, data);
    }


    /**
     * Runs once per bound position, and the order of its steps matters because a later step can
     * replace text or colour set by an earlier one: defaults first, then the service-code switch,
     * then the continuation block, then the shared patient, payment and refund section. For
     * example, the refund audit status can replace the "已完成" label the switch wrote. Only statuses
     * "2", "3", "4", "5" and, in most cases, "8" write qbc_wz_zt, qbc_wz_ok and
     * qbc_wz_data_tv_didan.
     */
    @Override
    protected void convert(AutoViewHolder helper, QBCWenzhenlistBean.ListBean item) {
        // The appointment line prefers sourceStartTime and falls back to applyTime only when
        // sourceStartTime is blank. The line is written before the switch decides whether it is
        // visible at all.
        if (StringUtils.isBlank(item.getSourceStartTime())) {
            helper.setText(R.id.qbc_wz_data_tv_haoyuan, "预约时间：" + QBCBeanUtil.getString(item.getApplyTime()));
        } else {
            helper.setText(R.id.qbc_wz_data_tv_haoyuan, "预约时间：" + QBCBeanUtil.getString(item.getSourceStartTime()));
        }
        // These are per-bind defaults: qbc_wz_off is shown, and qbc_wz_dzbl and the cancel-reason
        // line are hidden. In BaseViewHolder.setGone a true second argument means visible and
        // false means gone. The status branches only ever flip these views the other way, so this
        // reset stops a recycled row from keeping, say, the hidden qbc_wz_off of an earlier
        // in-progress order.
        helper.setGone(R.id.qbc_wz_off, true);
        helper.setGone(R.id.qbc_wz_dzbl, false);
        helper.setGone(R.id.qbc_wz_data_tv_qx, false);
        // A switch on a null String throws NullPointerException, so a null code skips the switch
        // entirely. A code matching none of the cases does the same. In both cases the type tags
        // keep their recycled state, and only the continuation block and the shared section below
        // write the row.
        String serviceCode = item.getServiceCode();
        if (serviceCode != null) {
        switch (serviceCode) {
            // Shows the appointment line and the wz_tw tag labelled "复诊续方", and hides the other
            // four tags. Unlike every later case, a finished order here is matched by status "4"
            // alone, so status "8" gets no status text from this case.
            case "CONTINUATION_CONSULT":
                helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);
                helper.setGone(R.id.wz_tw, true);
                helper.setText(R.id.wz_tw, "复诊续方");
                helper.setGone(R.id.wz_sp, false);
                helper.setGone(R.id.wz_yy, false);
                helper.setGone(R.id.wz_yuyin, false);
                helper.setGone(R.id.wz_fr, false);
                // A waiting order gets the deadline, the red status text and the "接单" label;
                // qbc_wz_off keeps the visibility set at the start of the bind.
                if ("2".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    helper.setText(R.id.qbc_wz_zt, "待接诊");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    helper.setText(R.id.qbc_wz_ok, "接单");
                }
                // For an in-progress order, qbc_wz_off is hidden, the status turns blue (#4785FF),
                // and endTime is shown again but labelled as the service deadline rather than the
                // order deadline.
                if ("3".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "进行中");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "进入诊室");
                }
                // For a finished order, the status is grey, qbc_wz_dzbl is shown, and the time
                // line switches from the deadline to the accept time.
                if ("4".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已完成");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setGone(R.id.qbc_wz_dzbl, true);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item.getAccpetTime()));
                }
                // For a cancelled order, qbc_wz_data_tv_qx is made visible with the cancel reason.
                // It is hidden at the start of every bind, so other statuses do not show it.
                if ("5".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已取消");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                    helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
                }

                //处理病情描述
                if (!TextUtils.isEmpty(item.getLabel()) && QBCBeanUtil.getString(item.getIllnessDescribe()).contains(QBCBeanUtil.getString(item.getLabel()))) {
                    String content = "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe());
                    SpannableString mSpannableString = new SpannableString(content);
                    // SPAN_INCLUSIVE_INCLUSIVE would widen the span on insertion at its ends. A
                    // SpannableString's text cannot change, so here the flag only fixes which
                    // characters are coloured.
                    mSpannableString.setSpan(
                            new ForegroundColorSpan(Color.parseColor("#FF8833")),
                            content.indexOf(QBCBeanUtil.getString(item.getLabel())),
                            content.indexOf(QBCBeanUtil.getString(item.getLabel()))
                                    + QBCBeanUtil.getString(item.getLabel()).length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    helper.setText(R.id.qbc_wz_data_tv_bq, mSpannableString);
                } else {
                    helper.setText(R.id.qbc_wz_data_tv_bq, "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe()));
                }
                // Each case ends in break. Without it, control would run on into the next case and
                // overwrite the tag visibility just set.
                break;
            // This case shows the wz_sp tag and sets its text per bind. Statuses "4" and "8" both
            // count as finished.
            case "VIDEO_CONSULT":
                helper.setGone(R.id.wz_sp, true);
                helper.setText(R.id.wz_sp, "视频问诊");
                helper.setGone(R.id.wz_tw, false);
                helper.setGone(R.id.wz_fr, false);
                helper.setGone(R.id.wz_yy, false);
                helper.setGone(R.id.wz_yuyin, false);
                // The appointment line stays visible for continuation, video, family, voice and
                // text orders. Medication, fever, health and nurse orders hide it.
                helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);
                if ("2".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    helper.setText(R.id.qbc_wz_zt, "待接诊");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    helper.setText(R.id.qbc_wz_ok, "接单");
                }
                if ("3".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "进行中");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "进入诊室");
                }
                // Status "8" is handled exactly like "4": grey "已完成" label, qbc_wz_dzbl shown,
                // qbc_wz_off hidden, and the accept time on the time line.
                if ("4".equals(item.getConsultStatus())||"8".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已完成");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setGone(R.id.qbc_wz_dzbl, true);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item.getAccpetTime()));
                }
                if ("5".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已取消");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                    helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
                }
                //处理病情描述
                if (!TextUtils.isEmpty(item.getLabel()) && QBCBeanUtil.getString(item.getIllnessDescribe()).contains(QBCBeanUtil.getString(item.getLabel()))) {
                    String content = "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe());
                    SpannableString mSpannableString = new SpannableString(content);
                    mSpannableString.setSpan(
                            new ForegroundColorSpan(Color.parseColor("#FF8833")),
                            content.indexOf(QBCBeanUtil.getString(item.getLabel())),
                            content.indexOf(QBCBeanUtil.getString(item.getLabel()))
                                    + QBCBeanUtil.getString(item.getLabel()).length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    helper.setText(R.id.qbc_wz_data_tv_bq, mSpannableString);
                } else {
                    helper.setText(R.id.qbc_wz_data_tv_bq, "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe()));
                }
                break;
            // Shows the wz_sp tag with the text "家庭问诊". The video, health and nurse cases write
            // their own text into the same view, so the text is set on every bind.
            case "FAMILY_CONSULT":
                helper.setGone(R.id.wz_sp, true);
                helper.setGone(R.id.wz_tw, false);
                helper.setGone(R.id.wz_fr, false);
                helper.setGone(R.id.wz_yy, false);
                helper.setGone(R.id.wz_yuyin, false);
                helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);
                helper.setText(R.id.wz_sp, "家庭问诊");
                // The family, video, voice and text cases use "待接诊" for a waiting order and "进入诊室"
                // for an in-progress one. The medication, fever, health and nurse cases use "待服务"
                // and "进入咨询" instead.
                if ("2".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    helper.setText(R.id.qbc_wz_zt, "待接诊");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    helper.setText(R.id.qbc_wz_ok, "接单");
                }
                if ("3".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "进行中");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "进入诊室");
                }
                if ("4".equals(item.getConsultStatus())||"8".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已完成");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setGone(R.id.qbc_wz_dzbl, true);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item.getAccpetTime()));
                }
                if ("5".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已取消");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                    helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
                }
                //处理病情描述
                if (!TextUtils.isEmpty(item.getLabel()) && QBCBeanUtil.getString(item.getIllnessDescribe()).contains(QBCBeanUtil.getString(item.getLabel()))) {
                    String content = "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe());
                    SpannableString mSpannableString = new SpannableString(content);
                    mSpannableString.setSpan(
                            new ForegroundColorSpan(Color.parseColor("#FF8833")),
                            content.indexOf(QBCBeanUtil.getString(item.getLabel())),
                            content.indexOf(QBCBeanUtil.getString(item.getLabel()))
                                    + QBCBeanUtil.getString(item.getLabel()).length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    helper.setText(R.id.qbc_wz_data_tv_bq, mSpannableString);
                } else {
                    helper.setText(R.id.qbc_wz_data_tv_bq, "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe()));
                }
                break;
            // Of the five tags only wz_yuyin is shown here. No text is ever set on it in this
            // adapter, so it shows what its layout gives it.
            case "VOICE_CONSULT":
                helper.setGone(R.id.wz_sp, false);
                helper.setGone(R.id.wz_tw, false);
                helper.setGone(R.id.wz_fr, false);
                helper.setGone(R.id.wz_yy, false);
                helper.setGone(R.id.wz_yuyin, true);
                helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);
                if ("2".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    helper.setText(R.id.qbc_wz_zt, "待接诊");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    helper.setText(R.id.qbc_wz_ok, "接单");
                }
                if ("3".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "进行中");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "进入诊室");
                }
                if ("4".equals(item.getConsultStatus())||"8".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已完成");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setGone(R.id.qbc_wz_dzbl, true);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item.getAccpetTime()));
                }
                if ("5".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已取消");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                    helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
                }
                //处理病情描述
                if (!TextUtils.isEmpty(item.getLabel()) && QBCBeanUtil.getString(item.getIllnessDescribe()).contains(QBCBeanUtil.getString(item.getLabel()))) {
                    String content = "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe());
                    SpannableString mSpannableString = new SpannableString(content);
                    mSpannableString.setSpan(
                            new ForegroundColorSpan(Color.parseColor("#FF8833")),
                            content.indexOf(QBCBeanUtil.getString(item.getLabel())),
                            content.indexOf(QBCBeanUtil.getString(item.getLabel()))
                                    + QBCBeanUtil.getString(item.getLabel()).length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    helper.setText(R.id.qbc_wz_data_tv_bq, mSpannableString);
                } else {
                    helper.setText(R.id.qbc_wz_data_tv_bq, "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe()));
                }
                break;
            // Hides the appointment line and shows wz_yy labelled "用药咨询". The fever, health and
            // nurse cases that follow share its status wording and its rule that finished orders
            // keep qbc_wz_dzbl hidden.
            case "MEDICATION_CONSULT":
                helper.setGone(R.id.qbc_wz_data_tv_haoyuan, false);//上午下午
                helper.setGone(R.id.wz_tw, false);//复诊续方
                helper.setGone(R.id.wz_sp, false);
                helper.setGone(R.id.wz_fr, false);//发热问诊
                helper.setGone(R.id.wz_yy, true);//用药咨询
                helper.setGone(R.id.wz_yuyin, false);//语音问诊
                helper.setText(R.id.wz_yy, "用药咨询");
                if ("2".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    helper.setText(R.id.qbc_wz_zt, "待服务");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    helper.setText(R.id.qbc_wz_ok, "接单");
                }
                if ("3".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "进行中");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "进入咨询");
                }
                if ("4".equals(item.getConsultStatus())||"8".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已完成");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    // Unlike the text, video, family, voice and continuation handling, a finished
                    // medication order leaves qbc_wz_dzbl hidden. This explicit false matches the
                    // reset at the start of the bind.
                    helper.setGone(R.id.qbc_wz_dzbl, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item.getAccpetTime()));
                }
                if ("5".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已取消");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                    helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
                }
                // Medication, fever, health and nurse orders label the description "问题描述：" and
                // apply no label highlighting. A continuation flag of "1" later replaces this text
                // with the "病情描述：" version.
                helper.setText(R.id.qbc_wz_data_tv_bq, "问题描述：" + QBCBeanUtil.getString(item.getIllnessDescribe()));
                break;
            // Shows only wz_fr and hides the appointment line. No text is set on wz_fr here, and
            // the status branches match the medication case word for word.
            case "FEVER_CONSULT":
                helper.setGone(R.id.qbc_wz_data_tv_haoyuan, false);//上午下午
                helper.setGone(R.id.wz_tw, false);//复诊续方
                helper.setGone(R.id.wz_sp, false);
                helper.setGone(R.id.wz_yy, false);//用药咨询
                helper.setGone(R.id.wz_yuyin, false);//语音问诊
                helper.setGone(R.id.wz_fr, true);//发热问诊
                if ("2".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    helper.setText(R.id.qbc_wz_zt, "待服务");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    helper.setText(R.id.qbc_wz_ok, "接单");
                }
                if ("3".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "进行中");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "进入咨询");
                }
                if ("4".equals(item.getConsultStatus())||"8".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已完成");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setGone(R.id.qbc_wz_dzbl, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item.getAccpetTime()));
                }
                if ("5".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已取消");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                    helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
                }
                helper.setText(R.id.qbc_wz_data_tv_bq, "问题描述：" + QBCBeanUtil.getString(item.getIllnessDescribe()));
                break;
            // Shows wz_sp as "健康咨询". Apart from the tag, its row setup is the same as for
            // medication and fever orders.
            case "HEALTH_CONSULT":
                helper.setGone(R.id.qbc_wz_data_tv_haoyuan, false);//上午下午
                helper.setGone(R.id.wz_tw, false);//复诊续方
                helper.setGone(R.id.wz_sp, true);
                helper.setGone(R.id.wz_yy, false);//用药咨询
                helper.setGone(R.id.wz_yuyin, false);//语音问诊
                helper.setGone(R.id.wz_fr, false);//发热问诊
                helper.setText(R.id.wz_sp, "健康咨询");
                if ("2".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    helper.setText(R.id.qbc_wz_zt, "待服务");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    helper.setText(R.id.qbc_wz_ok, "接单");
                }
                if ("3".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "进行中");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "进入咨询");
                }
                if ("4".equals(item.getConsultStatus())||"8".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已完成");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setGone(R.id.qbc_wz_dzbl, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item.getAccpetTime()));
                }
                if ("5".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已取消");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                    helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
                }
                helper.setText(R.id.qbc_wz_data_tv_bq, "问题描述：" + QBCBeanUtil.getString(item.getIllnessDescribe()));
                break;
            // Shows wz_sp as "护理咨询". This is the only case that also restyles the tag.
            case "NURSE_CONSULT":
                helper.setGone(R.id.qbc_wz_data_tv_haoyuan, false);//上午下午
                helper.setGone(R.id.wz_tw, false);//复诊续方
                helper.setGone(R.id.wz_sp, true);
                helper.setGone(R.id.wz_yy, false);//用药咨询
                helper.setGone(R.id.wz_yuyin, false);//语音问诊
                helper.setGone(R.id.wz_fr, false);//发热问诊
                helper.setText(R.id.wz_sp, "护理咨询");
                // The tag gets orange text (#FFAD11) and the qbc_bg_hulizx background, set
                // directly on the TextView fetched from the holder, with the drawable loaded
                // through the adapter's mContext resources.
                TextView mview = (TextView) helper.getView(R.id.wz_sp);
                mview.setTextColor(Color.parseColor("#FFAD11"));
                mview.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_hulizx));
                if ("2".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    helper.setText(R.id.qbc_wz_zt, "待服务");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    helper.setText(R.id.qbc_wz_ok, "接单");
                }
                if ("3".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "进行中");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "进入咨询");
                }
                // A finished nurse order keeps qbc_wz_dzbl hidden, as in the medication, fever and
                // health cases.
                if ("4".equals(item.getConsultStatus())||"8".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已完成");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setGone(R.id.qbc_wz_dzbl, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item.getAccpetTime()));
                }
                if ("5".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已取消");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                    helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
                }
                helper.setText(R.id.qbc_wz_data_tv_bq, "问题描述：" + QBCBeanUtil.getString(item.getIllnessDescribe()));
                break;
            // This case shows the wz_tw tag and sets its text per bind, because recycled rows may
            // carry another case's text.
            case "GRAPHIC_CONSULT":
                helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);
                helper.setGone(R.id.wz_tw, true);
                helper.setText(R.id.wz_tw, "图文问诊");
                helper.setGone(R.id.wz_sp, false);
                helper.setGone(R.id.wz_yy, false);
                helper.setGone(R.id.wz_yuyin, false);
                helper.setGone(R.id.wz_fr, false);
                if ("2".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    helper.setText(R.id.qbc_wz_zt, "待接诊");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    helper.setText(R.id.qbc_wz_ok, "接单");
                }
                if ("3".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "进行中");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getEndTime()));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "进入诊室");
                }
                // Text orders count both "4" and "8" as finished and show qbc_wz_dzbl, as video,
                // family and voice orders do.
                if ("4".equals(item.getConsultStatus())||"8".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已完成");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setGone(R.id.qbc_wz_dzbl, true);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item.getAccpetTime()));
                }
                if ("5".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已取消");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                    helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
                }
                //处理病情描述
                if (!TextUtils.isEmpty(item.getLabel()) && QBCBeanUtil.getString(item.getIllnessDescribe()).contains(QBCBeanUtil.getString(item.getLabel()))) {
                    String content = "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe());
                    SpannableString mSpannableString = new SpannableString(content);
                    mSpannableString.setSpan(
                            new ForegroundColorSpan(Color.parseColor("#FF8833")),
                            content.indexOf(QBCBeanUtil.getString(item.getLabel())),
                            content.indexOf(QBCBeanUtil.getString(item.getLabel()))
                                    + QBCBeanUtil.getString(item.getLabel()).length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    helper.setText(R.id.qbc_wz_data_tv_bq, mSpannableString);
                } else {
                    helper.setText(R.id.qbc_wz_data_tv_bq, "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe()));
                }
                break;
        }
        }

        // Runs after the switch for any service code, so for an order flagged "1" it replaces the
        // tag, status, button, time line and description the switch wrote. Unlike the
        // CONTINUATION_CONSULT case, it hides the appointment line and counts status "8" as
        // finished. Example: a MEDICATION_CONSULT order with this flag and status "3" ends with
        // the "复诊续方" tag, the "进入诊室" button and the "病情描述：" prefix, instead of "用药咨询", "进入咨询" and
        // "问题描述：".
        if ("1".equals(item.getContinuationConsultFlag())) {
            helper.setGone(R.id.qbc_wz_data_tv_haoyuan, false);
            helper.setGone(R.id.wz_tw, true);
            helper.setText(R.id.wz_tw, "复诊续方");

            // The flag block hides all other tags so only wz_tw remains, whichever tag the switch
            // turned on.
            helper.setGone(R.id.wz_sp, false);
            helper.setGone(R.id.wz_yy, false);
            helper.setGone(R.id.wz_yuyin, false);
            helper.setGone(R.id.wz_fr, false);

            if ("2".equals(item.getConsultStatus())) {
                helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getEndTime()));
                helper.setText(R.id.qbc_wz_zt, "待接诊");
                helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                helper.setText(R.id.qbc_wz_ok, "接单");
            }
            if ("3".equals(item.getConsultStatus())) {
                helper.setText(R.id.qbc_wz_zt, "进行中");
                helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getEndTime()));
                helper.setGone(R.id.qbc_wz_off, false);
                helper.setText(R.id.qbc_wz_ok, "进入诊室");
            }
            // Here, unlike the CONTINUATION_CONSULT case, status "8" is accepted as finished. A
            // flagged order with status "8" therefore gets "已完成" even if its code is
            // CONTINUATION_CONSULT.
            if ("4".equals(item.getConsultStatus())||"8".equals(item.getConsultStatus())) {
                helper.setText(R.id.qbc_wz_zt, "已完成");
                helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                helper.setGone(R.id.qbc_wz_off, false);
                helper.setGone(R.id.qbc_wz_dzbl, true);
                helper.setText(R.id.qbc_wz_ok, "查看");
                helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item.getAccpetTime()));
            }
            if ("5".equals(item.getConsultStatus())) {
                helper.setText(R.id.qbc_wz_zt, "已取消");
                helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                helper.setGone(R.id.qbc_wz_off, false);
                helper.setText(R.id.qbc_wz_ok, "查看");
                helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
                helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
            }
            //处理病情描述
            if (!TextUtils.isEmpty(item.getLabel()) && QBCBeanUtil.getString(item.getIllnessDescribe()).contains(QBCBeanUtil.getString(item.getLabel()))) {
                String content = "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe());
                SpannableString mSpannableString = new SpannableString(content);
                mSpannableString.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#FF8833")),
                        content.indexOf(QBCBeanUtil.getString(item.getLabel())),
                        content.indexOf(QBCBeanUtil.getString(item.getLabel()))
                                + QBCBeanUtil.getString(item.getLabel()).length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                helper.setText(R.id.qbc_wz_data_tv_bq, mSpannableString);
            } else {
                helper.setText(R.id.qbc_wz_data_tv_bq, "病情描述：" + QBCBeanUtil.getString(item.getIllnessDescribe()));
            }
        }
        // The patient line joins name, sex and age with three spaces between each part. The sex
        // and age texts come from QBCUserUtil, applied to the raw gender and age strings of the
        // patient, not the applicant.
        String jzrxx = "就  诊  人：" + QBCBeanUtil.getString(item.getPatientName()) + "   " + QBCUserUtil.getsex(QBCBeanUtil.getString(item.getPatientGender())) + "   " + QBCUserUtil.getage(QBCBeanUtil.getString(item.getPatientAge()));
        helper.setText(R.id.qbc_wz_data_tv_jzr, jzrxx);
        helper.setText(R.id.qbc_wz_name, QBCBeanUtil.getString(item.getApplyRealname()));//提交人姓名
        helper.setText(R.id.qbc_wz_xb, QBCUserUtil.getsex(QBCBeanUtil.getString(item.getApplyGender())));//提交人性别
        helper.setText(R.id.qbc_wz_nl, QBCUserUtil.getage(QBCBeanUtil.getString(item.getApplyAge())));//提交人年龄
        // The head view receives both the applicant's name and avatar value. How it uses each is
        // decided inside QBCUserHeadView.
        QBCUserHeadView vieuqbcUserHeadView = (QBCUserHeadView) helper.getView(R.id.qbc_wz_QBCUserHeadView);
        vieuqbcUserHeadView.setheadview(QBCBeanUtil.getString(item.getApplyRealname()), QBCBeanUtil.getString(item.getApplyAvatar()));
        //是否医保
        helper.setText(R.id.wz_fufeizhuangtai, "自费");
        // The payment tag defaults to "自费" and changes to "医保" only when insurFlag is exactly "1".
        // Writing the default first keeps a recycled row from keeping "医保".
        if (QBCBeanUtil.getString(item.getInsurFlag()).equals("1")) {
            helper.setText(R.id.wz_fufeizhuangtai, "医保");
        }
        // Visibility is decided separately from the text: the tag is hidden unless
        // QBCAppConfig.CANSHUFENFA_YIBAO is "1". That single config value applies to every row
        // alike.
        helper.setGone(R.id.wz_fufeizhuangtai, false);
        if (QBCAppConfig.CANSHUFENFA_YIBAO.equals("1")) {
            helper.setGone(R.id.wz_fufeizhuangtai, true);
        }

        // Registers the refund view for BaseQuickAdapter's item-child click callback on every
        // bind, even when the view ends up hidden. The listener set on the adapter decides what a
        // click does.
        helper.addOnClickListener(R.id.tuifei);
        TextView tuifei_tv = (TextView) helper.getView(R.id.tuifei);
        // The refund view appears only for finished orders (status "4" or "8") and only when
        // QBCAppConfig.CANSHUFENFA_TUIFEI is "1". Each other path sets it GONE explicitly, so
        // visibility never carries over from a recycled row.
        if ("4".equals(item.getConsultStatus()) || "8".equals(item.getConsultStatus())) {
            if ("1".equals(QBCAppConfig.CANSHUFENFA_TUIFEI)) {
                tuifei_tv.setVisibility(View.VISIBLE);
                // The button reads "申请退费" when the audit status is empty and withInRefundRange is
                // the string "true". Otherwise it reads "退费详情", unless the audit status is "-1",
                // "2" or "99". Examples: auditStatus "2" gives "申请退费"; an empty auditStatus with
                // withInRefundRange "false" gives "退费详情".
                if (TextUtils.isEmpty(item.getAuditStatus()) && "true".equals(item.getWithInRefundRange())) {
                    helper.setText(R.id.tuifei, "申请退费");
                } else {
                    helper.setText(R.id.tuifei, "退费详情");
                    if ("-1".equals(item.getAuditStatus()) || "99".equals(item.getAuditStatus()) || "2".equals(item.getAuditStatus())) {
                        helper.setText(R.id.tuifei, "申请退费");
                    } else {
                        helper.setText(R.id.tuifei, "退费详情");
                    }
                    //        0 待审核 1：审核成功 2   99:退费失败
                    if ("0".equals(item.getAuditStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "退费待审核");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                    } else if ("1".equals(item.getAuditStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "退费成功");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    } else if ("2".equals(item.getAuditStatus()) || "99".equals(item.getAuditStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "退费失败");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    }

                }
            } else {
                // With the refund config off, the button is hidden even for finished orders.
                tuifei_tv.setVisibility(View.GONE);
            }


        } else {
            // Waiting, in-progress, cancelled and any other non-finished status get no refund
            // button.
            tuifei_tv.setVisibility(View.GONE);
        }
    }
}
