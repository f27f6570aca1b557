package com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCWenzhenlistBean;
import com.ak.zjjk.zjjkqbc.third.cos.QBCDateUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;

import java.util.Date;
import java.util.List;

/**
 * 云门诊列表问诊列表
 */
public class ZhenShi_DataAdapter extends BaseQuickAdapter<QBCWenzhenlistBean.ListBean, AutoViewHolder> {

    public ZhenShi_DataAdapter(@Nullable List<QBCWenzhenlistBean.ListBean> data) {
        super(R.layout.yunzhen_data_adapter, data);
    }

    /**
     * Rows are recycled, so every optional view is reset to gone first; otherwise a tag or badge
     * from a previous item would stay visible.
     */
    @Override
    protected void convert(AutoViewHolder helper, QBCWenzhenlistBean.ListBean item) {
        helper.setGone(R.id.iv_red_hint, false);
        helper.setGone(R.id.wz_tw,false);
        helper.setGone(R.id.wz_sp,false);
        helper.setGone(R.id.wz_yy,false);
        helper.setGone(R.id.wz_fr,false);
        helper.setGone(R.id.yunm_qx_ll,false);
        // getServiceCode() is dereferenced directly, so a null code throws here; the other string
        // checks put the literal first and accept null.
        if(item.getServiceCode().equals("CONTINUATION_CONSULT")){
            helper.setVisible(R.id.wz_tw,true);
            helper.setText(R.id.wz_tw,"复诊续方");
        }else if(item.getServiceCode().equals("VIDEO_CONSULT")){
            helper.setVisible(R.id.wz_sp,true);
            helper.setText(R.id.wz_sp,"视频问诊");
            // Video, family, nurse and voice consults share the wz_sp view and differ only by
            // text, color and background.
            TextView mview= (TextView) helper.getView(R.id.wz_sp);
            mview.setTextColor(Color.parseColor("#4785FF"));
            mview.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_wenzhen_sp));
        }else if(item.getServiceCode().equals("FAMILY_CONSULT")){
            helper.setVisible(R.id.wz_sp,true);
            helper.setText(R.id.wz_sp,"家庭问诊");
            TextView mview= (TextView) helper.getView(R.id.wz_sp);
            mview.setTextColor(Color.parseColor("#4785FF"));
            mview.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_wenzhen_sp));
        }else if(item.getServiceCode().equals("MEDICATION_CONSULT")){
            // Medication and fever consults show their own views without setting text, so the text
            // comes from the layout.
            helper.setVisible(R.id.wz_yy,true);
        }else if(item.getServiceCode().equals("FEVER_CONSULT")){
            helper.setVisible(R.id.wz_fr,true);
        }else if(item.getServiceCode().equals("NURSE_CONSULT")){
            helper.setVisible(R.id.wz_sp,true);
            helper.setText(R.id.wz_sp,"护理咨询");
            TextView mview= (TextView) helper.getView(R.id.wz_sp);
            mview.setTextColor(Color.parseColor("#FFAD11"));
            mview.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_hulizx));
        }else if(item.getServiceCode().equals("VOICE_CONSULT")){
            helper.setVisible(R.id.wz_sp,true);
            helper.setText(R.id.wz_sp,"语音问诊");
            TextView mview= (TextView) helper.getView(R.id.wz_sp);
            mview.setTextColor(Color.parseColor("#80E1F4"));
            mview.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_wenzhen_yuyin));
        }else if(item.getServiceCode().equals("HEALTH_CONSULT")){
            // Health consult sets no color or background, so it keeps whatever wz_sp last had when
            // the view was recycled.
            helper.setVisible(R.id.wz_sp,true);
            helper.setText(R.id.wz_sp,"健康咨询");
        }else if(item.getServiceCode().equals("GRAPHIC_CONSULT")){
            helper.setVisible(R.id.wz_tw,true);
        }else{
            helper.setGone(R.id.wz_tw,false);
            helper.setGone(R.id.wz_sp,false);
            helper.setGone(R.id.wz_yy,false);
            helper.setGone(R.id.wz_fr,false);
        }

        // The continuation flag overrides the service-code tag: all tags are hidden and only wz_tw
        // shows "复诊续方".
        if("1".equals(item.getContinuationConsultFlag())){
            helper.setGone(R.id.wz_tw,false);
            helper.setGone(R.id.wz_sp,false);
            helper.setGone(R.id.wz_yy,false);
            helper.setGone(R.id.wz_fr,false);
            helper.setVisible(R.id.wz_tw,true);
            helper.setText(R.id.wz_tw,"复诊续方");
        }

        helper.setText(R.id.yun_data_name, QBCBeanUtil.getString(item.getApplyRealname()));
        QBCUserHeadView qbcUserHeadView = helper.getView(R.id.yun_data_QBCUserHeadView);
        qbcUserHeadView.setheadview(QBCBeanUtil.getString(item.getApplyRealname()),QBCBeanUtil.getString(item.getApplyAvatar()));
        helper.setText(R.id.qbc_data_data, QBCBeanUtil.getString(item.getIllnessDescribe()));

        if ("2".equals(item.getConsultStatus())) {
            helper.setText(R.id.yun_shijian, QBCBeanUtil.getString(item.getApplyTime()));
        }
        // Status 3 shows the latest-message time and content when present, falling back to apply
        // time and illness description.
        if ("3".equals(item.getConsultStatus())) {
            // A zjjkTimeLong of 0 means no message time is set.
            if (item.zjjkTimeLong == 0) {
                helper.setText(R.id.yun_shijian, QBCBeanUtil.getString(item.getApplyTime()));
            } else {
                helper.setText(R.id.yun_shijian, QBCDateUtils.formatDateTime(new Date(item.zjjkTimeLong)));
            }
            if (StringUtils.isBlank(item.zjjkContent)) {
                helper.setText(R.id.qbc_data_data, QBCBeanUtil.getString(item.getIllnessDescribe()));
            } else {
                helper.setText(R.id.qbc_data_data, QBCBeanUtil.getString(item.zjjkContent));
            }
            // zjjkNum is the unread count; a null or non-numeric value throws, is caught, and
            // leaves the badge hidden from the reset above.
            try {
                int num = Integer.parseInt(item.zjjkNum);
                if (num == 0) {
                    helper.setGone(R.id.iv_red_hint, false);
                } else {
                    helper.setGone(R.id.iv_red_hint, true);
                }
                helper.setText(R.id.iv_red_hint, item.zjjkNum);
                // Counts above 99 are capped, e.g. "150" shows "99".
                if(num > 99){
                    helper.setText(R.id.iv_red_hint, "99");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if ("4".equals(item.getConsultStatus())) {
            helper.setText(R.id.yun_shijian, QBCBeanUtil.getString(item.getApplyTime()));
        }
        // Status 5 shows the cancel reason row.
        if ("5".equals(item.getConsultStatus())) {
            helper.setGone(R.id.yunm_qx_ll, true);
            helper.setText(R.id.yunm_qx_tv, "取消原因：" + QBCBeanUtil.getString(item.getCancelRemark()));
            helper.setText(R.id.yun_shijian, QBCBeanUtil.getString(item.getApplyTime()));
        }
    }
}
