/*
 * Binds each evaluation list item to one row: the problem description, the applicant's name,
 * gender and age, a patient summary line, and the avatar. It also picks one service badge from the
 * item's serviceCode, and continuationConsultFlag can override that choice. Views clicked through
 * qbc_pj_ck are reported as item child clicks, so whichever screen sets the adapter's child-click
 * listener handles them.
 */
package com.ak.zjjk.zjjkqbc.activity.pingjia;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.pingjia.bean.QBCPinJiaListBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCPingJiaAdapter extends BaseQuickAdapter<QBCPinJiaListBean.ListBean,AutoViewHolder> {
    public QBCPingJiaAdapter(@Nullable List<QBCPinJiaListBean.ListBean> data) {
        super(R.layout.my_pingji_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCPinJiaListBean.ListBean item) {
        helper.setText(R.id.qbc_pj_tvdata,"问题描述："+item.getIllnessDescribe());
        helper.setText(R.id.qbc_pj_name,item.getApplyRealname());
        // Gender and age go through QBCBeanUtil.getString before QBCUserUtil formats them, and the
        // patient line below formats its fields the same way.
        helper.setText(R.id.qbc_wz_xb, QBCUserUtil.getsex(QBCBeanUtil.getString(item.getApplyGender())));
        helper.setText(R.id.qbc_wz_nl, QBCUserUtil.getage(QBCBeanUtil.getString(item.getApplyAge())));
        helper.setText(R.id.jzr_data,"就诊人："+item.getPatientName()+"  "+QBCUserUtil.getage(QBCBeanUtil.getString(item.getPatientAge())) +"  "+QBCUserUtil.getsex(QBCBeanUtil.getString(item.getPatientGender())));



        QBCUserHeadView mQBCUserHeadView=(QBCUserHeadView)helper.getView(R.id.qbc_QBCUserHeadView);
        mQBCUserHeadView.setheadview(item.getApplyRealname(),item.getApplyAvatar());

        // Rows are recycled, so all four badges are hidden first. Otherwise a badge shown for an
        // earlier item would stay on this row; setGone with false sets GONE, and setVisible with
        // true brings one back.
        helper.setGone(R.id.wz_tw,false);
        helper.setGone(R.id.wz_sp,false);
        helper.setGone(R.id.wz_yy,false);
        helper.setGone(R.id.wz_fr,false);

       // equals is called on serviceCode itself, so each item must arrive with a non-null
       // serviceCode.
       if (item.getServiceCode().equals("CONTINUATION_CONSULT")){
            helper.setVisible(R.id.wz_tw,true);
            helper.setText(R.id.wz_tw,"复诊续方");

        }else if (item.getServiceCode().equals("VIDEO_CONSULT")){
           helper.setVisible(R.id.wz_sp,true);
           helper.setText(R.id.wz_sp,"视频问诊");
            // wz_sp serves the video, nurse, voice and health badges, so the video, nurse and
            // voice branches each set their own text colour and background drawable on it.
            TextView mview=helper.getView(R.id.wz_sp);
            mview.setTextColor(Color.parseColor("#4785FF"));
            mview.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_wenzhen_sp));

        }else if (item.getServiceCode().equals("MEDICATION_CONSULT")){
           // The medication and fever badges get no text here, so they show whatever their layout
           // defines.
           helper.setVisible(R.id.wz_yy,true);

        }
        else if (item.getServiceCode().equals("FEVER_CONSULT")){
            helper.setVisible(R.id.wz_fr,true);

        }
        else if (item.getServiceCode().equals("NURSE_CONSULT")){
            helper.setVisible(R.id.wz_sp,true);
            helper.setText(R.id.wz_sp,"护理咨询");
            TextView mview=helper.getView(R.id.wz_sp);
            mview.setTextColor(Color.parseColor("#FFAD11"));
            mview.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_hulizx));

        }else if (item.getServiceCode().equals("VOICE_CONSULT")){
            helper.setVisible(R.id.wz_sp,true);
            helper.setText(R.id.wz_sp,"语音问诊");
            TextView mview=helper.getView(R.id.wz_sp);
            mview.setTextColor(Color.parseColor("#80E1F4"));
            mview.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_wenzhen_yuyin));

        }
        else if (item.getServiceCode().equals("HEALTH_CONSULT")){
            helper.setVisible(R.id.wz_sp,true);
            helper.setText(R.id.wz_sp,"健康咨询");

        }
        else if (item.getServiceCode().equals("GRAPHIC_CONSULT")){
            helper.setVisible(R.id.wz_tw,true);
            helper.setText(R.id.wz_tw,"图文问诊");

        }else {
            // An unrecognised serviceCode repeats the hiding, so the row ends up with no badge.
            helper.setGone(R.id.wz_tw,false);
            helper.setGone(R.id.wz_sp,false);
            helper.setGone(R.id.wz_yy,false);
            helper.setGone(R.id.wz_fr,false);
        }



        // A flag of "1" wins over any serviceCode branch above. All badges are hidden again and
        // only wz_tw is shown, as 复诊续方. The constant-first equals also accepts a null flag.
        if ("1".equals(item.getContinuationConsultFlag()) ){
            helper.setGone(R.id.wz_tw,false);
            helper.setGone(R.id.wz_sp,false);
            helper.setGone(R.id.wz_yy,false);
            helper.setGone(R.id.wz_fr,false);
            helper.setVisible(R.id.wz_tw,true);
            helper.setText(R.id.wz_tw,"复诊续方");

        }

        helper.addOnClickListener(R.id.qbc_pj_ck);

    }
}
