/*
 * Binds monitoring records to rows of the jiance_jilu_adapter layout the same way as
 * QBCJianCeAdapter. It shows the avatar, name, gender, age, the typed reading with its unit, the
 * monitor time, and the lx badge with tv_1 or tv_2 for abnormal status. Only qbc_pj_ck is
 * registered as a child click target; there is no jkdd view here. The unit is chosen once in dw
 * rather than inline.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiance;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiance.body.QBCJianCeListBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCJianCeJiLUAdapter extends BaseQuickAdapter<QBCJianCeListBean.ListBean, AutoViewHolder> {
    public QBCJianCeJiLUAdapter(@Nullable List<QBCJianCeListBean.ListBean> data) {
        super(R.layout.jiance_jilu_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCJianCeListBean.ListBean item) {
        helper.addOnClickListener(R.id.qbc_pj_ck);
        QBCUserHeadView mQBCUserHeadView=helper.getView(R.id.qbc_QBCUserHeadView);
        mQBCUserHeadView.setheadview(item.getPatientName(),"");

        helper.setText(R.id.qbc_pj_name, item.getPatientName());//姓名
        helper.setText(R.id.qbc_wz_xb, QBCUserUtil.getsex(QBCBeanUtil.getString(item.getPatientGender())));//性别
        helper.setText(R.id.qbc_wz_nl, QBCUserUtil.getage(QBCBeanUtil.getString(item.getPatientAge())));//年龄

        // The prefix stays empty for types other than pressure and sugar.
        String lx="";
        if("pressure".equals(item.getSourceType())){
            lx="血压：";
        }

        // mmHg is the default, and only sugar switches it. For example, a sugar reading of 6.1
        // shows as "血糖：6.1 mmol/L".
        String dw=" mmHg";
        if("sugar".equals(item.getSourceType())){
            lx="血糖：";
            dw=" mmol/L";
        }

        // Sugar readings use " mmol/L"; other readings use " mmHg".
        helper.setText(R.id.qbc_pj_tvdata,lx+item.getContent()+dw);//血压数值
        helper.setText(R.id.jzr_data,"时间："+item.getMonitorTime());//血压时间

        // lx, tv_1 and tv_2 are reset for recycled rows.
        helper.setVisible(R.id.lx,false);
        helper.setVisible(R.id.tv_1,false);
        helper.setVisible(R.id.tv_2,false);
        // Same status mapping as QBCJianCeAdapter. For pressure, 重度 shows tv_2 and 中度 shows tv_1;
        // for sugar, 偏高 shows tv_2 and 偏低 shows tv_1. Each of these also shows lx.
        if("pressure".equals(item.getSourceType())){
            if("重度".equals(item.getStatueName())){
                helper.setVisible(R.id.lx,true);
                helper.setVisible(R.id.tv_2,true);
            }
            if("中度".equals(item.getStatueName())){
                helper.setVisible(R.id.lx,true);
                helper.setVisible(R.id.tv_1,true);
            }
        }

        if("sugar".equals(item.getSourceType())){
            if("偏高".equals(item.getStatueName())){
                helper.setVisible(R.id.lx,true);
                helper.setVisible(R.id.tv_2,true);
            }
            if("偏低".equals(item.getStatueName())){
                helper.setVisible(R.id.lx,true);
                helper.setVisible(R.id.tv_1,true);
            }
        }
    }
}
