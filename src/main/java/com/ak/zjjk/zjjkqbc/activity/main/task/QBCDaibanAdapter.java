/*
 * Binds each row of the to-do list. Every ListBean carries a type code and a JSON payload in
 * getExtendContent(), and some types also carry patient data in getPatientExtendContent(). The
 * constructor registers a row layout for each type code. convert runs on every bind: it branches
 * on item.getType(), parses the payload with Gson into a bean for that kind of task, and sets
 * texts, colours and visibility on the row's views. Consult rows branch again on service code and
 * consult status; recipe and dispensing rows attach nested RecyclerViews with their own adapters;
 * service rows first derive an execution type and code from the scene and label code. Clicks are
 * not handled here: convert registers child view ids with addOnClickListener, so the adapter's
 * child-click listener receives them.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCZhongyaoTianjiayaopin_xiangqingAdapter;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCDinDanBean;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCUserpreviewlistBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCWenzhenlistBean;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCCFauditBean;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCFaudit_YaopinListAdapter;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCcoopDiagnosisReclistBean;
import com.ak.zjjk.zjjkqbc.activity.yddy.GetYAOListBean;
import com.ak.zjjk.zjjkqbc.activity.yddy.QBCYaoDianOrderZiQvYaoPinAdapter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCDecimalFormat;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 首页代办Adapter
 */
public class QBCDaibanAdapter extends BaseMultiItemQuickAdapter<QBCGetDaiBanListBean.ListBean, AutoViewHolder> {


    /**
     * Each addItemType call pairs a type constant from QBCDaiBanTaskActivity with the layout
     * inflated for rows of that type. convert branches on item.getType() and looks up view ids
     * inside these layouts. A new task type therefore needs a registration here and a branch in
     * convert, and that branch may only use ids that exist in the layout chosen here.
     */
    public QBCDaibanAdapter(List<QBCGetDaiBanListBean.ListBean> data) {
        super(data);

        addItemType(QBCDaiBanTaskActivity.SERVICE_Type, com.ak.zjjk.zjjkqbc.R.layout.qbc_daiban_fuwufangan_item);
        addItemType(QBCDaiBanTaskActivity.CONSULT_Type, com.ak.zjjk.zjjkqbc.R.layout.qbc_interrogation_data_adapter);
        addItemType(QBCDaiBanTaskActivity.RECIPE_Type, com.ak.zjjk.zjjkqbc.R.layout.qbc_cfsh_data_adapter);
        // Both waiting-drug types share one layout and one branch in convert, which binds them the
        // same way. The delivery mode inside the payload, not the type constant, decides how such
        // a row looks.
        addItemType(QBCDaiBanTaskActivity.WAITING_DRUG_Type, com.ak.zjjk.zjjkqbc.R.layout.qbc_yddy_adapter);
        addItemType(QBCDaiBanTaskActivity.WAITING_DRUG2_Type, com.ak.zjjk.zjjkqbc.R.layout.qbc_yddy_adapter);

        // From here on the code uses the short R, which is the same class as the fully qualified
        // com.ak.zjjk.zjjkqbc.R above, because that is the class the file imports.
        addItemType(QBCDaiBanTaskActivity.COOP, R.layout.qbc_xiezuo_listdata_adapter);
        addItemType(QBCDaiBanTaskActivity.DualReferral, R.layout.qbc_shuanxiang_adapter);
        addItemType(QBCDaiBanTaskActivity.JIQQIAN, R.layout.qbc_jiaqian_daiban_adapter);
        addItemType(QBCDaiBanTaskActivity.QIANYUE, R.layout.qbc_jiaqian_qianyue_adapter);
        addItemType(QBCDaiBanTaskActivity.XVYUE, R.layout.qbc_xvyue_daiban_adapter);
        addItemType(QBCDaiBanTaskActivity.ZHUANJIE, R.layout.qbc_zhuanjie_daiban_adapter);
        addItemType(QBCDaiBanTaskActivity.JIEYUE, R.layout.qbc_jieyue_adapter);
        addItemType(QBCDaiBanTaskActivity.HULI, R.layout.qbc_hulidaiban_adapter);

    }

    /**
     * Keeps the layout's own confirm text and tag text and colours the first time a consult row
     * view is bound, and puts them back, with the cancel button shown, on every later binding.
     */
    private void resetConsultViews(AutoViewHolder helper) {
        TextView okView = helper.getView(R.id.qbc_wz_ok);
        TextView tagView = helper.getView(R.id.wz_sp);
        // The defaults are stored as a tag on the wz_sp view under the key R.id.wz_sp, so they
        // stay with the recycled view and not with the data item. A null tag means this view has
        // not been bound yet, and its current state is still what the layout inflated.
        Object[] defaults = (Object[]) tagView.getTag(R.id.wz_sp);
        if (defaults == null) {
            // The array order is fixed: index 0 is the ok button text, 1 the tag's text colours, 2
            // its background drawable and 3 its text. The restore branch casts by the same
            // indexes, so reordering only one side makes those casts fail at run time.
            tagView.setTag(R.id.wz_sp, new Object[]{okView.getText(), tagView.getTextColors(), tagView.getBackground(), tagView.getText()});
        } else {
            // On later binds the stored values undo what the previous item did to this view.
            // NURSE_CONSULT recolours wz_sp and replaces its background. FAMILY, HEALTH and NURSE
            // set its text. The status branches rewrite the ok text to 进入诊室, 查看, 接单 or 进入咨询.
            // Without this restore, a video consult bound into a view last used for a nursing
            // consult would keep the nursing colours and label.
            okView.setText((CharSequence) defaults[0]);
            tagView.setTextColor((ColorStateList) defaults[1]);
            tagView.setBackground((Drawable) defaults[2]);
            tagView.setText((CharSequence) defaults[3]);
        }
        // Here setGone(id, true) makes a view visible and false sets it to GONE, the reverse of
        // what the name suggests. The cancel button is shown on every bind because statuses 3, 4
        // and 5 hide it. A status 2 row bound into such a view would otherwise have no cancel
        // button.
        helper.setGone(R.id.qbc_wz_off, true);
    }

