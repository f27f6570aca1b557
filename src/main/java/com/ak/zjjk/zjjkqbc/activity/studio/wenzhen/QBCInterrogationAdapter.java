/*
 * Binds one row per consultation order. The service code given at construction picks the badge,
 * the status wording, the time line and the description style for every row, and each item's
 * consult status fills in the row's state-specific texts and buttons. Binding runs in a fixed
 * order: shared resets, then the service-code branch, then an override for items flagged as
 * follow-up renewals, then patient and applicant details, the payment label and the refund button.
 * That last step can rewrite the status text again. Child-view taps are only registered here, and
 * the owner of the adapter handles them by view id.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.wenzhen;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCWenzhenlistBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

import static com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil.getString;


/**
 * Uses BaseQuickAdapter, which inflates the single row layout given in the constructor and calls
 * convert to bind each item to a reused AutoViewHolder.
 */
public class QBCInterrogationAdapter extends BaseQuickAdapter<QBCWenzhenlistBean.ListBean, AutoViewHolder> {

    /**
     * Set once in the constructor and never changed, so every row of one adapter takes the same
     * branch in convert. Each branch is chosen by exact string equality, so null or an unlisted
     * code skips all service-specific binding.
     */
    String serviceCode;

    /**
     * Hands the row layout and the backing list to the base adapter. The class has no setter for
     * serviceCode, so showing another service type needs a new adapter instance.
     */
    public QBCInterrogationAdapter(List<QBCWenzhenlistBean.ListBean> data, String serviceCode) {
        super(R.layout.qbc_interrogation_data_adapter, data);
        this.serviceCode = serviceCode;
    }

