/*
 * Binds each QBCFtglBean to one service-management row. The service code picks the icon, title and
 * description, or for CONTINUATION_CONSULT a separate panel with two switches, and the enabled
 * flag picks the on or off switch image. Clicks on switches and setting entries are registered as
 * child clicks, so the host screen handles them through the BaseQuickAdapter child-click listener.
 * convert runs on every bind, including reused rows, so it resets visibility before applying the
 * item's state.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCTintUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

/**
 * 服务管理列表
 */

public class QBCFwglAdapter extends BaseQuickAdapter<QBCFtglBean, AutoViewHolder> {

    /**
     * Uses the single row layout for every item and passes the list straight to BaseQuickAdapter.
     */
    public QBCFwglAdapter(@Nullable List<QBCFtglBean> data) {
        super(R.layout.qbc_fwgl_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCFtglBean item) {
        ImageView fwgl_zdxf = helper.getView(R.id.fwgl_zdxf);//自动续方按钮
        ImageView fwgl_fz = helper.getView(R.id.fwgl_fz);//针对续方还是复诊的开关
        AutoRelativeLayout Jzsj_fz = helper.getView(R.id.jzsj_fz);//设置接诊等按钮
        ImageView imageView = helper.getView(R.id.qbc_gzt_tx);//服务图标
        ImageView imageView1_Gl = helper.getView(R.id.fwgl_tw);//服务开关按钮
        AutoRelativeLayout autoRelativeLayout_1 = helper.getView(R.id.fw_AutoRelativeLayout_1);//所有一样的主题
        AutoRelativeLayout autoRelativeLayout_2 = helper.getView(R.id.fw_AutoRelativeLayout_2);//复诊与续方独有的部分
        // Rows are reused, so the continuation panel is hidden first and shown again only in the
        // CONTINUATION_CONSULT branch below.
        autoRelativeLayout_2.setVisibility(View.GONE);
        AutoRelativeLayout jzsj_tw = helper.getView(R.id.jzsj_tw);//图文的接诊设置

        //点击相应条目
        helper.addOnClickListener(R.id.fwgl_fz);
        helper.addOnClickListener(R.id.fwgl_zdxf);
        helper.addOnClickListener(R.id.fwgl_tw);

        helper.addOnClickListener(R.id.tv_jzsj_fz);
        helper.addOnClickListener(R.id.tv_jzsj_tw);
        helper.addOnClickListener(R.id.qbc_fz_data_tv_bq2_zd);

        // Both setting entries start hidden on every bind, and only the schedule entry can be
        // turned back on below, for an enabled row.
        Jzsj_fz.setVisibility(View.GONE);//接诊设置等按钮
        jzsj_tw.setVisibility(View.GONE);//图文接诊设置
        //服务开关状态的切换
        if (item.getEnabledFlag().equals("1")) {
            imageView1_Gl.setImageDrawable(QBCTintUtil.tintDrawable(mContext,
                    R.mipmap.qbc_kg_ok, R.color.qbc_main));
            // The schedule entry appears only when is_shengeryuan_zuhu is set and the code is one
            // of these four; other codes keep it hidden even when enabled.
            if (QBCAppConfig.is_shengeryuan_zuhu && (item.getServiceCode().equals("GRAPHIC_CONSULT")
                    || item.getServiceCode().equals("VIDEO_CONSULT")
                    || item.getServiceCode().equals("NURSE_CONSULT")
                    || item.getServiceCode().equals("FAMILY_CONSULT"))) {
                jzsj_tw.setVisibility(View.VISIBLE);
                // Putting the constant first lets a null workScheduleFlag fall through to the
                // not-set label. For example, "1" gives the set label, and null or "0" gives the
                // not-set one.
                if ("1".equals(item.getWorkScheduleFlag())) {
                    helper.setText(R.id.tv_jzsj_tw, "已设置 >");
                } else {

                    helper.setText(R.id.tv_jzsj_tw, "未设置 >");
                }

            }
        } else {
            jzsj_tw.setVisibility(View.GONE);//图文接诊设置
            imageView1_Gl.setImageDrawable(QBCTintUtil.tintDrawable(mContext,
                    R.mipmap.qbc_kg_off, R.color.qbc_text_e5));
        }

        // Each plain service code sets the icon, title and description and shows the shared panel;
        // FAMILY_CONSULT and VIDEO_CONSULT share one icon. A code matching no branch sets none of
        // these on this bind.
        if (item.getServiceCode().equals("FAMILY_CONSULT")) {
            imageView.setImageResource(R.mipmap.qbc_icon_wz_2);
            helper.setText(R.id.name_1, "家庭问诊");
            helper.setText(R.id.qbc_wz_data_tv_bq2, "与患者和家人线上视频进行问诊,诊断病情");
            autoRelativeLayout_1.setVisibility(View.VISIBLE);
            autoRelativeLayout_2.setVisibility(View.GONE);
        } else if (item.getServiceCode().equals("GRAPHIC_CONSULT")) {
            imageView.setImageResource(R.mipmap.qbc_icon_wz_1);
            helper.setText(R.id.name_1, "图文问诊");
            helper.setText(R.id.qbc_wz_data_tv_bq2, "与患者线上文字，语音沟通，诊断病情");
            autoRelativeLayout_1.setVisibility(View.VISIBLE);
            autoRelativeLayout_2.setVisibility(View.GONE);
        } else if (item.getServiceCode().equals("VOICE_CONSULT")) {
            imageView.setImageResource(R.mipmap.qbc_icon_wz_13);
            helper.setText(R.id.name_1, "语音问诊");
            helper.setText(R.id.qbc_wz_data_tv_bq2, "与患者线上语音进行问诊，诊断病情");
            autoRelativeLayout_1.setVisibility(View.VISIBLE);
            autoRelativeLayout_2.setVisibility(View.GONE);
        } else if (item.getServiceCode().equals("VIDEO_CONSULT")) {
            imageView.setImageResource(R.mipmap.qbc_icon_wz_2);
            helper.setText(R.id.name_1, "视频问诊");
            helper.setText(R.id.qbc_wz_data_tv_bq2, "与患者线上视频进行问诊，诊断病情");
            autoRelativeLayout_1.setVisibility(View.VISIBLE);
            autoRelativeLayout_2.setVisibility(View.GONE);
        } else if (item.getServiceCode().equals("MEDICATION_CONSULT")) {
            imageView.setImageResource(R.mipmap.qbc_icon_ys_7);
            helper.setText(R.id.name_1, "用药咨询");
            helper.setText(R.id.qbc_wz_data_tv_bq2, "解答患者用药相关的咨询问题");
            autoRelativeLayout_1.setVisibility(View.VISIBLE);
            autoRelativeLayout_2.setVisibility(View.GONE);
        } else if (item.getServiceCode().equals("FEVER_CONSULT")) {
            imageView.setImageResource(R.mipmap.qbc_icon_ys_9);
            helper.setText(R.id.name_1, "发热咨询");
            helper.setText(R.id.qbc_wz_data_tv_bq2, "解答患者发热相关的咨询问题");
            autoRelativeLayout_1.setVisibility(View.VISIBLE);
            autoRelativeLayout_2.setVisibility(View.GONE);
        } else if (item.getServiceCode().equals("HEALTH_CONSULT")) {
            imageView.setImageResource(R.mipmap.qbc_icon_wz_6);
            helper.setText(R.id.name_1, "健康咨询");
            helper.setText(R.id.qbc_wz_data_tv_bq2, "解答患者病情相关的咨询问题");
            autoRelativeLayout_1.setVisibility(View.VISIBLE);
            autoRelativeLayout_2.setVisibility(View.GONE);
        } else if (item.getServiceCode().equals("NURSE_CONSULT")) {
            imageView.setImageResource(R.mipmap.qbc_icon_wz_12);
            helper.setText(R.id.name_1, "护理咨询");
            helper.setText(R.id.qbc_wz_data_tv_bq2, "专科护理线上指导");
            autoRelativeLayout_1.setVisibility(View.VISIBLE);
            autoRelativeLayout_2.setVisibility(View.GONE);
        } else if (item.getServiceCode().equals("CONTINUATION_CONSULT")) {
            // The continuation row swaps panels, hiding the shared one and showing the panel with
            // the two continuation switches.
            autoRelativeLayout_2.setVisibility(View.VISIBLE);
            autoRelativeLayout_1.setVisibility(View.GONE);
            //续方开关状态的切换
            if (item.getEnabledFlag().equals("1")) {
                fwgl_fz.setImageDrawable(QBCTintUtil.tintDrawable(mContext,
                        R.mipmap.qbc_kg_ok, R.color.qbc_main));
                if (item.getAutomaticContinuationFlag().equals("1"))
                    fwgl_zdxf.setImageDrawable(QBCTintUtil.tintDrawable(mContext,
                            R.mipmap.qbc_kg_ok, R.color.qbc_main));
                else
                    fwgl_zdxf.setImageDrawable(QBCTintUtil.tintDrawable(mContext,
                            R.mipmap.qbc_kg_off, R.color.qbc_text_e5));
            } else {
                // A disabled service forces both switches off without reading the automatic flag.
                fwgl_fz.setImageDrawable(QBCTintUtil.tintDrawable(mContext,
                        R.mipmap.qbc_kg_off, R.color.qbc_text_e5));
                fwgl_zdxf.setImageDrawable(QBCTintUtil.tintDrawable(mContext,
                        R.mipmap.qbc_kg_off, R.color.qbc_text_e5));
            }
        }
    }
}