    /**
     * The library calls this for each row as it is bound, including when a recycled view is reused
     * for another item. The branches form one else-if chain on item.getType(). Each branch parses
     * getExtendContent() again, so its bean is fresh on every bind. Writes to that bean, such as
     * setBianHaoId or the scene rewrites of mData, therefore do not carry over to the next bind.
     */
    @Override
    protected void convert(AutoViewHolder helper, QBCGetDaiBanListBean.ListBean item) {
        // The three consult click targets are registered on every bind: onv, the cancel button
        // qbc_wz_off and the ok button qbc_wz_ok. The adapter's child-click listener receives the
        // clicked id together with the row position.
        if (item.getType() == QBCDaiBanTaskActivity.CONSULT_Type) {
            helper.addOnClickListener(com.ak.zjjk.zjjkqbc.R.id.onv);
            helper.addOnClickListener(R.id.qbc_wz_off);
            helper.addOnClickListener(R.id.qbc_wz_ok);
            String str = item.getExtendContent();
            // The payload becomes a QBCWenzhenlistBean.ListBean. Gson returns null for a null or
            // empty string, and the next lines read the bean straight away, so a consult row needs
            // a non-empty payload.
            QBCWenzhenlistBean.ListBean item_Data = GsonUtils.getGson().fromJson(str, QBCWenzhenlistBean.ListBean.class);
            // The reset runs before any service branch, so each branch starts from the layout
            // defaults captured on the first bind. Moving it below the branches would wipe out
            // their changes to the ok text and to the wz_sp tag.
            resetConsultViews(helper);

            // The appointment time uses sourceStartTime and falls back to applyTime only when
            // sourceStartTime is blank (null, empty or whitespace). For example, an empty
            // sourceStartTime with applyTime T1 gives 预约时间：T1. Several service branches below hide
            // this line again.
            if (StringUtils.isBlank(item_Data.getSourceStartTime())) {
                helper.setText(R.id.qbc_wz_data_tv_haoyuan, "预约时间：" + QBCBeanUtil.getString(item_Data.getApplyTime()));
            } else {
                helper.setText(R.id.qbc_wz_data_tv_haoyuan, "预约时间：" + QBCBeanUtil.getString(item_Data.getSourceStartTime()));
            }

            if (item_Data != null) {
                // The service code decides which one of the tag views wz_tw, wz_sp, wz_fr, wz_yy
                // and wz_yuyin is shown, and whether the appointment line appears. Each branch
                // below sets all five tags, so a recycled row keeps no stale tag. Inside each
                // branch consultStatus "2", "3", "4" and "5" get the labels 待接诊 or 待服务, 进行中, 已完成
                // and 已取消. A status outside these four leaves the status label and the date line
                // as the view last held them.
                if ("CONTINUATION_CONSULT".equals(item_Data.getServiceCode())) {
                    // The continuation branch shows the appointment line and uses wz_tw with the
                    // text 复诊续方, hiding the other four tags.
                    helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);
                    helper.setGone(R.id.wz_tw, true);
                    helper.setText(R.id.wz_tw, "复诊续方");
                    helper.setGone(R.id.wz_sp, false);
                    helper.setGone(R.id.wz_fr, false);
                    helper.setGone(R.id.wz_yy, false);
                    helper.setGone(R.id.wz_yuyin, false);

                    // For status 2 the date line shows the order deadline from endTime. The ok
                    // button keeps the layout text restored by resetConsultViews, and the cancel
                    // button stays visible from the reset.
                    if ("2".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item_Data.getEndTime()));
                        helper.setText(R.id.qbc_wz_zt, "待接诊");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    }
                    // For status 3 the cancel button is hidden, the ok button reads 进入诊室 and the
                    // date line switches to the service end from endTime.
                    if ("3".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "进行中");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item_Data.getEndTime()));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "进入诊室");
                    }
                    // For status 4 qbc_wz_dzbl is shown and the date line shows the acceptance
                    // time from getAccpetTime. The medication, fever, health and nursing branches
                    // hide qbc_wz_dzbl for this same status.
                    if ("4".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已完成");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setGone(R.id.qbc_wz_dzbl, true);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item_Data.getAccpetTime()));
                    }
                    // For status 5 the cancel-reason line qbc_wz_data_tv_qx is shown with
                    // cancelRemark, and the date line shows cancelTime. Both buttons then read 查看,
                    // except that the cancel button is hidden.
                    if ("5".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已取消");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                        helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item_Data.getCancelRemark()));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item_Data.getCancelTime()));
                    }
                    // The label is highlighted only when it is non-empty and occurs in the
                    // description. The span starts at the first match in the whole content, prefix
                    // included, and covers label.length() characters. Example: description 头痛三天
                    // with label 头痛 gives content 病情描述：头痛三天, indexOf 5, and a span from 5 to 7. A
                    // label that also occurs in the five-character prefix, such as 描述, is coloured
                    // inside the prefix instead.
                    if (!TextUtils.isEmpty(item_Data.getLabel()) && QBCBeanUtil.getString(item_Data.getIllnessDescribe()).contains(QBCBeanUtil.getString(item_Data.getLabel()))) {
                        String content = "病情描述：" + QBCBeanUtil.getString(item_Data.getIllnessDescribe());
                        SpannableString mSpannableString = new SpannableString(content);
                        mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8833")), content.indexOf(QBCBeanUtil.getString(item_Data.getLabel()))
                                , content.indexOf(QBCBeanUtil.getString(item_Data.getLabel())) + QBCBeanUtil.getString(item_Data.getLabel()).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        helper.setText(R.id.qbc_wz_data_tv_bq, mSpannableString);
                    } else {
                        helper.setText(R.id.qbc_wz_data_tv_bq, "病情描述：" + QBCBeanUtil.getString(item_Data.getIllnessDescribe()));
                    }
                } else if ("VOICE_CONSULT".equals(item_Data.getServiceCode())) {

                    // The voice consult shows only wz_yuyin and the appointment line. Its status
                    // handling matches the continuation branch, but the description is plain text
                    // with no label highlighting.
                    helper.setGone(R.id.wz_sp, false);
                    helper.setGone(R.id.wz_tw, false);
                    helper.setGone(R.id.wz_fr, false);
                    helper.setGone(R.id.wz_yy, false);
                    helper.setGone(R.id.wz_yuyin, true);
                    helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);

                    if ("2".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item_Data.getEndTime()));
                        helper.setText(R.id.qbc_wz_zt, "待接诊");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    }
                    if ("3".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "进行中");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item_Data.getEndTime()));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "进入诊室");
                    }
                    if ("4".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已完成");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setGone(R.id.qbc_wz_dzbl, true);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item_Data.getAccpetTime()));
                    }
                    if ("5".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已取消");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                        helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item_Data.getCancelRemark()));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item_Data.getCancelTime()));

                    }
                    helper.setText(R.id.qbc_wz_data_tv_bq, "病情描述：" + QBCBeanUtil.getString(item_Data.getIllnessDescribe()));
                } else if ("VIDEO_CONSULT".equals(item_Data.getServiceCode())) {

                    // The video consult shows wz_sp with the layout's own text. resetConsultViews
                    // puts that text back if an earlier bind in this view changed it.
                    helper.setGone(R.id.wz_sp, true);
                    helper.setGone(R.id.wz_tw, false);
                    helper.setGone(R.id.wz_fr, false);
                    helper.setGone(R.id.wz_yy, false);
                    helper.setGone(R.id.wz_yuyin, false);
                    helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);

                    if ("2".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item_Data.getEndTime()));
                        helper.setText(R.id.qbc_wz_zt, "待接诊");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    }
                    if ("3".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "进行中");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item_Data.getEndTime()));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "进入诊室");
                    }
                    if ("4".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已完成");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setGone(R.id.qbc_wz_dzbl, true);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item_Data.getAccpetTime()));
                    }
                    if ("5".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已取消");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                        helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item_Data.getCancelRemark()));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item_Data.getCancelTime()));
                    }
                    helper.setText(R.id.qbc_wz_data_tv_bq, "病情描述：" + QBCBeanUtil.getString(item_Data.getIllnessDescribe()));

                } else if ("FAMILY_CONSULT".equals(item_Data.getServiceCode())) {
                    // The family consult reuses wz_sp and sets its text to 家庭问诊. The reset at the
                    // top of the consult branch restores the layout text before the next item is
                    // bound.
                    helper.setGone(R.id.wz_sp, true);
                    helper.setGone(R.id.wz_tw, false);
                    helper.setGone(R.id.wz_fr, false);
                    helper.setGone(R.id.wz_yy, false);
                    helper.setGone(R.id.wz_yuyin, false);
                    helper.setText(R.id.wz_sp, "家庭问诊");
                    helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);

                    if ("2".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item_Data.getEndTime()));
                        helper.setText(R.id.qbc_wz_zt, "待接诊");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    }
                    if ("3".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "进行中");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item_Data.getEndTime()));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "进入诊室");
                    }
                    if ("4".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已完成");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setGone(R.id.qbc_wz_dzbl, true);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item_Data.getAccpetTime()));
                    }
                    if ("5".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已取消");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                        helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item_Data.getCancelRemark()));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item_Data.getCancelTime()));
                    }
                    helper.setText(R.id.qbc_wz_data_tv_bq, "病情描述：" + QBCBeanUtil.getString(item_Data.getIllnessDescribe()));
                } else if ("MEDICATION_CONSULT".equals(item_Data.getServiceCode())) {
                    helper.setGone(R.id.qbc_wz_data_tv_haoyuan, false);
                    helper.setGone(R.id.wz_tw, false);
                    helper.setGone(R.id.wz_fr, false);
                    helper.setGone(R.id.wz_sp, false);
                    helper.setGone(R.id.wz_yy, true);
                    helper.setGone(R.id.wz_yuyin, false);
                    helper.setText(R.id.wz_yy, "用药咨询");

                    if ("2".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item_Data.getEndTime()));
                        helper.setText(R.id.qbc_wz_zt, "待服务");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                        helper.setText(R.id.qbc_wz_ok, "接单");
                    }
                    if ("3".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "进行中");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item_Data.getEndTime()));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "进入咨询");
                    }
                    if ("4".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已完成");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setGone(R.id.qbc_wz_dzbl, false);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item_Data.getAccpetTime()));
                    }
                    if ("5".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已取消");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                        helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item_Data.getCancelRemark()));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item_Data.getCancelTime()));
                    }
                    helper.setText(R.id.qbc_wz_data_tv_bq, "问题描述：" + QBCBeanUtil.getString(item_Data.getIllnessDescribe()));
                } else if ("FEVER_CONSULT".equals(item_Data.getServiceCode())) {
                    // The fever consult shows wz_fr with the layout's text. The status handling is
                    // the same as in the medication branch.
                    helper.setGone(R.id.qbc_wz_data_tv_haoyuan, false);
                    helper.setGone(R.id.wz_tw, false);
                    helper.setGone(R.id.wz_sp, false);
                    helper.setGone(R.id.wz_fr, true);
                    helper.setGone(R.id.wz_yy, false);
                    helper.setGone(R.id.wz_yuyin, false);

                    if ("2".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item_Data.getEndTime()));
                        helper.setText(R.id.qbc_wz_zt, "待服务");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                        helper.setText(R.id.qbc_wz_ok, "接单");
                    }
                    if ("3".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "进行中");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item_Data.getEndTime()));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "进入咨询");
                    }
                    if ("4".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已完成");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setGone(R.id.qbc_wz_dzbl, false);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item_Data.getAccpetTime()));
                    }
                    if ("5".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已取消");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                        helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item_Data.getCancelRemark()));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item_Data.getCancelTime()));
                    }

                    helper.setText(R.id.qbc_wz_data_tv_bq, "问题描述：" + QBCBeanUtil.getString(item_Data.getIllnessDescribe()));

                } else if ("HEALTH_CONSULT".equals(item_Data.getServiceCode())) {
                    // The health consult reuses wz_sp with the text 健康咨询, which the reset replaces
                    // with the saved default on the next bind.
                    helper.setGone(R.id.qbc_wz_data_tv_haoyuan, false);
                    helper.setGone(R.id.wz_tw, false);
                    helper.setGone(R.id.wz_sp, true);
                    helper.setGone(R.id.wz_fr, false);
                    helper.setGone(R.id.wz_yy, false);
                    helper.setGone(R.id.wz_yuyin, false);
                    helper.setText(R.id.wz_sp, "健康咨询");

                    if ("2".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item_Data.getEndTime()));
                        helper.setText(R.id.qbc_wz_zt, "待服务");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                        helper.setText(R.id.qbc_wz_ok, "接单");
                    }
                    if ("3".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "进行中");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item_Data.getEndTime()));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "进入咨询");
                    }
                    if ("4".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已完成");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setGone(R.id.qbc_wz_dzbl, false);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item_Data.getAccpetTime()));
                    }
                    if ("5".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已取消");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                        helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item_Data.getCancelRemark()));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item_Data.getCancelTime()));
                    }
                    helper.setText(R.id.qbc_wz_data_tv_bq, "问题描述：" + QBCBeanUtil.getString(item_Data.getIllnessDescribe()));

                } else if ("NURSE_CONSULT".equals(item_Data.getServiceCode())) {
                    helper.setGone(R.id.qbc_wz_data_tv_haoyuan, false);
                    helper.setGone(R.id.wz_tw, false);
                    helper.setGone(R.id.wz_sp, true);
                    helper.setGone(R.id.wz_fr, false);
                    helper.setGone(R.id.wz_yy, false);
                    helper.setGone(R.id.wz_yuyin, false);
                    helper.setText(R.id.wz_sp, "护理咨询");
                    // Only this branch changes wz_sp's text colour and background directly on the
                    // TextView. resetConsultViews saves and restores both values, so the next row
                    // bound into this view gets the layout's look back. The drawable is resolved
                    // through mContext's resources without a theme argument.
                    TextView mview = helper.getView(R.id.wz_sp);
                    mview.setTextColor(Color.parseColor("#FFAD11"));
                    mview.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_hulizx));

                    if ("2".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item_Data.getEndTime()));
                        helper.setText(R.id.qbc_wz_zt, "待服务");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                        helper.setText(R.id.qbc_wz_ok, "接单");
                    }
                    if ("3".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "进行中");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item_Data.getEndTime()));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "进入咨询");
                    }
                    if ("4".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已完成");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setGone(R.id.qbc_wz_dzbl, false);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item_Data.getAccpetTime()));
                    }
                    if ("5".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已取消");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                        helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item_Data.getCancelRemark()));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item_Data.getCancelTime()));
                    }

                    helper.setText(R.id.qbc_wz_data_tv_bq, "问题描述：" + QBCBeanUtil.getString(item_Data.getIllnessDescribe()));
                } else if ("GRAPHIC_CONSULT".equals(item_Data.getServiceCode())) {
                    // The graphic consult shows wz_tw with its current text and the appointment
                    // line. Its statuses behave like the continuation branch, and it uses the same
                    // label highlighting on the description.
                    helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);
                    helper.setGone(R.id.wz_tw, true);
                    helper.setGone(R.id.wz_sp, false);
                    helper.setGone(R.id.wz_fr, false);
                    helper.setGone(R.id.wz_yy, false);
                    helper.setGone(R.id.wz_yuyin, false);

                    if ("2".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item_Data.getEndTime()));
                        helper.setText(R.id.qbc_wz_zt, "待接诊");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    }
                    if ("3".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "进行中");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item_Data.getEndTime()));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "进入诊室");
                    }
                    if ("4".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已完成");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setGone(R.id.qbc_wz_dzbl, true);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item_Data.getAccpetTime()));
                    }
                    if ("5".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已取消");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                        helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item_Data.getCancelRemark()));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item_Data.getCancelTime()));
                    }
                    if (!TextUtils.isEmpty(item_Data.getLabel()) && QBCBeanUtil.getString(item_Data.getIllnessDescribe()).contains(QBCBeanUtil.getString(item_Data.getLabel()))) {
                        String content = "病情描述：" + QBCBeanUtil.getString(item_Data.getIllnessDescribe());
                        SpannableString mSpannableString = new SpannableString(content);
                        mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8833")), content.indexOf(QBCBeanUtil.getString(item_Data.getLabel()))
                                , content.indexOf(QBCBeanUtil.getString(item_Data.getLabel())) + QBCBeanUtil.getString(item_Data.getLabel()).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        helper.setText(R.id.qbc_wz_data_tv_bq, mSpannableString);
                    } else {
                        helper.setText(R.id.qbc_wz_data_tv_bq, "病情描述：" + QBCBeanUtil.getString(item_Data.getIllnessDescribe()));
                    }

                }
                // This block runs after the service branch and overrides it when the flag is "1",
                // but only for the views it sets. Example: a MEDICATION_CONSULT row in status 2
                // with flag "1" ends with wz_tw reading 复诊续方, the appointment line shown and the
                // status label 待接诊. Its ok text stays 接单, because this block sets the ok text only
                // for statuses 3, 4 and 5. The description prefix returns to 病情描述.
                if ("1".equals(item_Data.getContinuationConsultFlag())) {//是否是复诊
                    helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);
                    helper.setGone(R.id.wz_tw, true);
                    helper.setText(R.id.wz_tw, "复诊续方");
                    helper.setGone(R.id.wz_sp, false);
                    helper.setGone(R.id.wz_fr, false);
                    helper.setGone(R.id.wz_yy, false);
                    helper.setGone(R.id.wz_yuyin, false);


                    if ("2".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item_Data.getEndTime()));
                        helper.setText(R.id.qbc_wz_zt, "待接诊");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
                    }
                    if ("3".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "进行中");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item_Data.getEndTime()));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "进入诊室");
                    }
                    if ("4".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已完成");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setGone(R.id.qbc_wz_dzbl, true);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setText(R.id.qbc_wz_data_tv_didan, "咨询时间：" + QBCBeanUtil.getString(item_Data.getAccpetTime()));
                    }
                    if ("5".equals(item_Data.getConsultStatus())) {
                        helper.setText(R.id.qbc_wz_zt, "已取消");
                        helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
                        helper.setGone(R.id.qbc_wz_off, false);
                        helper.setText(R.id.qbc_wz_ok, "查看");
                        helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                        helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item_Data.getCancelRemark()));
                        helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item_Data.getCancelTime()));
                    }
                    if (!TextUtils.isEmpty(item_Data.getLabel()) && QBCBeanUtil.getString(item_Data.getIllnessDescribe()).contains(QBCBeanUtil.getString(item_Data.getLabel()))) {
                        String content = "病情描述：" + QBCBeanUtil.getString(item_Data.getIllnessDescribe());
                        SpannableString mSpannableString = new SpannableString(content);
                        mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8833")), content.indexOf(QBCBeanUtil.getString(item_Data.getLabel()))
                                , content.indexOf(QBCBeanUtil.getString(item_Data.getLabel())) + QBCBeanUtil.getString(item_Data.getLabel()).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        helper.setText(R.id.qbc_wz_data_tv_bq, mSpannableString);
                    } else {
                        helper.setText(R.id.qbc_wz_data_tv_bq, "病情描述：" + QBCBeanUtil.getString(item_Data.getIllnessDescribe()));
                    }
                }

                // The patient line joins name, sex and age with three spaces between them. Sex and
                // age pass through QBCUserUtil after QBCBeanUtil.getString.
                String jzrxx = "就  诊  人：" + QBCBeanUtil.getString(item_Data.getPatientName())
                        + "   " + QBCUserUtil.getsex(QBCBeanUtil.getString(item_Data.getPatientGender()))
                        + "   " + QBCUserUtil.getage(QBCBeanUtil.getString(item_Data.getPatientAge()));

                helper.setText(R.id.qbc_wz_data_tv_jzr, jzrxx);

                // The header shows the applicant (applyRealname, applyGender, applyAge), not the
                // patient. The head view receives the applicant's name and avatar value.
                helper.setText(R.id.qbc_wz_name, QBCBeanUtil.getString(item_Data.getApplyRealname()));
                helper.setText(R.id.qbc_wz_xb, QBCUserUtil.getsex(QBCBeanUtil.getString(item_Data.getApplyGender())));
                helper.setText(R.id.qbc_wz_nl, QBCUserUtil.getage(QBCBeanUtil.getString(item_Data.getApplyAge())));

                QBCUserHeadView qbcUserHeadView = helper.getView(R.id.qbc_wz_QBCUserHeadView);
                qbcUserHeadView.setheadview(QBCBeanUtil.getString(item_Data.getApplyRealname()), QBCBeanUtil.getString(item_Data.getApplyAvatar()));

                // The payment text defaults to 自费 and becomes 医保 only when insurFlag is "1". Its
                // visibility is set separately and depends only on the app-wide
                // QBCAppConfig.CANSHUFENFA_YIBAO being "1". Both text and visibility are set on
                // every bind, hide before show, so a recycled row never keeps the previous item's
                // value.
                helper.setText(R.id.wz_fufeizhuangtai, "自费");
                if (QBCBeanUtil.getString(item_Data.getInsurFlag()).equals("1")) {
                    helper.setText(R.id.wz_fufeizhuangtai, "医保");
                }
                helper.setGone(R.id.wz_fufeizhuangtai, false);
                if (QBCAppConfig.CANSHUFENFA_YIBAO.equals("1")) {
                    helper.setGone(R.id.wz_fufeizhuangtai, true);
                }

            }
            //chufang
        } else if (item.getType() == QBCDaiBanTaskActivity.RECIPE_Type) {
            // Recipe review rows. qbc_gzt_tx is hidden on every bind but is still registered as a
            // click target below.
            helper.setGone(R.id.qbc_gzt_tx, false);

            String str = item.getExtendContent();
            // The payload becomes a QBCCFauditBean.ListBean. This one bean feeds the western-drug
            // list, the herbal block and the details screen opened from an item click.
            QBCCFauditBean.ListBean cfsh_item = GsonUtils.getGson().fromJson(str, QBCCFauditBean.ListBean.class);

            // qbc_cfsh_yj is shown only when rationalUseDrugsText is non-blank and QBC_Jigoujuese
            // is 0. The role check runs second and wins. Example: text present with role 1 leaves
            // it hidden; blank text with role 0 also leaves it hidden.
            if (!StringUtils.isBlank(cfsh_item.rationalUseDrugsText)) {
                helper.setGone(R.id.qbc_cfsh_yj, true);
            } else {
                helper.setGone(R.id.qbc_cfsh_yj, false);
            }

            if (QBCAppConfig.QBC_Jigoujuese != 0) {
                helper.setGone(R.id.qbc_cfsh_yj, false);
            }


            helper.addOnClickListener(R.id.qbc_cfsh_yj);
            helper.addOnClickListener(R.id.qbc_gzt_tx);
            helper.addOnClickListener(R.id.qbc_cfsh_btg);
            helper.addOnClickListener(R.id.qbc_cfsh_tg);
            helper.addOnClickListener(R.id.onv);
            helper.addOnClickListener(R.id.gongly);

            // The inner list gets a new adapter holding a one-element list with this recipe, and a
            // new LinearLayoutManager, on every bind. Nested scrolling is turned off so that
            // scrolling gestures move the outer list.
            RecyclerView recyclerView = helper.getView(R.id.cfsh_RecyclerView);

            List<QBCCFauditBean.ListBean> list = new ArrayList<>();
            list.add(cfsh_item);
            QBCFaudit_YaopinListAdapter adapter = new QBCFaudit_YaopinListAdapter(list);

            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));


            recyclerView.setAdapter(adapter);

            // An item click opens QBCPrescriptionDetailsActivity with role type "1" when
            // QBC_Jigoujuese is 0 and "2" otherwise. It also passes the recipe id, prescribeNo,
            // the group number and prescribeType, which defaults to "1" when blank. The listener
            // captures this bind's cfsh_item, and each bind installs a new adapter and listener.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String juesetype = "1";
                    if (QBCAppConfig.QBC_Jigoujuese == 0) {
                        juesetype = "1";
                    } else {
                        juesetype = "2";
                    }
                    String prescribeType = "1";
                    if(!StringUtils.isBlank(cfsh_item.prescribeType)){
                        prescribeType =cfsh_item.prescribeType;
                    }

                    QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(mContext, QBCPrescriptionDetailsActivity.class,juesetype, cfsh_item.getRecipeId(),cfsh_item.prescribeNo,cfsh_item.getPrescribeGroupNo(),prescribeType );

                }
            });

            // Example: a drugTypeAmout of 3 gives 共3种药品, on the mount view.
            String mount = "共" + QBCBeanUtil.getString(cfsh_item.getDrugTypeAmout()) + "种药品,";
            helper.setText(R.id.mount, mount);


            // Each display field defaults to an empty string when its value is blank. The recipe
            // time takes prescribeTime over recipeTime because it is checked second: recipeTime T1
            // with prescribeTime T2 shows 开单时间: T2.
            if (cfsh_item != null) {
                String visitDeptName, visitDoctorName, patientName, icdName, recipeTime;
                visitDeptName = "";
                patientName = "";
                icdName = "";
                recipeTime = "";
                visitDoctorName = "";
                if (!StringUtils.isBlank(cfsh_item.getVisitDeptName())) {
                    visitDeptName = cfsh_item.getVisitDeptName();
                }
                if (!StringUtils.isBlank(cfsh_item.getPatientName())) {
                    patientName = cfsh_item.getPatientName();
                }
                if (!StringUtils.isBlank(cfsh_item.getIcdName())) {
                    icdName = cfsh_item.getIcdName();
                }
                if (!StringUtils.isBlank(cfsh_item.getRecipeTime())) {
                    recipeTime = cfsh_item.getRecipeTime();
                }
                if (!StringUtils.isBlank(cfsh_item.prescribeTime)) {
                    recipeTime = cfsh_item.prescribeTime;
                }
                if (!StringUtils.isBlank(cfsh_item.getVisitDoctorName())) {
                    visitDoctorName = cfsh_item.getVisitDoctorName();
                }
                helper.setText(R.id.qbc_patient_name, patientName);//  患者姓名
                helper.setText(R.id.qbc_patient_sex, QBCUserUtil.getsex(cfsh_item.getPatientGender()));// 患者性别
                helper.setText(R.id.qbc_patient_age, QBCUserUtil.getage(cfsh_item.getPatientAge()));//患者年龄


                // Department and diagnosis are joined by " | ". With a blank diagnosis the line
                // ends in "| ", for example "D | ".
                helper.setText(R.id.qbc_wz_data_tv_bq, visitDeptName + " | " + icdName); //科室 / 诊断


                helper.setText(R.id.qbc_cf_yisheng, "开单医生: " + visitDoctorName);       //开单医生
                helper.setText(R.id.qbc_cf_time, "开单时间: " + recipeTime);
            }

            AutoLinearLayout zhongyaoly = helper.getView(R.id.zhongyaoly);
            RecyclerView mRecyclerView = helper.getView(R.id.yaopinrv);
            //设置 RecyclerView 样式为 GridView 效果
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
            // The herbal block uses a GridLayoutManager with one span, so its single entry is laid
            // out as a plain vertical list.
            mRecyclerView.setLayoutManager(gridLayoutManager);


            final List<QBCPhysiclistBean.ListBean> mlists = new ArrayList<>();
            mlists.clear();
            // The recipe bean is copied into a QBCPhysiclistBean.ListBean by serialising it to
            // JSON and parsing it back, so fields whose JSON names match carry over. Dosage, usage
            // (held as the dict value of a new QBCCancel_listBean), drug name and dosage unit are
            // then set explicitly. The herbal adapter receives a list with this one entry.
            QBCPhysiclistBean.ListBean mListBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(cfsh_item), QBCPhysiclistBean.ListBean.class);
            mListBean.zhongyao_jiliang = cfsh_item.getDrugDosage();
            mListBean.zhongyao_yongfa =new QBCCancel_listBean();
            mListBean.zhongyao_yongfa.setDictValue(cfsh_item.getUsageName());
            mListBean.setPhysicName(cfsh_item.getDrugName());
            mListBean.setDoseUnitName(cfsh_item.getDrugDosageUnit());
            mlists.add(mListBean);
            QBCZhongyaoTianjiayaopin_xiangqingAdapter mQBCTianjiayaopinAdapter = new QBCZhongyaoTianjiayaopin_xiangqingAdapter(mlists);
            mRecyclerView.setAdapter(mQBCTianjiayaopinAdapter);
            TextView jifutv = helper.getView(R.id.jifutv);//剂付
            String jifu_str = cfsh_item.tcmUsageQuantityName;
            String meiji_str = cfsh_item.tcmDosageWeight + "g";
            String zongzhongliang_str = cfsh_item.tcmDrugAmountWeight + "g";
            jifutv.setText("剂付:" + jifu_str + "  每剂:" + meiji_str + "  总重量:" + zongzhongliang_str);
            jifutv.setText("剂付:" + jifu_str);
            // The span colours the three characters 剂付: starting at index 0, because the text the
            // view now holds begins with that prefix. A null tcmUsageQuantityName is concatenated
            // as the word null.
            String jifutvText = jifutv.getText().toString();
            SpannableString spannableString = new SpannableString(jifutvText);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), jifutvText.indexOf("剂付:"), jifutvText.indexOf("剂付:") + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            jifutv.setText(spannableString);


            // The usage text is concatenated directly, so a null tcmMedicineUsage shows as
            // 用法:null. Remark and dosage form go through QBCBeanUtil.getString instead.
            String yongfa = "用法:" + cfsh_item.tcmMedicineUsage;
            helper.setText(R.id.yongfa_tv, yongfa);
            helper.setText(R.id.beizhu_tv, "备注:" + QBCBeanUtil.getString(cfsh_item.remark));
            helper.setText(R.id.qbc_zhongyao_type, QBCBeanUtil.getString(cfsh_item.tcmDosageFormName));


            // recipeClass "C" shows the herbal block and hides the western-drug list; any other or
            // blank value does the reverse. Both visibilities are set on every bind, so the choice
            // holds when views are recycled.
            if (!StringUtils.isBlank(cfsh_item.recipeClass) && cfsh_item.recipeClass.equals("C")) {
                recyclerView.setVisibility(View.GONE);
                zhongyaoly.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                zhongyaoly.setVisibility(View.GONE);
            }

            //            待办待发药
        } else if (item.getType() == QBCDaiBanTaskActivity.WAITING_DRUG_Type || item.getType() == QBCDaiBanTaskActivity.WAITING_DRUG2_Type) {
            // Dispensing rows for both waiting-drug types. Each entry of yddy_item.getDetail()
            // carries its own JSON in getBusinessData(), which is parsed into QBCDinDanBean
            // several times below. The loops iterate getDetail() directly, so it must be non-null.
            String str = item.getExtendContent();
            GetYAOListBean.ListBean yddy_item = GsonUtils.getGson().fromJson(str, GetYAOListBean.ListBean.class);

            // Delivery mode "1" reads 物流配送, "2" reads 药店自取 and "3" reads 院内自取. Any other value
            // leaves fayao_tyupe with whatever text the view already held.
            if (QBCBeanUtil.getString(yddy_item.getDeliveryMode()).equals("1")) {
                helper.setText(R.id.fayao_tyupe, "物流配送");
            }
            if (QBCBeanUtil.getString(yddy_item.getDeliveryMode()).equals("2")) {
                helper.setText(R.id.fayao_tyupe, "药店自取");
            }
            if (QBCBeanUtil.getString(yddy_item.getDeliveryMode()).equals("3")) {
                helper.setText(R.id.fayao_tyupe, "院内自取");
            }

//            调配费
            AutoLinearLayout tiaopeifeily = helper.getView(R.id.tiaopeifeily);
            // The fee row is hidden first and shown again only when a detail's flag is "true" in
            // the loop further down. Without this, a recycled view would still show the previous
            // order's fee.
            tiaopeifeily.setVisibility(View.GONE);
            TextView tiaopeifei_name = helper.getView(R.id.tiaopeifei_name);
            TextView tiaopeifei_price = helper.getView(R.id.tiaopeifei_price);

            AutoLinearLayout zhongyaoly = helper.getView(R.id.zhongyaoly);
            RecyclerView mRecyclerView = helper.getView(R.id.yaopinrv);
            //设置 RecyclerView 样式为 GridView 效果
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            // Two-column grid. The span size lookup below gives each herb one or two columns.
            mRecyclerView.setLayoutManager(gridLayoutManager);


            final List<QBCPhysiclistBean.ListBean> mlists = new ArrayList<>();
            mlists.clear();

            QBCDinDanBean QBCDinDanBean_item = new QBCDinDanBean();
            // QBCDinDanBean_item is reassigned on every pass, so the herbal summary fields below
            // come from the last detail with business data. With none it stays a new, empty bean.
            for (int i = 0; i < yddy_item.getDetail().size(); i++) {
                // For each detail, businessData that parses to null (null or empty JSON) is
                // skipped. Otherwise an entry is built by copying the whole order bean through
                // JSON and then overriding dosage, usage, product name and unit with values from
                // this detail. The unit comes from QBCDinDanBean_item, which at this point is the
                // same object as zhongyaoitem.
                GetYAOListBean.ListBean.DetailBean mDetailBean = yddy_item.getDetail().get(i);
                String datajson = mDetailBean.getBusinessData();

                QBCDinDanBean zhongyaoitem = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
                if (zhongyaoitem == null) {
                    continue;
                }
                QBCDinDanBean_item = zhongyaoitem;
                QBCPhysiclistBean.ListBean mListBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(yddy_item), QBCPhysiclistBean.ListBean.class);
                mListBean.zhongyao_jiliang = zhongyaoitem.drugDosage;
                mListBean.zhongyao_yongfa = new QBCCancel_listBean();
                mListBean.zhongyao_yongfa.setDictValue(zhongyaoitem.usageName);
                mListBean.setPhysicName(mDetailBean.getProductName());
                mListBean.setDoseUnitName(QBCDinDanBean_item.getDrugDosageUnit());
                mlists.add(mListBean);
            }
            QBCZhongyaoTianjiayaopin_xiangqingAdapter mQBCTianjiayaopinAdapter = new QBCZhongyaoTianjiayaopin_xiangqingAdapter(mlists);
            mRecyclerView.setAdapter(mQBCTianjiayaopinAdapter);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    //按显示文字的长度决定占用的列数
                    QBCPhysiclistBean.ListBean listBean = mlists.get(position);
                    // The width rule uses the name plus "(dosage g)", or "(dosage g/usage)" when a
                    // usage is set. Fewer than 13 characters takes one column; 13 or more takes
                    // both. Example: 当归 with 10 and 先煎 gives 当归(10g/先煎), 10 characters, one
                    // column. 炙甘草片 with 10.5 and 后下 gives 14 characters, two columns. A null
                    // dosage appears as nullg. The lookup reads mlists by position, and that is
                    // the same list the adapter holds.
                    String yaopin_yongfa = "";
                    String yaopin_zhongliang = listBean.zhongyao_jiliang + "g";
                    if (listBean.zhongyao_yongfa != null) {
                        yaopin_yongfa = QBCBeanUtil.getString(listBean.zhongyao_yongfa.getDictValue());
                    }
                    String showname = "";
                    if (StringUtils.isBlank(yaopin_yongfa)) {
                        showname = "(" + yaopin_zhongliang + ")";
                    } else {
                        showname = "(" + yaopin_zhongliang + "/" + yaopin_yongfa + ")";
                    }
                    String allstr = listBean.getPhysicName() + showname;
                    if (allstr.length() < 13) {
                        //返回1，占一列
                        return 1;
                    } else {
                        //返回2，占满两列
                        return 2;
                    }
                }
            });
            TextView jifutv = helper.getView(R.id.jifutv);//剂付
            String jifu_str = QBCDinDanBean_item.tcmUsageQuantityName;
            String meiji_str = QBCDinDanBean_item.tcmDosageWeight + "g";
            String zongzhongliang_str = QBCDinDanBean_item.tcmDrugAmountWeight + "g";
            jifutv.setText("剂付:" + jifu_str + "  每剂:" + meiji_str + "  总重量:" + zongzhongliang_str);
            jifutv.setText("剂付:" + jifu_str);
            // Same styling as the recipe branch: the first three characters, 剂付:, get the span.
            // The text comes from the bean chosen in the loop above.
            String jifutvText = jifutv.getText().toString();
            SpannableString spannableString = new SpannableString(jifutvText);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), jifutvText.indexOf("剂付:"), jifutvText.indexOf("剂付:") + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            jifutv.setText(spannableString);


            String yongfa = "用法:" + QBCBeanUtil.getString(QBCDinDanBean_item.tcmMedicineUsage);
            helper.setText(R.id.yongfa_tv, yongfa);
            helper.setText(R.id.beizhu_tv, "备注:" + QBCBeanUtil.getString(QBCDinDanBean_item.remark));
            helper.setText(R.id.qbc_zhongyao_type, QBCBeanUtil.getString(QBCDinDanBean_item.tcmDosageFormName));