    /**
     * Later blocks overwrite what earlier blocks set, so the order of the blocks decides what the
     * row finally shows. For example, the refund block at the end can replace the "completed"
     * status text that the service branch wrote.
     */
    @Override
    protected void convert(AutoViewHolder helper, QBCWenzhenlistBean.ListBean item) {
        // Each registered id is reported through the base adapter's item-child click callback. The
        // listener must tell the buttons apart by view id. The refund button is registered
        // separately further down.
        helper.addOnClickListener(R.id.onv);
        helper.addOnClickListener(R.id.qbc_wz_off);
        helper.addOnClickListener(R.id.qbc_wz_ok);//接单 进入问诊
        helper.addOnClickListener(R.id.qbc_wz_dzbl);//病历单

        // The appointment line prefers the source start time and falls back to the apply time when
        // the start time is blank. Each service branch later decides whether this line is visible
        // at all.
        if (StringUtils.isBlank(item.getSourceStartTime())) {
            helper.setText(R.id.qbc_wz_data_tv_haoyuan, "预约时间：" + getString(item.getApplyTime()));
        } else {
            helper.setText(R.id.qbc_wz_data_tv_haoyuan, "预约时间：" + getString(item.getSourceStartTime()));
        }


        // Because holders are reused, these three views are reset on every bind; setGone(id, true)
        // shows a view and false hides it. The off button starts visible, and the cases for
        // statuses 3, 4, 8 and 5 each hide it. It therefore stays visible only for status "2" or
        // for a status no case handles. The record button and the cancel-reason line start hidden
        // and are shown only by the completed and cancelled cases.
        helper.setGone(R.id.qbc_wz_off, true);
        helper.setGone(R.id.qbc_wz_dzbl, false);
        helper.setGone(R.id.qbc_wz_data_tv_qx, false);
        // The null check lets equals run on the field directly. With a null code, the row gets
        // only the resets above and the common bindings after this block.
        if (serviceCode != null) {
            // The renewal branch shows the appointment line and the text badge, relabelled as
            // follow-up renewal, and hides the other four badges. In this branch only status "4"
            // counts as completed, while later branches also accept "8".
            if (serviceCode.equals("CONTINUATION_CONSULT")) {
                helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);//预约号
                helper.setGone(R.id.wz_tw, true);
                helper.setText(R.id.wz_tw, "复诊续方");
                helper.setGone(R.id.wz_sp, false);
                helper.setGone(R.id.wz_yy, false);
                helper.setGone(R.id.wz_yuyin, false);
                helper.setGone(R.id.wz_fr, false);
                // The status cases are separate ifs, but they all compare the same consultStatus,
                // so at most one matches. Each case sets the status text, its color, the line
                // under it and the main button label.
                if ("2".equals(item.getConsultStatus())) {//待接诊
                    helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + getString(item.getEndTime()));
                    helper.setText(R.id.qbc_wz_zt, "待接诊");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    helper.setText(R.id.qbc_wz_ok, "接单");
                }
                // In-progress rows show the service deadline instead of the order deadline, hide
                // the off button and label the main button "enter consulting room".
                if ("3".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "进行中");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + getString(item.getEndTime()));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "进入诊室");
                }
                // Completed rows reveal the record button and show the consultation time from the
                // accpetTime getter in place of a deadline.
                if ("4".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已完成");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setGone(R.id.qbc_wz_dzbl, true);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + getString(item.getAccpetTime()));
                }
                // Cancelled rows show the cancel-reason line hidden by the reset above, and the
                // cancel time replaces the deadline line.
                if ("5".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已取消");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                    helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + getString(item.getCancelRemark()));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + getString(item.getCancelTime()));
                }
                // Highlighting is used only when a label exists and appears inside the
                // description. Example: description "头痛发热" and label "发热" gives highlighting,
                // while label "咳嗽" falls through to the plain text in the else branch.
                if (!TextUtils.isEmpty(item.getLabel()) && getString(item.getIllnessDescribe()).contains(getString(item.getLabel()))) {
                    String content = "病情描述：" + getString(item.getIllnessDescribe());
                    SpannableString mSpannableString = new SpannableString(content);
                    // The span offsets are taken in the prefixed string, so the five-character
                    // prefix "病情描述：" shifts them. In the example, content is "病情描述：头痛发热", indexOf
                    // returns 7 and the span ends at 7 + 2 = 9. indexOf returns the first
                    // occurrence, so only one match is coloured even if the label repeats.
                    mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8833")), content.indexOf(getString(item.getLabel())), content.indexOf(getString(item.getLabel())) + getString(item.getLabel()).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    helper.setText(R.id.qbc_wz_data_tv_bq, mSpannableString);
                } else {
                    // Without a usable label the same prefix and description are set as plain
                    // text. A span from an earlier bind does not carry over, because the whole
                    // text is replaced.
                    helper.setText(R.id.qbc_wz_data_tv_bq, "病情描述：" + getString(item.getIllnessDescribe()));
                }
            } else if (serviceCode.equals("VIDEO_CONSULT")) {
                helper.setGone(R.id.wz_sp, true);
                helper.setGone(R.id.wz_tw, false);
                helper.setGone(R.id.wz_fr, false);
                helper.setGone(R.id.wz_yy, false);
                helper.setGone(R.id.wz_yuyin, false);
                helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);
                if ("2".equals(item.getConsultStatus())) {//待接诊
                    helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + getString(item.getEndTime()));
                    helper.setText(R.id.qbc_wz_zt, "待接诊");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    helper.setText(R.id.qbc_wz_ok, "接单");
                }
                if ("3".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "进行中");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + getString(item.getEndTime()));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "进入诊室");
                }
                if ("4".equals(item.getConsultStatus()) || "8".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已完成");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setGone(R.id.qbc_wz_dzbl, true);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + getString(item.getAccpetTime()));
                }
                if ("5".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已取消");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                    helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + getString(item.getCancelRemark()));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + getString(item.getCancelTime()));
                }
                if (!TextUtils.isEmpty(item.getLabel()) && getString(item.getIllnessDescribe()).contains(getString(item.getLabel()))) {
                    String content = "病情描述：" + getString(item.getIllnessDescribe());
                    SpannableString mSpannableString = new SpannableString(content);
                    mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8833")), content.indexOf(getString(item.getLabel())), content.indexOf(getString(item.getLabel())) + getString(item.getLabel()).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    helper.setText(R.id.qbc_wz_data_tv_bq, mSpannableString);
                } else {
                    helper.setText(R.id.qbc_wz_data_tv_bq, "病情描述：" + getString(item.getIllnessDescribe()));
                }

            } else if (serviceCode.equals("FAMILY_CONSULT")) {
                helper.setGone(R.id.wz_sp, true);
                helper.setGone(R.id.wz_tw, false);
                helper.setGone(R.id.wz_fr, false);
                helper.setGone(R.id.wz_yy, false);
                helper.setGone(R.id.wz_yuyin, false);
                // The text written here reaches only rows of an adapter built with this code.
                // Other adapters whose branches also relabel wz_sp are separate instances.
                helper.setText(R.id.wz_sp, "家庭问诊");
                helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);
                if ("2".equals(item.getConsultStatus())) {//待接诊
                    helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + getString(item.getEndTime()));
                    helper.setText(R.id.qbc_wz_zt, "待接诊");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    helper.setText(R.id.qbc_wz_ok, "接单");
                }
                if ("3".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "进行中");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + getString(item.getEndTime()));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "进入诊室");
                }
                if ("4".equals(item.getConsultStatus()) || "8".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已完成");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setGone(R.id.qbc_wz_dzbl, true);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + getString(item.getAccpetTime()));
                }
                if ("5".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已取消");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                    helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + getString(item.getCancelRemark()));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + getString(item.getCancelTime()));
                }
                if (!TextUtils.isEmpty(item.getLabel()) && getString(item.getIllnessDescribe()).contains(getString(item.getLabel()))) {
                    String content = "病情描述：" + getString(item.getIllnessDescribe());
                    SpannableString mSpannableString = new SpannableString(content);
                    mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8833")), content.indexOf(getString(item.getLabel())), content.indexOf(getString(item.getLabel())) + getString(item.getLabel()).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    helper.setText(R.id.qbc_wz_data_tv_bq, mSpannableString);
                } else {
                    helper.setText(R.id.qbc_wz_data_tv_bq, "病情描述：" + getString(item.getIllnessDescribe()));
                }

            } else if (serviceCode.equals("VOICE_CONSULT")) {
                helper.setGone(R.id.wz_sp, false);
                helper.setGone(R.id.wz_tw, false);
                helper.setGone(R.id.wz_fr, false);
                helper.setGone(R.id.wz_yy, false);
                helper.setGone(R.id.wz_yuyin, true);
                helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);
                if ("2".equals(item.getConsultStatus())) {//待接诊
                    helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + getString(item.getEndTime()));
                    helper.setText(R.id.qbc_wz_zt, "待接诊");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    helper.setText(R.id.qbc_wz_ok, "接单");
                }
                if ("3".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "进行中");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + getString(item.getEndTime()));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "进入诊室");
                }
                if ("4".equals(item.getConsultStatus())|| "8".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已完成");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setGone(R.id.qbc_wz_dzbl, true);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + getString(item.getAccpetTime()));
                }
                if ("5".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已取消");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                    helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + getString(item.getCancelRemark()));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + getString(item.getCancelTime()));
                }
                if (!TextUtils.isEmpty(item.getLabel()) && getString(item.getIllnessDescribe()).contains(getString(item.getLabel()))) {
                    String content = "病情描述：" + getString(item.getIllnessDescribe());
                    SpannableString mSpannableString = new SpannableString(content);
                    mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8833")), content.indexOf(getString(item.getLabel())), content.indexOf(getString(item.getLabel())) + getString(item.getLabel()).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    helper.setText(R.id.qbc_wz_data_tv_bq, mSpannableString);
                } else {
                    helper.setText(R.id.qbc_wz_data_tv_bq, "病情描述：" + getString(item.getIllnessDescribe()));
                }

            } else if (serviceCode.equals("MEDICATION_CONSULT")) {//用药咨询
                helper.setGone(R.id.qbc_wz_data_tv_haoyuan, false);//预约号
                helper.setGone(R.id.wz_tw, false);
                helper.setGone(R.id.wz_sp, false);
                helper.setGone(R.id.wz_fr, false);
                helper.setGone(R.id.wz_yy, true);
                helper.setGone(R.id.wz_yuyin, false);
                helper.setText(R.id.wz_yy, "用药咨询");
                if ("2".equals(item.getConsultStatus())) {//待接诊
                    helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + getString(item.getEndTime()));
                    helper.setText(R.id.qbc_wz_zt, "待服务");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    helper.setText(R.id.qbc_wz_ok, "接单");
                }
                if ("3".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "进行中");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + getString(item.getEndTime()));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "进入咨询");
                }
                if ("4".equals(item.getConsultStatus()) || "8".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已完成");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setGone(R.id.qbc_wz_dzbl, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + getString(item.getAccpetTime()));
                }
                if ("5".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已取消");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                    helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + getString(item.getCancelRemark()));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + getString(item.getCancelTime()));
                }
                // This branch and the three that follow use the "问题描述" (question description)
                // prefix with no label highlighting.
                helper.setText(R.id.qbc_wz_data_tv_bq, "问题描述：" + getString(item.getIllnessDescribe()));


            } else if (serviceCode.equals("FEVER_CONSULT")) {//发热门诊
                helper.setGone(R.id.qbc_wz_data_tv_haoyuan, false);//预约号
                helper.setGone(R.id.wz_tw, false);
                helper.setGone(R.id.wz_sp, false);
                helper.setGone(R.id.wz_yy, false);
                helper.setGone(R.id.wz_yuyin, false);
                helper.setGone(R.id.wz_fr, true);
                if ("2".equals(item.getConsultStatus())) {//待接诊
                    helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + getString(item.getEndTime()));
                    helper.setText(R.id.qbc_wz_zt, "待服务");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    helper.setText(R.id.qbc_wz_ok, "接单");
                }
                if ("3".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "进行中");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + getString(item.getEndTime()));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "进入咨询");
                }
                if ("4".equals(item.getConsultStatus()) || "8".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已完成");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setGone(R.id.qbc_wz_dzbl, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + getString(item.getAccpetTime()));
                }
                if ("5".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已取消");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                    helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + getString(item.getCancelRemark()));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + getString(item.getCancelTime()));
                }
                helper.setText(R.id.qbc_wz_data_tv_bq, "问题描述：" + getString(item.getIllnessDescribe()));

            } else if (serviceCode.equals("HEALTH_CONSULT")) {//健康咨询
                helper.setGone(R.id.qbc_wz_data_tv_haoyuan, false);//预约号
                helper.setGone(R.id.wz_tw, false);
                helper.setGone(R.id.wz_sp, true);
                helper.setGone(R.id.wz_yy, false);
                helper.setGone(R.id.wz_yuyin, false);
                helper.setGone(R.id.wz_fr, false);
                helper.setText(R.id.wz_sp, "健康咨询");
                if ("2".equals(item.getConsultStatus())) {//待接诊
                    helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + getString(item.getEndTime()));
                    helper.setText(R.id.qbc_wz_zt, "待服务");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    helper.setText(R.id.qbc_wz_ok, "接单");
                }
                if ("3".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "进行中");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + getString(item.getEndTime()));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "进入咨询");
                }
                if ("4".equals(item.getConsultStatus()) || "8".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已完成");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setGone(R.id.qbc_wz_dzbl, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + getString(item.getAccpetTime()));
                }
                if ("5".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已取消");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                    helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + getString(item.getCancelRemark()));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + getString(item.getCancelTime()));
                }
                helper.setText(R.id.qbc_wz_data_tv_bq, "问题描述：" + getString(item.getIllnessDescribe()));

            } else if (serviceCode.equals("NURSE_CONSULT")) {//护理咨询
                helper.setGone(R.id.qbc_wz_data_tv_haoyuan, false);//预约号

                helper.setGone(R.id.wz_tw, false);
                helper.setGone(R.id.wz_sp, true);
                helper.setGone(R.id.wz_yy, false);
                helper.setGone(R.id.wz_yuyin, false);
                helper.setGone(R.id.wz_fr, false);
                helper.setText(R.id.wz_sp, "护理咨询");

                // Text color and background are set on the view directly, not through the holder.
                // Since every row of this adapter takes this branch, every reused wz_sp badge in
                // it gets the same styling.
                TextView mview = (TextView) helper.getView(R.id.wz_sp);
                mview.setTextColor(Color.parseColor("#FFAD11"));
                mview.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_hulizx));

                if ("2".equals(item.getConsultStatus())) {//待接诊
                    helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + getString(item.getEndTime()));
                    helper.setText(R.id.qbc_wz_zt, "待服务");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    helper.setText(R.id.qbc_wz_ok, "接单");
                }
                if ("3".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "进行中");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + getString(item.getEndTime()));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "进入咨询");
                }
                if ("4".equals(item.getConsultStatus()) || "8".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已完成");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setGone(R.id.qbc_wz_dzbl, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + getString(item.getAccpetTime()));
                }
                if ("5".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已取消");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                    helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + getString(item.getCancelRemark()));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + getString(item.getCancelTime()));
                }
                helper.setText(R.id.qbc_wz_data_tv_bq, "问题描述：" + getString(item.getIllnessDescribe()));

            } else if (serviceCode.equals("GRAPHIC_CONSULT")) {
                helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);//预约号
                helper.setGone(R.id.wz_tw, true);
                helper.setGone(R.id.wz_sp, false);
                helper.setGone(R.id.wz_yy, false);
                helper.setGone(R.id.wz_yuyin, false);
                helper.setGone(R.id.wz_fr, false);
                if ("2".equals(item.getConsultStatus())) {//待接诊
                    helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + getString(item.getEndTime()));
                    helper.setText(R.id.qbc_wz_zt, "待接诊");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    helper.setText(R.id.qbc_wz_ok, "接单");
                }
                if ("3".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "进行中");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + getString(item.getEndTime()));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "进入诊室");
                }
                if ("4".equals(item.getConsultStatus()) || "8".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已完成");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setGone(R.id.qbc_wz_dzbl, true);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + getString(item.getAccpetTime()));
                }
                if ("5".equals(item.getConsultStatus())) {
                    helper.setText(R.id.qbc_wz_zt, "已取消");
                    helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    helper.setGone(R.id.qbc_wz_off, false);
                    helper.setText(R.id.qbc_wz_ok, "查看");
                    helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                    helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + getString(item.getCancelRemark()));
                    helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + getString(item.getCancelTime()));
                }
                if (!TextUtils.isEmpty(item.getLabel()) && getString(item.getIllnessDescribe()).contains(getString(item.getLabel()))) {
                    String content = "病情描述：" + getString(item.getIllnessDescribe());
                    SpannableString mSpannableString = new SpannableString(content);
                    mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8833")), content.indexOf(getString(item.getLabel())), content.indexOf(getString(item.getLabel())) + getString(item.getLabel()).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    helper.setText(R.id.qbc_wz_data_tv_bq, mSpannableString);
                } else {
                    helper.setText(R.id.qbc_wz_data_tv_bq, "病情描述：" + getString(item.getIllnessDescribe()));
                }
            }
        }
        // This runs after the service branch whatever serviceCode is, even null, and overwrites
        // that branch's choices for flagged items. Example: a VIDEO_CONSULT item with flag "1" and
        // status "8" first shows wz_sp and "completed". Here wz_sp is hidden, wz_tw shows the
        // renewal label and the appointment line is hidden. The status case for "8" then sets the
        // texts again.
        if ("1".equals(item.getContinuationConsultFlag())) {//如果复诊 走复诊的逻辑
            helper.setGone(R.id.qbc_wz_data_tv_haoyuan, false);//预约号
            helper.setGone(R.id.wz_tw, true);
            helper.setText(R.id.wz_tw, "复诊续方");
            helper.setGone(R.id.wz_sp, false);
            helper.setGone(R.id.wz_yy, false);
            helper.setGone(R.id.wz_yuyin, false);
            helper.setGone(R.id.wz_fr, false);
            if ("2".equals(item.getConsultStatus())) {//待接诊
                helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + getString(item.getEndTime()));
                helper.setText(R.id.qbc_wz_zt, "待接诊");
                helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                helper.setText(R.id.qbc_wz_ok, "接单");
            }
            if ("3".equals(item.getConsultStatus())) {
                helper.setText(R.id.qbc_wz_zt, "进行中");
                helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + getString(item.getEndTime()));
                helper.setGone(R.id.qbc_wz_off, false);
                helper.setText(R.id.qbc_wz_ok, "进入诊室");
            }
            // Unlike the renewal service branch above, this override treats both "4" and "8" as
            // completed and reveals the record button for them.
            if ("4".equals(item.getConsultStatus())|| "8".equals(item.getConsultStatus())) {
                helper.setText(R.id.qbc_wz_zt, "已完成");
                helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                helper.setGone(R.id.qbc_wz_off, false);
                helper.setGone(R.id.qbc_wz_dzbl, true);
                helper.setText(R.id.qbc_wz_ok, "查看");
                helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + getString(item.getAccpetTime()));
            }
            if ("5".equals(item.getConsultStatus())) {
                helper.setText(R.id.qbc_wz_zt, "已取消");
                helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                helper.setGone(R.id.qbc_wz_off, false);
                helper.setText(R.id.qbc_wz_ok, "查看");
                helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + getString(item.getCancelRemark()));
                helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + getString(item.getCancelTime()));
            }
            // The description is rebuilt with the condition-description prefix and label
            // highlighting. A flagged row from a branch that used the question-description prefix,
            // such as MEDICATION_CONSULT, ends up with this wording instead.
            if (!TextUtils.isEmpty(item.getLabel()) && getString(item.getIllnessDescribe()).contains(getString(item.getLabel()))) {
                String content = "病情描述：" + getString(item.getIllnessDescribe());
                SpannableString mSpannableString = new SpannableString(content);
                mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8833")), content.indexOf(getString(item.getLabel())), content.indexOf(getString(item.getLabel())) + getString(item.getLabel()).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                helper.setText(R.id.qbc_wz_data_tv_bq, mSpannableString);
            } else {
                helper.setText(R.id.qbc_wz_data_tv_bq, "病情描述：" + getString(item.getIllnessDescribe()));
            }
        }

        // The patient line joins the name, then the sex and age returned by the QBCUserUtil
        // helpers, with three spaces between the parts. The label's own inner spaces are part of
        // the literal.
        String jzrxx = "就  诊  人：" + getString(item.getPatientName()) + "   " + QBCUserUtil.getsex(getString(item.getPatientGender())) + "   " + QBCUserUtil.getage(getString(item.getPatientAge()));
        helper.setText(R.id.qbc_wz_data_tv_jzr, jzrxx);
        // The applicant's name, sex and age go into three separate views, converted by the same
        // helpers as the patient line.
        helper.setText(R.id.qbc_wz_name, getString(item.getApplyRealname()));
        helper.setText(R.id.qbc_wz_xb, QBCUserUtil.getsex(getString(item.getApplyGender())));
        helper.setText(R.id.qbc_wz_nl, QBCUserUtil.getage(getString(item.getApplyAge())));
        // The head view gets both the applicant's name and avatar value, so it can render from
        // either.
        QBCUserHeadView qbcUserHeadView = helper.getView(R.id.qbc_wz_QBCUserHeadView);
        qbcUserHeadView.setheadview(getString(item.getApplyRealname()), getString(item.getApplyAvatar()));


        // The payment label is written on every bind, defaulting to self-pay. It changes to
        // medical insurance only when insurFlag is exactly "1", so a reused row never keeps the
        // previous item's label.
        helper.setText(R.id.wz_fufeizhuangtai, "自费");
        if (getString(item.getInsurFlag()).equals("1")) {
            helper.setText(R.id.wz_fufeizhuangtai, "医保");
        }

        // Visibility comes from the global config flag, not from the item. The label is hidden
        // first and shown only when CANSHUFENFA_YIBAO equals "1", and the flag is read on each
        // bind, so a change takes effect when rows are next bound.
        helper.setGone(R.id.wz_fufeizhuangtai, false);
        if (QBCAppConfig.CANSHUFENFA_YIBAO.equals("1")) {
            helper.setGone(R.id.wz_fufeizhuangtai, true);
        }

        // Registered on every bind, even for rows where the button ends up hidden.
        helper.addOnClickListener(R.id.tuifei);//退费

        // The refund button's visibility is set on the TextView directly, and every path below
        // sets it either way, so reused rows get the right state.
        TextView textView = helper.getView(R.id.tuifei);
        // The button appears only for completed rows (status "4" or "8") when the refund config
        // flag is "1". All other rows hide it.
        if ("4".equals(item.getConsultStatus()) || "8".equals(item.getConsultStatus())) {//退费参数 1代表退费按钮显示
            if ("1".equals(QBCAppConfig.CANSHUFENFA_TUIFEI)) {
                textView.setVisibility(View.VISIBLE);
                // An empty audit status combined with withInRefundRange equal to the string "true"
                // offers "apply for refund". Any other combination goes to the else branch.
                // Example: empty audit status with withInRefundRange "false" gives "refund
                // details", and the status text stays "completed".
                if (TextUtils.isEmpty(item.getAuditStatus())&&"true".equals(item.getWithInRefundRange())) {//审核状态为空时显示申请退费 并且 在退款范围内
                    helper.setText(R.id.tuifei, "申请退费");
                } else {
                    helper.setText(R.id.tuifei, "退费详情");
                    // Audit statuses "-1", "99" and "2" offer "apply for refund" again. Any other
                    // audit status, such as "0" or "1", keeps "refund details".
                    if ("-1".equals(item.getAuditStatus())||"99".equals(item.getAuditStatus())||"2".equals(item.getAuditStatus())) {
                        helper.setText(R.id.tuifei, "申请退费");
                    }else {
                        helper.setText(R.id.tuifei, "退费详情");
                    }
                    // These cases replace the "completed" status text set earlier. Audit status
                    // "-1" or an empty one matches none of them, so the status stays "completed".
                    // Example: audit status "2" gives a "refund failed" status with an "apply for
                    // refund" button.
                    if ("0".equals(item.getAuditStatus())) {//审核状态 0代表待审核 1代表退费成功
                        helper.setText(R.id.qbc_wz_zt, "退费待审核");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                    } else if ("1".equals(item.getAuditStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "退费成功");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                    } else if ("2".equals(item.getAuditStatus()) ||"99".equals(item.getAuditStatus()) ) {
                        helper.setText(R.id.qbc_wz_zt, "退费失败");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    }

                }
            } else {
                // With the refund config flag off, even completed rows hide the button.
                textView.setVisibility(View.GONE);
            }
        } else {
            // Rows that are not completed never show the refund button, whatever their audit
            // status.
            textView.setVisibility(View.GONE);
        }

    }
}
