/*
 * Full-screen statistics popup from qbc_poptongji with six TextViews that setData fills from a
 * QBCStatisticsBean, plus a close button that dismisses it. The TextViews are only assigned in
 * onCreatePopupView, so setData must run after the view has been created.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBCStatisticsBean;
import com.zhy.autolayout.utils.AutoUtils;

import razerdp.basepopup.BasePopupWindow;

public class QBCTongJIPop  extends BasePopupWindow {

    public TextView close;

    /**
     * setData fills tv1 to tv6 in this order: total, need-manage count, report count, report rate,
     * manage count and manage rate.
     */
    public TextView tv1,tv2,tv3,tv4,tv5,tv6;

    public QBCTongJIPop(Activity context) {
        super(context);

        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        Animation sc=getScaleAnimation(0.0f,1.0f,0.0f,1.0f,Animation.RELATIVE_TO_SELF,1.0f,Animation.RELATIVE_TO_SELF,0);
        set.addAnimation(sc);
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // Clicking anywhere on the popup's root view dismisses it.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view=createPopupById(R.layout.qbc_poptongji);
        AutoUtils.auto(view);
        close=(TextView)view.findViewById(R.id.close);

        tv1 = (TextView)view.findViewById(R.id.tj_tv1); //合计
        tv2 = (TextView)view.findViewById(R.id.tj_tv2); //应管理
        tv3 = (TextView)view.findViewById(R.id.tj_tv3); //扫码报道
        tv4 = (TextView)view.findViewById(R.id.tj_tv4); //随访率
        tv5 = (TextView)view.findViewById(R.id.tj_tv5); //新增方案
        tv6 = (TextView)view.findViewById(R.id.tj_tv6); //随访成功率

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()){
                    dismiss();
                }
            }
        });


        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    /**
     * Each value is joined into the text exactly as the getter returns it. A total of 12 shows
     * "合计：12人", and a report rate of 85.5 shows "随访率：85.5%". Rates are not rounded here, and by
     * Java string concatenation a null getter result prints as "null".
     */
    public void setData(QBCStatisticsBean qbcStatisticsBean) {
        // 注意： 这个方法里面的内容为固定的格式
        tv1.setText("合计："+qbcStatisticsBean.getTotal()+"人");
        tv2.setText("应管理："+qbcStatisticsBean.getNeedManageCount()+"人");
        tv3.setText("扫码报道："+qbcStatisticsBean.getReportCount()+"人");
        tv4.setText("随访率："+qbcStatisticsBean.getReportRate()+"%");
        tv5.setText("新增方案："+qbcStatisticsBean.getManageCount()+"人");
        tv6.setText("随访成功率："+qbcStatisticsBean.getManageRate()+"%");

    }
}