//            处方号
            helper.setText(R.id.ddyp_bh, "处方编号: " + QBCBeanUtil.getString(QBCDinDanBean_item.getPrescriptionNo()));


            // Delivery mode "1" and all other modes bind nearly the same widgets. They differ in
            // click targets (only mode "1" registers onv), in the button text and in the order of
            // formatting the amount. In both cases the herbal block is hidden and the itemised
            // list qbbc_yddy_RecyclerView is shown.
            if ("1".equals(yddy_item.getDeliveryMode())) {
                helper.setText(R.id.yddy_bianhao, "订单编号：" + QBCBeanUtil.getString(yddy_item.getOrderCode()));
                RecyclerView qbbc_yddy_RecyclerView = helper.getView(R.id.qbbc_yddy_RecyclerView);
                qbbc_yddy_RecyclerView.setVisibility(View.VISIBLE);
                zhongyaoly.setVisibility(View.GONE);
                helper.setGone(R.id.yddy_smfy, true);


                // Item count: a detail whose businessData has recipeClass "C" counts as 1 whatever
                // its quantity; any other detail adds Integer.parseInt(productQuantity). Any
                // exception inside the try adds 0, for example a null bean from empty JSON or a
                // blank or non-numeric quantity. Example: a herbal detail with quantity 7, a
                // western detail with 2 and one with abc give 1 + 2 + 0 = 3, shown as 共3件商品.
                int shangpinshuliang = 0;
                for (int i = 0; i < yddy_item.getDetail().size(); i++) {
                    QBCDinDanBean QBCDinDanBeanitem  = new QBCDinDanBean();
                    String datajson = yddy_item.getDetail().get(i).getBusinessData();
                    QBCDinDanBeanitem = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);

                    int curint = 0;
                    try{
                        if (!StringUtils.isBlank(QBCDinDanBeanitem.recipeClass) && QBCDinDanBeanitem.recipeClass.equals("C")) {
                            curint = 1;
                        }else {
                            curint = Integer.parseInt(yddy_item.getDetail().get(i).getProductQuantity());
                        }
                    }catch (Exception e){

                    }

                    shangpinshuliang += curint;
                }


                // When a detail's adjustmentFeeFlag is "true", the fee row is shown. A missing flag
                // throws inside the try, so that detail is skipped.
                for (int i = 0; i < yddy_item.getDetail().size(); i++) {
                    GetYAOListBean.ListBean.DetailBean mDetailBean = yddy_item.getDetail().get(i);
                    String datajson = mDetailBean.getBusinessData();
                    QBCDinDanBean bean1 = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
                    try {
                        if (bean1.adjustmentFeeFlag.equals("true")) {
                            tiaopeifeily.setVisibility(View.VISIBLE);
                            tiaopeifei_name.setText("" + mDetailBean.getProductName());
                            tiaopeifei_price.setText("￥" + mDetailBean.productAmountFormat);
                        }
                    } catch (Exception e) {

                    }
                }
                // The total formats yddy_item.getAmount() with QBCDecimalFormat first and then
                // passes the result through QBCBeanUtil.getString.
                helper.setText(R.id.yddy_ddje, "共" + shangpinshuliang + "件商品，合计：￥" + QBCBeanUtil.getString(QBCDecimalFormat.format(yddy_item.getAmount())));


                // First grouping pass: collects distinct, non-empty prescription ids in the order
                // they first appear, skipping details whose businessData is empty.
                List<String> stringList = new ArrayList<>();
                List<GetYAOListBean.ListBean.DetailBean> detailBeanList = new ArrayList<>();
                for (int i = 0; i < yddy_item.getDetail().size(); i++) {
                    String datajson = yddy_item.getDetail().get(i).getBusinessData();
                    if (!TextUtils.isEmpty(datajson)) {
                        QBCDinDanBean qbcDinDan_Bh = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
                        if (!stringList.contains(qbcDinDan_Bh.getPrescriptionId()) && !TextUtils.isEmpty(qbcDinDan_Bh.getPrescriptionId())) {
                            stringList.add(qbcDinDan_Bh.getPrescriptionId());
                        }
                    }
                }
                // Second pass: for each collected id, the details with that prescription id are
                // appended together, and the first detail of each group gets
                // setBianHaoId(prescriptionNo). Example: details A(p1), B(p2), C(p1) and D(no id)
                // become [A, C, B], with A and B marked and D not listed. The marks are written on
                // beans parsed for this bind only.
                if (stringList != null && stringList.size() > 0) {
                    for (int i = 0; i < stringList.size(); i++) {
                        List<GetYAOListBean.ListBean.DetailBean> detailBeanList_chld = new ArrayList<>();
                        for (int j = 0; j < yddy_item.getDetail().size(); j++) {
                            String datajson = yddy_item.getDetail().get(j).getBusinessData();
                            QBCDinDanBean qbcDinDan = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
                            if (qbcDinDan != null && stringList.get(i).equals(qbcDinDan.getPrescriptionId())) {
                                GetYAOListBean.ListBean.DetailBean qbcDinDan_j = yddy_item.getDetail().get(j);

                                if (detailBeanList_chld.size() <= 0) {
                                    qbcDinDan_j.setBianHaoId(qbcDinDan.getPrescriptionNo());
                                }
                                detailBeanList_chld.add(qbcDinDan_j);
                            }
                        }
                        detailBeanList.addAll(detailBeanList_chld);
                    }

                }
                // The nested list gets a new adapter and layout manager on every bind, built from
                // the grouped list.
                QBCYaoDianOrderZiQvYaoPinAdapter qbcYaoDianOrderZiQvYaoPinAdapter = new QBCYaoDianOrderZiQvYaoPinAdapter(mContext, detailBeanList);
                qbbc_yddy_RecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                qbbc_yddy_RecyclerView.setAdapter(qbcYaoDianOrderZiQvYaoPinAdapter);


                // Mode "1" registers onv, qbc_yaodian_xx and, further down, yddy_smfy as click
                // targets.
                helper.addOnClickListener(R.id.onv);
                helper.addOnClickListener(R.id.qbc_yaodian_xx);
                // Patient, diagnosis, doctor and time come from the first detail's businessData
                // only. The doctor's name, title and department are joined before
                // QBCBeanUtil.getString, so a null part appears as null inside the text.
                if (yddy_item.getDetail() != null && yddy_item.getDetail().size() > 0) {
                    String datajson = yddy_item.getDetail().get(0).getBusinessData();
                    QBCDinDanBean qbcDinDanBean = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
                    if (qbcDinDanBean != null) {
                        helper.setText(R.id.wlps_fayao_1, "就  诊  人：" + QBCBeanUtil.getString(qbcDinDanBean.getPatientName()));
                        helper.setText(R.id.wlps_fayao_2, "主诊断：" + QBCBeanUtil.getString(qbcDinDanBean.getIcdName()));
                        helper.setText(R.id.wlps_fayao_3, "开单医生：" + QBCBeanUtil.getString(qbcDinDanBean.getDoctorName() + "  " + qbcDinDanBean.getDoctorTitle() + "  " + qbcDinDanBean.getDeptName()));
                        helper.setText(R.id.wlps_fayao_4, "开单时间：" + QBCBeanUtil.getString(qbcDinDanBean.getRecipeTime()));
                    }
                }


                helper.setText(R.id.yddy_smfy, "发货");
                helper.addOnClickListener(R.id.yddy_smfy);
            } else {

                // Other delivery modes get the same list, count and grouping as mode "1" but
                // without the onv click target. The button reads 扫码发药, although mode "4" is
                // relabelled further down.
                helper.setText(R.id.yddy_bianhao, "订单编号：" + QBCBeanUtil.getString(yddy_item.getOrderCode()));
                RecyclerView qbbc_yddy_RecyclerView = helper.getView(R.id.qbbc_yddy_RecyclerView);
                qbbc_yddy_RecyclerView.setVisibility(View.VISIBLE);
                zhongyaoly.setVisibility(View.GONE);
                helper.setGone(R.id.yddy_smfy, true);



                int shangpinshuliang = 0;
                for (int i = 0; i < yddy_item.getDetail().size(); i++) {
                    QBCDinDanBean QBCDinDanBeanitem  = new QBCDinDanBean();
                    String datajson = yddy_item.getDetail().get(i).getBusinessData();
                     QBCDinDanBeanitem = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);

                    int curint = 0;
                    try{
                        if (!StringUtils.isBlank(QBCDinDanBeanitem.recipeClass) && QBCDinDanBeanitem.recipeClass.equals("C")) {
                            curint = 1;
                        }else {
                            curint = Integer.parseInt(yddy_item.getDetail().get(i).getProductQuantity());
                        }
                    }catch (Exception e){

                    }
                    shangpinshuliang += curint;
                }


                // Here QBCBeanUtil.getString is applied to the amount before
                // QBCDecimalFormat.format, the reverse of the order used for mode "1".
                helper.setText(R.id.yddy_ddje, "共" + shangpinshuliang + "件商品，合计：￥" + QBCDecimalFormat.format(QBCBeanUtil.getString(yddy_item.getAmount())));
                List<String> stringList = new ArrayList<>();
                List<GetYAOListBean.ListBean.DetailBean> detailBeanList = new ArrayList<>();
                for (int i = 0; i < yddy_item.getDetail().size(); i++) {
                    String datajson = yddy_item.getDetail().get(i).getBusinessData();
                    if (!TextUtils.isEmpty(datajson)) {
                        QBCDinDanBean qbcDinDan_Bh = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
                        if (!stringList.contains(qbcDinDan_Bh.getPrescriptionId()) && !TextUtils.isEmpty(qbcDinDan_Bh.getPrescriptionId())) {
                            stringList.add(qbcDinDan_Bh.getPrescriptionId());
                        }
                    }
                }
                if (stringList != null && stringList.size() > 0) {
                    for (int i = 0; i < stringList.size(); i++) {
                        List<GetYAOListBean.ListBean.DetailBean> detailBeanList_chld = new ArrayList<>();
                        for (int j = 0; j < yddy_item.getDetail().size(); j++) {
                            String datajson = yddy_item.getDetail().get(j).getBusinessData();
                            QBCDinDanBean qbcDinDan = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
                            if (qbcDinDan != null && stringList.get(i).equals(qbcDinDan.getPrescriptionId())) {
                                GetYAOListBean.ListBean.DetailBean qbcDinDan_j = yddy_item.getDetail().get(j);
                                if (detailBeanList_chld.size() <= 0) {
                                    qbcDinDan_j.setBianHaoId(qbcDinDan.getPrescriptionNo());
                                }
                                detailBeanList_chld.add(qbcDinDan_j);
                            }
                        }
                        detailBeanList.addAll(detailBeanList_chld);
                    }

                }
                QBCYaoDianOrderZiQvYaoPinAdapter qbcYaoDianOrderZiQvYaoPinAdapter = new QBCYaoDianOrderZiQvYaoPinAdapter(mContext, detailBeanList);
                qbbc_yddy_RecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                qbbc_yddy_RecyclerView.setAdapter(qbcYaoDianOrderZiQvYaoPinAdapter);


                helper.addOnClickListener(R.id.yddy_smfy);
                helper.addOnClickListener(R.id.qbc_yaodian_xx);
                if (yddy_item.getDetail() != null && yddy_item.getDetail().size() > 0) {
                    String datajson = yddy_item.getDetail().get(0).getBusinessData();
                    QBCDinDanBean qbcDinDanBean = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
                    if (qbcDinDanBean != null) {
                        helper.setText(R.id.wlps_fayao_1, "就  诊  人：" + QBCBeanUtil.getString(qbcDinDanBean.getPatientName()));
                        helper.setText(R.id.wlps_fayao_2, "主诊断：" + QBCBeanUtil.getString(qbcDinDanBean.getIcdName()));
                        helper.setText(R.id.wlps_fayao_3, "开单医生：" + QBCBeanUtil.getString(qbcDinDanBean.getDoctorName()) + "  " + QBCBeanUtil.getString(qbcDinDanBean.getDoctorTitle() + "  " + qbcDinDanBean.getDeptName()));
                        helper.setText(R.id.wlps_fayao_4, "开单时间：" + QBCBeanUtil.getString(qbcDinDanBean.getRecipeTime()));
                    }
                }

                helper.setText(R.id.yddy_smfy, "扫码发药");
            }
            // Modes "1" and "4" get the status 待发药 and the button text 发货; every other mode gets
            // 待取药. Mode "4" therefore goes through the non-logistics binding above but still ends
            // with the 发货 button. The colour is set in both cases so a recycled view is always
            // recoloured.
            if ("1".equals(yddy_item.getDeliveryMode()) || "4".equals(yddy_item.getDeliveryMode())) {
                helper.setTextColor(R.id.qbc_yddy_zt, Color.parseColor("#FF4C4C"));
                helper.setText(R.id.qbc_yddy_zt, "待发药");
                helper.setText(R.id.yddy_smfy, "发货");

            } else {
                helper.setTextColor(R.id.qbc_yddy_zt, Color.parseColor("#FF4C4C"));
                helper.setText(R.id.qbc_yddy_zt, "待取药");
            }


            // The expand state comes from item.isData(). True shows qbc_yaodian_Data with the icon
            // qbc_i_xiala; false hides it and shows qbci_xiala_s. The flag lives on the list item,
            // not on the view, so it survives recycling.
            View view = helper.getView(R.id.qbc_yaodian_Data);
            if (item.isData()) {
                view.setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.qbc_yaodian_iv, R.mipmap.qbc_i_xiala);
            } else {
                view.setVisibility(View.GONE);
                helper.setImageResource(R.id.qbc_yaodian_iv, R.mipmap.qbci_xiala_s);
            }


        } else if (item.getType() == QBCDaiBanTaskActivity.SERVICE_Type) {
            // Service-plan rows. The ok button, the cancel button and the main content block are
            // click targets.
            helper.addOnClickListener(R.id.qbc_daiban_ok);
            helper.addOnClickListener(R.id.qbc_daiban_off);
            helper.addOnClickListener(R.id.qbc_wz_data_AutoRelativeLayout);

            String str = item.getExtendContent();
            // mData is parsed fresh on each bind. The scene handling below writes into it before
            // the display branches read it, so those writes last for this bind only.
            QBCUserpreviewlistBean.DetailListBean mData = GsonUtils.getGson().fromJson(str, QBCUserpreviewlistBean.DetailListBean.class);


            String patientExtendContent = item.getPatientExtendContent();
            String name = "";
            String age = "";
            String sex = "";
            // Patient name, age and gender come from patientExtendContent through org.json.
            // Parsing happens in the constructor, so a null or malformed string throws there and
            // all three values stay empty. A missing key leaves only that one value empty.
            try {
                JSONObject mJSONObject = new JSONObject(patientExtendContent);
                if (mJSONObject.has("archiveName")) {
                    name = mJSONObject.getString("archiveName");
                }
                if (mJSONObject.has("archiveAge")) {
                    age = mJSONObject.getString("archiveAge");
                }
                if (mJSONObject.has("archiveGender")) {
                    sex = mJSONObject.getString("archiveGender");
                }
            } catch (Exception e) {

            }

            // The head view gets the patient name and an empty avatar string.
            QBCUserHeadView qbcUserHeadView = helper.getView(R.id.qbc_wz_QBCUserHeadView);
            qbcUserHeadView.setheadview(QBCBeanUtil.getString(name), "");
            helper.setText(R.id.qbc_wz_name, name);
            helper.setText(R.id.qbc_wz_xb, QBCUserUtil.getsex(sex));
            helper.setText(R.id.qbc_wz_nl, QBCUserUtil.getage(age));

            // Baseline for every bind: all tag views and the play icon hidden, caidanly shown,
            // wenjuanly and xuanjiaoly hidden, ok text 确认, the main block shown and the lvyue
            // block hidden. The branches below only switch on what they need, so this baseline is
            // what clears a recycled row.
            helper.setGone(R.id.play, false);
            helper.setGone(R.id.wz_xj, false);
            helper.setGone(R.id.wz_wj, false);
            helper.setGone(R.id.wz_fa, false);
            helper.setGone(R.id.wz_tx, false);

            helper.setGone(R.id.caidanly, true);
            helper.setGone(R.id.wenjuanly, false);
            helper.setGone(R.id.xuanjiaoly,false);

            helper.setText(R.id.qbc_daiban_ok, "确认");


            helper.setGone(R.id.qbc_wz_data_AutoRelativeLayout, true);
            helper.setGone(R.id.qbc_lvyue_data_AutoRelativeLayout, false);

            helper.setText(R.id.time, QBCBeanUtil.getString(item.getRegisterTime()));


            // The scene fills in what the display branches read: button text, content name and
            // summary, exec type and code. getScene() must be non-null, and so must labelCode in
            // the first three scenes, because equals and contains are called on them. A labelCode
            // not listed keeps the execServiceCode that came in the payload.
            String qbc_daiban_ok_str = "填写";
            String beanScene = item.getScene();
            if (beanScene.equals("ChronicFollowUp")) {
                qbc_daiban_ok_str = "填写";

                //健康随访
                mData.execContentName = "健康随访";
                // Follow-up scene (健康随访): the listed label codes map to MB_002 to MB_007 and
                // MB_013. A labelCode containing a comma maps to MB_014, and because that check
                // runs last it wins. Example: 0030002 gives MB_004, and 0030001,0030002 gives
                // MB_014.
                mData.execContentSummary = "请您为患者进行随访，并填写随访表单";

                mData.setExecServiceType("service");
                if (mData.labelCode.equals("0020001")) {
                    mData.setExecServiceCode("MB_002");
                }
                if (mData.labelCode.equals("0030001")) {
                    mData.setExecServiceCode("MB_003");
                }
                if (mData.labelCode.equals("0030002")) {
                    mData.setExecServiceCode("MB_004");
                }
                if (mData.labelCode.equals("0030003")) {
                    mData.setExecServiceCode("MB_005");
                }
                if (mData.labelCode.equals("0030004")) {
                    mData.setExecServiceCode("MB_006");
                }
                if (mData.labelCode.equals("0030005")) {
                    mData.setExecServiceCode("MB_007");
                }
                if (mData.labelCode.equals("0030006")) {
                    mData.setExecServiceCode("MB_013");
                }
                if (mData.labelCode.contains(",")) {
                    mData.setExecServiceCode("MB_014");
                }

            }
            if (beanScene.equals("ChronicGrade")) {
                // Grading scene: the button reads 分级, and the six listed label codes map to MB_022
                // to MB_027. This scene has no comma rule.
                qbc_daiban_ok_str = "分级";
                //慢病分级
                mData.execContentName = "慢病分级";
                mData.execContentSummary = "请您为患者进行分级";

                mData.setExecServiceType("service");
                if (mData.labelCode.equals("0030001")) {
                    mData.setExecServiceCode("MB_022");
                }
                if (mData.labelCode.equals("0030002")) {
                    mData.setExecServiceCode("MB_023");
                }
                if (mData.labelCode.equals("0030003")) {
                    mData.setExecServiceCode("MB_024");
                }
                if (mData.labelCode.equals("0030004")) {
                    mData.setExecServiceCode("MB_025");
                }
                if (mData.labelCode.equals("0030005")) {
                    mData.setExecServiceCode("MB_026");
                }
                if (mData.labelCode.equals("0030006")) {
                    mData.setExecServiceCode("MB_027");
                }

            }
            if (beanScene.equals("ChronicRiskAssess")) {
                qbc_daiban_ok_str = "评估";
                //风险评估
                mData.setExecServiceType("service");
                // Risk-assessment scene: the button reads 评估. The mapping is not in numeric order:
                // 0030003 gives MB_011 and 0030004 gives MB_010.
                mData.execContentName = "风险评估";
                mData.execContentSummary = "请您为患者进行风险评估";
                if (mData.labelCode.equals("0030001")) {
                    mData.setExecServiceCode("MB_008");
                }
                if (mData.labelCode.equals("0030002")) {
                    mData.setExecServiceCode("MB_009");
                }
                if (mData.labelCode.equals("0030003")) {
                    mData.setExecServiceCode("MB_011");
                }
                if (mData.labelCode.equals("0030004")) {
                    mData.setExecServiceCode("MB_010");
                }
                if (mData.labelCode.equals("0030005")) {
                    mData.setExecServiceCode("MB_012");
                }

            }
            // These two scenes set only the exec type. ChronicScheme matches no display branch
            // below and falls to the last else, which shows the health-plan prompt.
            // ChronicManageAssess has its own branch.
            if (beanScene.equals("ChronicScheme")) {
                mData.setExecServiceType("ChronicScheme");
            }
            if (beanScene.equals("ChronicManageAssess")) {
                mData.setExecServiceType("ChronicManageAssess");
            }


            // A blank type or code becomes an empty string, so the equals and startsWith calls
            // below never receive null. A blank type ends up in the last else.
            String execServiceType = "";
            String execServiceCode = "";
            if (!StringUtils.isBlank(mData.getExecServiceType())) {
                execServiceType = mData.getExecServiceType();
            }
            if (!StringUtils.isBlank(mData.getExecServiceCode())) {
                execServiceCode = mData.getExecServiceCode();
            }

            // Questionnaire: the ok button reads 填写 and the tag 健康问卷. The content name goes in
            // wj_content, and title and content are hidden.
            if (execServiceType.equals("questionnaire")) {
                helper.setText(R.id.qbc_daiban_ok, "填写");
                helper.setGone(R.id.wenjuanly, true);
                helper.setGone(R.id.wz_wj, true);
                helper.setGone(R.id.title, false);
                helper.setGone(R.id.content, false);
                helper.setGone(R.id.wj_content, true);
                helper.setText(R.id.wj_content, mData.getExecContentName());


                helper.setImageResource(R.id.icon, R.mipmap.icon_wenjuan);
                helper.setText(R.id.wz_wj, "健康问卷");


            } else if (execServiceType.equals("information")) {
                // Health education: the play icon is shown only when execContentType is "2";
                // otherwise it stays hidden from the baseline. The icon image is requested even
                // when its URL is blank, and the check below then hides xj_icon.
                if (QBCBeanUtil.getString(mData.execContentType).equals("2")) {
                    helper.setGone(R.id.play, true);
                }

                helper.setGone(R.id.xuanjiaoly, true);
                helper.setGone(R.id.title, false);
                helper.setGone(R.id.content, false);
                helper.setGone(R.id.wj_content, true);

                helper.setText(R.id.xj_title, mData.getExecContentName());
                helper.setText(R.id.xj_content, mData.execContentSummary);

                helper.setGone(R.id.wz_xj, true);
                helper.setText(R.id.wz_xj, "健康宣教");

                helper.setImageResource(R.id.icon, R.mipmap.icon_wenjuan);


                QBCGlideUtils.loadRoundCircleImage(mContext, mData.execContentTitleIcon, helper.getView(R.id.xj_icon));
                helper.setGone(R.id.xj_icon, true);
                if (StringUtils.isBlank(mData.execContentTitleIcon)) {
                    helper.setGone(R.id.xj_icon, false);
                }


            } else if (execServiceType.equals("alert")) {
                // Reminder: the tag reads 健康提醒, the title shows the content name and the content
                // shows execContent. The ok button keeps 确认 from the baseline.
                helper.setGone(R.id.wenjuanly, true);
                helper.setGone(R.id.title, true);
                helper.setGone(R.id.content, true);
                helper.setGone(R.id.wj_content, false);

                helper.setGone(R.id.wz_tx, true);
                helper.setText(R.id.wz_tx, "健康提醒");

                helper.setText(R.id.content, mData.execContent);
                helper.setText(R.id.title, mData.getExecContentName());

                helper.setImageResource(R.id.icon, R.mipmap.icon_tixing);

            } else if (execServiceType.equals("service")) {
                // For the listed MB codes the button uses qbc_daiban_ok_str, which the scene set
                // or which stays 填写. Example: scene ChronicGrade with label 0030001 gives MB_022
                // and the button 分级. A payload that already holds MB_005, with a scene that sets
                // no button text, shows 填写. The wz_fa tag shows the content name, and the title
                // shows the summary.
                if (execServiceCode.equals("MB_001")
                        || execServiceCode.equals("MB_002")
                        || execServiceCode.equals("MB_003")
                        || execServiceCode.equals("MB_004")
                        || execServiceCode.equals("MB_005")
                        || execServiceCode.equals("MB_006")
                        || execServiceCode.equals("MB_007")
                        || execServiceCode.equals("MB_008")
                        || execServiceCode.equals("MB_009")
                        || execServiceCode.equals("MB_010")
                        || execServiceCode.equals("MB_011")
                        || execServiceCode.equals("MB_012")
                        || execServiceCode.equals("MB_013")
                        || execServiceCode.equals("MB_014")
                        || execServiceCode.equals("MB_015")
                        || execServiceCode.equals("MB_016")
                        || execServiceCode.equals("MB_017")
                        || execServiceCode.equals("MB_018")
                        || execServiceCode.equals("MB_019")
                        || execServiceCode.equals("MB_020")
                        || execServiceCode.equals("MB_021")
                        || execServiceCode.equals("MB_022")
                        || execServiceCode.equals("MB_023")
                        || execServiceCode.equals("MB_024")
                        || execServiceCode.equals("MB_025")
                        || execServiceCode.equals("MB_026")
                        || execServiceCode.equals("MB_027")
                        || execServiceCode.equals("MB_028")
                        || execServiceCode.equals("MB_029")
                        || execServiceCode.equals("MB_030")
                        || execServiceCode.equals("MB_020")) {
                    helper.setGone(R.id.content, false);
                    helper.setGone(R.id.wenjuanly, true);
                    helper.setGone(R.id.title, true);
                    helper.setGone(R.id.wj_content, false);

                    helper.setImageResource(R.id.icon, R.mipmap.icon_jkfa);
                    helper.setText(R.id.qbc_daiban_ok, qbc_daiban_ok_str);

                    helper.setGone(R.id.caidanly, true);
                    helper.setText(R.id.title, mData.execContentSummary);

                    helper.setGone(R.id.wz_fa, true);
                    helper.setText(R.id.wz_fa, mData.getExecContentName());
                }  else if (execServiceCode.startsWith("gw")) {

                    helper.setGone(R.id.content, false);
                    helper.setGone(R.id.wenjuanly, true);
                    helper.setGone(R.id.qbc_wz_data_AutoRelativeLayout, false);
                    helper.setGone(R.id.qbc_lvyue_data_AutoRelativeLayout, true);
                    helper.setGone(R.id.title, true);
                    helper.setGone(R.id.wj_content, false);

                    helper.setImageResource(R.id.icon, R.mipmap.icon_jkfa);
                    helper.setText(R.id.qbc_daiban_ok, "确认");

                    helper.setGone(R.id.caidanly, true);
                    helper.setText(R.id.title, mData.execContentSummary);

                    helper.setGone(R.id.wz_fa, true);
                    helper.setText(R.id.wz_fa, "履约提醒");


                    helper.setText(R.id.qbc_daibanfuwubao, "服务包:" + mData.sceneName);
                    helper.setText(R.id.qbc_daibanxiangmu, "服务项目:" + mData.getExecContentName());
                    helper.setText(R.id.qbc_daibanshijian, "履约时间:" + mData.visitNextDate);



                } else {
                    // Any other service code shows a prompt to draw up the plan on the PC side.
                    // Summary and name fall back to 健康方案 when blank. Example: a blank summary with
                    // name X gives the title 健康方案定制 and the tag X. caidanly is hidden here.
                    String titlestr = "健康方案";
                    if (!StringUtils.isBlank(mData.execContentSummary)) {
                        titlestr = mData.execContentSummary;
                    }
                    String namestr = "健康方案";
                    if (!StringUtils.isBlank(mData.execContentName)) {
                        namestr = mData.execContentName;
                    }
                    helper.setGone(R.id.wenjuanly, true);
                    helper.setGone(R.id.caidanly, false);
                    helper.setGone(R.id.title, true);
                    helper.setGone(R.id.content, true);
                    helper.setGone(R.id.wj_content, false);
                    helper.setText(R.id.content, "请前往pc端为患者制定" + titlestr);
                    helper.setText(R.id.title, titlestr + "定制");
                    helper.setGone(R.id.wz_fa, true);
                    helper.setText(R.id.wz_fa, "" + namestr);
                    helper.setImageResource(R.id.icon, R.mipmap.icon_jkfa);
                }

            } else if (execServiceType.equals("ChronicManageAssess")) {
                // Management-effect assessment, which is done on the PC side. caidanly is hidden
                // and the tag reads 管理评估.
                helper.setGone(R.id.wenjuanly, true);
                helper.setGone(R.id.caidanly, false);
                helper.setGone(R.id.title, true);
                helper.setGone(R.id.content, true);
                helper.setGone(R.id.wj_content, false);
                helper.setText(R.id.content, "请前往pc端为患者进行管理效果评估");
                helper.setText(R.id.title, "管理效果评估");
                helper.setGone(R.id.wz_fa, true);
                helper.setText(R.id.wz_fa, "管理评估");
                helper.setImageResource(R.id.icon, R.mipmap.icon_jkfa);


            } else {
                // Fallback for any other exec type, including ChronicScheme and a blank type: a
                // prompt to draw up a health plan on the PC side.
                helper.setGone(R.id.wenjuanly, true);
                helper.setGone(R.id.caidanly, false);
                helper.setGone(R.id.title, true);
                helper.setGone(R.id.content, true);
                helper.setGone(R.id.wj_content, false);
                helper.setText(R.id.content, "请前往pc端为患者制定健康方案");
                helper.setText(R.id.title, "健康方案定制");
                helper.setGone(R.id.wz_fa, true);
                helper.setText(R.id.wz_fa, "健康方案");
                helper.setImageResource(R.id.icon, R.mipmap.icon_jkfa);

            }

        } else if (item.getType() == QBCDaiBanTaskActivity.COOP) {
            // Cooperation consult rows. Their status codes are "0" to "3", unlike the consult
            // statuses "2" to "5".
            String str = item.getExtendContent();
            QBCcoopDiagnosisReclistBean.ListBean item_coop = GsonUtils.getGson().fromJson(str, QBCcoopDiagnosisReclistBean.ListBean.class);

            helper.addOnClickListener(com.ak.zjjk.zjjkqbc.R.id.onv);
            helper.addOnClickListener(R.id.qbc_wz_off);
            helper.addOnClickListener(R.id.qbc_wz_ok);
            helper.addOnClickListener(R.id.qbc_wz_dzbl);

            // The tag wz_sp is shown with the text 协作问诊 on every bind.
            helper.setGone(R.id.wz_sp, true);
            helper.setText(R.id.wz_sp, "协作问诊");

            helper.setGone(R.id.qbc_wz_zt, true);

            // All data lines and both buttons are hidden first, and each status then shows only
            // its own lines. The appointment line is hidden and then shown again right away with
            // the source number.
            helper.setGone(R.id.qbc_wz_data_tv_jzr, false);
            helper.setGone(R.id.qbc_wz_data_tv_haoyuan, false);
            helper.setGone(R.id.qbc_wz_data_tv_bq, false);
            helper.setGone(R.id.qbc_wz_data_tv_qx, false);
            helper.setGone(R.id.qbc_wz_data_tv_didan, false);
            helper.setGone(R.id.qbc_wz_off, false);
            helper.setGone(R.id.qbc_wz_ok, false);

            helper.setText(R.id.qbc_wz_data_tv_haoyuan, "号源时间：" + QBCBeanUtil.getString(item_coop.getSourceNum()));
            helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);


            if ("0".equals(item_coop.getStatus())) {//待接诊
                helper.setGone(R.id.qbc_wz_data_tv_didan, true);
                helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item_coop.getOrderEndDate()));
                helper.setText(R.id.qbc_wz_zt, "待接诊");
                helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));

                // Waiting: the ok button reads 开始协作 and the cancel button 取消协作. The date line
                // shows orderEndDate.
                helper.setGone(R.id.qbc_wz_ok, true);
                helper.setText(R.id.qbc_wz_ok, "开始协作");
                helper.setGone(R.id.qbc_wz_off, true);
                helper.setText(R.id.qbc_wz_off, "取消协作");

            }
            if ("1".equals(item_coop.getStatus())) {//进行中
                helper.setText(R.id.qbc_wz_zt, "进行中");
                helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
                helper.setGone(R.id.qbc_wz_data_tv_didan, true);
                helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item_coop.getServeEndDate()));

                // In progress: only the ok button shows, reading 进入诊室. The cancel button stays
                // hidden from the reset above.
                helper.setGone(R.id.qbc_wz_ok, true);
                helper.setText(R.id.qbc_wz_ok, "进入诊室");

            }

            if ("2".equals(item_coop.getStatus())) {//已完成
                helper.setText(R.id.qbc_wz_zt, "已完成");
                helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));

                // Finished: only the ok button shows, reading 协作小结, and the date line shows
                // endTime.
                helper.setText(R.id.qbc_wz_ok, "协作小结");

                helper.setGone(R.id.qbc_wz_ok, true);
                helper.setGone(R.id.qbc_wz_data_tv_didan, true);
                helper.setText(R.id.qbc_wz_data_tv_didan, "结束时间：" + QBCBeanUtil.getString(item_coop.getEndTime()));

            }

            if ("3".equals(item_coop.getStatus())) {//「3：已取消」
                helper.setText(R.id.qbc_wz_zt, "已取消");
                helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));


                // Cancelled: no buttons. The description line is reused for the person who
                // cancelled, the reason line for the cancel reason and the date line for the
                // cancel time.
                helper.setGone(R.id.qbc_wz_data_tv_bq, true);
                helper.setText(R.id.qbc_wz_data_tv_bq, "取消人：" + QBCBeanUtil.getString(item_coop.getCancelBy()));

                helper.setGone(R.id.qbc_wz_data_tv_qx, true);
                helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item_coop.getCancelReason()));

                helper.setGone(R.id.qbc_wz_data_tv_didan, true);
                helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item_coop.getCancelTime()));

            }

            String jzrxx = "就诊人：" + QBCBeanUtil.getString(item_coop.getPatientName())
                    + "   " + QBCUserUtil.getsex(QBCBeanUtil.getString(item_coop.getPatientGender()))
                    + "   " + QBCUserUtil.getage(QBCBeanUtil.getString(item_coop.getPatientAge()));

            helper.setGone(R.id.qbc_wz_data_tv_jzr, true);
            helper.setText(R.id.qbc_wz_data_tv_jzr, jzrxx);

            // The header shows the other party. If applyUid equals the uid from
            // QBCUserInfoBean.getQBCUserInfoBean(mContext), it shows the accepting doctor and
            // organisation; otherwise it shows the applicant. The organisation goes in qbc_wz_nl
            // and the sex view is cleared. applyUid must be non-null, since equals is called on
            // it.
            helper.setText(R.id.qbc_wz_xb, "");
            if (item_coop.getApplyUid().equals(QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid())) {
                helper.setText(R.id.qbc_wz_name, QBCBeanUtil.getString(item_coop.getAcceptDoctorName()));
                helper.setText(R.id.qbc_wz_nl, QBCBeanUtil.getString(item_coop.getAcceptOrgName()));
                QBCUserHeadView qbcUserHeadView = helper.getView(R.id.qbc_wz_QBCUserHeadView);
                qbcUserHeadView.setheadview(QBCBeanUtil.getString(item_coop.getAcceptDoctorName()), QBCBeanUtil.getString(""));

            } else {
                helper.setText(R.id.qbc_wz_name, QBCBeanUtil.getString(item_coop.getApplyDoctorName()));
                helper.setText(R.id.qbc_wz_nl, QBCBeanUtil.getString(item_coop.getApplyOrgName()));
                QBCUserHeadView qbcUserHeadView = helper.getView(R.id.qbc_wz_QBCUserHeadView);
                qbcUserHeadView.setheadview(QBCBeanUtil.getString(item_coop.getApplyDoctorName()), QBCBeanUtil.getString(""));
            }

        } else if (item.getType() == QBCDaiBanTaskActivity.DualReferral) {
            String str = item.getExtendContent();
            // Two-way referral rows. Name, department and time are concatenated directly, so a
            // null value shows as null. An applyType other than "1", "2" or "3" leaves sxzz_tv3
            // with its previous text.
            QBCZhuanZenBean item_szzz = GsonUtils.getGson().fromJson(str, QBCZhuanZenBean.class);


            helper.setText(R.id.sxzz_tv1, item_szzz.getApplyOrgName()); //申请单位
            helper.setText(R.id.sxzz_tv2, "就  诊  人：" + item_szzz.getPatientName()); //就诊人
            // An empty or null accepting doctor is shown as a dash.
            if(TextUtils.isEmpty(item_szzz.getAcceptDoctorName())){
                helper.setText(R.id.sxzz_ys, "转诊医生： -"); //接收医生
            }else{
                helper.setText(R.id.sxzz_ys, "转诊医生： " + item_szzz.getAcceptDoctorName()); //接收医生
            }

            if ("1".equals(item_szzz.getApplyType())) {
                helper.setText(R.id.sxzz_tv3, "转诊类型：门诊转诊"); //申请类型
            } else if ("2".equals(item_szzz.getApplyType())) {
                helper.setText(R.id.sxzz_tv3, "转诊类型：住院转诊"); //申请类型
            } else if ("3".equals(item_szzz.getApplyType())) {
                helper.setText(R.id.sxzz_tv3, "转诊类型：患者管理"); //申请类型
            }
            helper.setText(R.id.sxzz_tv_ks, "转诊科室：" + item_szzz.getAcceptDeptName()); //申请科室
            helper.setText(R.id.sxzz_tv4, "转诊时间：" + item_szzz.getCreateTime()); //申请时间


            helper.addOnClickListener(R.id.onv);
            helper.addOnClickListener(R.id.sxzz_off);
            helper.addOnClickListener(R.id.sxzz_ok);


            // 转诊状态： 0：待接收 1：已接收

            if ("0".equals(item_szzz.getStatus())) {
                // Status "0": the buttons read 拒绝接收 and 确认接收.
                helper.setText(R.id.sxzz_off, "拒绝接收");
                helper.setText(R.id.sxzz_ok, "确认接收");

                helper.setText(R.id.qbc_wz_zt, "待接收");
                helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));

            } else if ("1".equals(item_szzz.getStatus())) {
                // Status "1": the cancel text is padded with spaces and the ok button reads 患者到院.
                // Any other status leaves both buttons and the label unchanged.
                helper.setText(R.id.sxzz_off, " 取消 ");
                helper.setText(R.id.sxzz_ok, "患者到院");

                helper.setText(R.id.qbc_wz_zt, "已接收");
                helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
            }

        } else if (item.getType() == QBCDaiBanTaskActivity.QIANYUE) {
            String str = item.getExtendContent();
            // Signing requests. The header name comes from item.getApplyName(), and sex and age
            // come from the payload. Three data lines are reused for applying doctor, apply time
            // and address, each concatenated directly.
            QBCQianYueBean item_ListBean = GsonUtils.getGson().fromJson(str, QBCQianYueBean.class);


            helper.setText(R.id.qbc_wz_name, QBCBeanUtil.getString(item.getApplyName()));
            helper.setText(R.id.qbc_wz_xb, QBCUserUtil.getsex(QBCBeanUtil.getString(item_ListBean.getSex())));
            helper.setText(R.id.qbc_wz_nl, QBCUserUtil.getage(QBCBeanUtil.getString(item_ListBean.getAge())));
            QBCUserHeadView qbcUserHeadView = helper.getView(R.id.qbc_wz_QBCUserHeadView);
            qbcUserHeadView.setheadview(QBCBeanUtil.getString(item.getApplyName()), QBCBeanUtil.getString(""));

            helper.setText(R.id.qbc_wz_data_tv_bq, "申请医生：" + item_ListBean.getDoctorName());
            helper.setText(R.id.qbc_wz_data_tv_jzr, "申请时间：" + item_ListBean.getApplyTime());
            helper.setText(R.id.qbc_wz_data_tv_haoyuan, "家庭住址：" + item_ListBean.getAddress());


            helper.addOnClickListener(R.id.qbc_wz_off);
            helper.addOnClickListener(R.id.qbc_wz_ok);

        } else if (item.getType() == QBCDaiBanTaskActivity.JIEYUE) {

            // Termination requests. The patient comes from patientExtendContent, with the same
            // all-or-nothing org.json parse as the service rows. The payload supplies the apply
            // date and the termination reason.
            helper.addOnClickListener(R.id.qbc_wz_off);
            helper.addOnClickListener(R.id.qbc_wz_ok);


            String patientExtendContent = item.getPatientExtendContent();
            String name = "";
            String age = "";
            String sex = "";
            try {
                JSONObject mJSONObject = new JSONObject(patientExtendContent);
                if (mJSONObject.has("archiveName")) {
                    name = mJSONObject.getString("archiveName");
                }
                if (mJSONObject.has("archiveAge")) {
                    age = mJSONObject.getString("archiveAge");
                }
                if (mJSONObject.has("archiveGender")) {
                    sex = mJSONObject.getString("archiveGender");
                }
            } catch (Exception e) {

            }


            String str = item.getExtendContent();
            QBCJieYueBean item_ListBean = GsonUtils.getGson().fromJson(str, QBCJieYueBean.class);

            helper.setText(R.id.qbc_wz_name, QBCBeanUtil.getString(name));
            helper.setText(R.id.qbc_wz_xb, QBCUserUtil.getsex(QBCBeanUtil.getString(sex)));
            helper.setText(R.id.qbc_wz_nl, QBCUserUtil.getage(QBCBeanUtil.getString(age)));
            QBCUserHeadView qbcUserHeadView = helper.getView(R.id.qbc_wz_QBCUserHeadView);
            qbcUserHeadView.setheadview(QBCBeanUtil.getString(name), QBCBeanUtil.getString(""));

            helper.setText(R.id.qbc_wz_data_tv_jzr, "申请日期：" + item_ListBean.getApplyTime());
            helper.setText(R.id.qbc_wz_data_tv_haoyuan, "解约原因：" + item_ListBean.getReleaseReason());

            helper.addOnClickListener(R.id.qbc_wz_off);
            helper.addOnClickListener(R.id.qbc_wz_ok);


        } else if (item.getType() == QBCDaiBanTaskActivity.ZHUANJIE) {
            // Transfer requests. The applying doctor appears in the header and again in the
            // description line, followed by the team and the departing staff member.
            helper.addOnClickListener(R.id.qbc_wz_off);
            helper.addOnClickListener(R.id.qbc_wz_ok);
            helper.addOnClickListener(R.id.onv);

            String str = item.getExtendContent();
            QBCZhuanJieBean item_ListBean = GsonUtils.getGson().fromJson(str, QBCZhuanJieBean.class);

            helper.setText(R.id.qbc_wz_name, QBCBeanUtil.getString(item_ListBean.getApplyDoctorName()));
            QBCUserHeadView qbcUserHeadView = helper.getView(R.id.qbc_wz_QBCUserHeadView);
            qbcUserHeadView.setheadview(QBCBeanUtil.getString(item_ListBean.getApplyDoctorName()), QBCBeanUtil.getString(""));

            helper.setText(R.id.qbc_wz_data_tv_bq, "申请名称：" + item_ListBean.getApplyDoctorName());
            helper.setText(R.id.qbc_wz_data_tv_jzr, "所属团队：" + item_ListBean.getSourceDoctorTeamName());
            helper.setText(R.id.qbc_wz_data_tv_haoyuan, "离职（离岗）人员：" + item_ListBean.getSourceDoctorName());

        } else if (item.getType() == QBCDaiBanTaskActivity.HULI) {

            // Nursing rows register only the ok button. The header name view qbc_wz_name holds
            // createTime, and every field passes through QBCBeanUtil.getString.
            helper.addOnClickListener(R.id.qbc_wz_ok);
            String str = item.getExtendContent();
            QBCHuliBean item_ListBean = GsonUtils.getGson().fromJson(str, QBCHuliBean.class);

            helper.setText(R.id.qbc_wz_name, QBCBeanUtil.getString(item_ListBean.getCreateTime()));
            helper.setText(R.id.zhuangtai_name, QBCBeanUtil.getString(item_ListBean.getOrderStatus()));
            helper.setText(R.id.qbc_yiyuan, QBCBeanUtil.getString(item_ListBean.getServiceName()));
            helper.setText(R.id.qbc_jiuzhenren, "就诊人:" + QBCBeanUtil.getString(item_ListBean.getVisitorName()));
            helper.setText(R.id.qbc_dianhua, "联系电话:" + QBCBeanUtil.getString(item_ListBean.getContactPhone()));
            helper.setText(R.id.qbc_fuwushijian, "服务时间:" + QBCBeanUtil.getString(item_ListBean.getServiceTime()));


        }


    }
}
