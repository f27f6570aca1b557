/*
 * A full-screen prompt popup inflated from pop_my_new_expert, whose texts and buttons depend on
 * the type given to the constructor. onCreatePopupView stores the inflated view, and initView,
 * which must be called after it, fills in the texts for types 1 to 9 and wires the two buttons.
 * Each button dismisses the popup and then reports to the registered listener. The overridden
 * dismiss also reports, so a button tap produces two callbacks. The listener must be registered
 * before any button tap or dismissal, because every path calls it unguarded.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe;

import android.animation.Animator;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.zhy.autolayout.utils.AutoUtils;

import razerdp.basepopup.BasePopupWindow;

public class QBCMyPopupwindow extends BasePopupWindow {

    View view;
    /**
     * Selects the text set in initView and is passed back unchanged in every listener callback.
     */
    int popType = 1;
    private PopOnClickListener popOnClickListener = null;//注册监听器
    //自定义监听器接口
    public interface PopOnClickListener {
        void popupOk(int type);
        void popupCancel(int type);
        void popupDismiss(int type);
    }
    public void setPopOnClickListener(PopOnClickListener yourListener){
        popOnClickListener=yourListener;//绑定接口
    }

    public QBCMyPopupwindow(Activity context, int type) {
        super(context);
        setPopupWindowFullScreen(true);
        popType = type;
    }
    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {

        // Until this runs, view is null, so getPopView returns null and initView would throw.
        this.view = createPopupById(R.layout.pop_my_new_expert);
        AutoUtils.auto(this.view);
        return this.view;
    }

    //获取布局文件
    public View getPopView() {

        // Both branches amount to returning view as it stands.
        if(view != null){
            return view;
        }else{
            return null;
        }

    }

    /**
     * Types outside 1 to 9 leave the layout's own texts in place but still wire both buttons.
     */
    public void initView() {
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_tips_1 = view.findViewById(R.id.tv_tips_1);
        TextView tv_tips_2 = view.findViewById(R.id.tv_tips_2);
        TextView tv_is_follow = view.findViewById(R.id.tv_is_follow);
        TextView tv_cancel_follow = view.findViewById(R.id.tv_cancel_follow);
        TextView tv_ok_follow = view.findViewById(R.id.tv_ok_follow);
        ImageView icon = view.findViewById(R.id.Iv_icon);
        ImageView iv_tip_zhuanjia_jifenjiangli = view.findViewById(R.id.iv_tip_zhuanjia_jifenjiangli);

        if(popType == 1){//信息维护:本人
            tv_title.setText("提示");
            tv_tips_1.setText("为符合监管要求同时保障您的个人权益，请先完善个人信息后再操作。");
            tv_tips_1.setGravity(Gravity.CENTER);
            tv_tips_2.setVisibility(View.GONE);
            tv_is_follow.setText("请完善个人信息");
            tv_cancel_follow.setText("取消");
            tv_ok_follow.setText("立即完善");
            iv_tip_zhuanjia_jifenjiangli.setVisibility(View.VISIBLE);
        }else if(popType == 2){//信息维护：关注成功
            tv_title.setText("关注成功");
            tv_tips_1.setText("完善个人信息后，医生可对您提供更加精准的服务，建议您立刻完善个人信息。");
            tv_tips_1.setGravity(Gravity.CENTER);
            tv_tips_2.setVisibility(View.GONE);
            tv_is_follow.setText("请完善个人信息");
            tv_cancel_follow.setText("稍后完善");
            tv_ok_follow.setText("立即完善");
            iv_tip_zhuanjia_jifenjiangli.setVisibility(View.VISIBLE);
        }else if(popType == 3) {//信息维护：指明医生
            tv_title.setText("提示");
            tv_tips_1.setText("完善个人信息后，医生可对您提供更加精准的服务，建议您立刻完善个人信息。");
            tv_tips_1.setGravity(Gravity.CENTER);
            tv_tips_2.setVisibility(View.GONE);
            tv_is_follow.setText("请完善个人信息");
            tv_cancel_follow.setText("稍后完善");
            tv_ok_follow.setText("立即完善");
            iv_tip_zhuanjia_jifenjiangli.setVisibility(View.VISIBLE);
        }else if(popType == 4){//信息维护：本人->繁忙中，需要等候
            tv_title.setText("提示");
            tv_tips_1.setText("您咨询的医生当前正处于忙碌状态，继续咨询，将由专家助手为您整理咨询问题，待专家空闲时为您接诊。");
            tv_tips_1.setGravity(Gravity.CENTER);
            tv_tips_2.setVisibility(View.GONE);
            tv_is_follow.setText("医生忙碌中，可能需要等候…");
            tv_cancel_follow.setText("取消");
            tv_ok_follow.setText("继续咨询");
        }else if(popType == 5){//信息维护->团队，繁忙中，需要等候
            tv_title.setText("提示");
            tv_tips_1.setText("您咨询的医生当前正处于忙碌状态，继续咨询，将由专家助手为您整理咨询问题，待专家空闲时为您接诊。");
            tv_tips_1.setGravity(Gravity.CENTER);
            tv_tips_2.setVisibility(View.GONE);
            tv_is_follow.setText("医生忙碌中，可能需要等候…");
            tv_cancel_follow.setText("取消");
            tv_ok_follow.setText("继续咨询");
        }else if(popType == 6){//用户消息维护：取消问诊
            tv_title.setText("提示");
            tv_tips_1.setText("");
            tv_tips_1.setGravity(Gravity.CENTER);
            tv_tips_2.setVisibility(View.GONE);
            tv_is_follow.setText("您是否要取消当前问诊？");
            tv_cancel_follow.setText("取消问诊");
            tv_ok_follow.setText("不取消");
        }
        else if(popType == 7){//用户维护：结束当前问诊
            tv_title.setText("提示");
            tv_tips_1.setText("");
            tv_tips_1.setGravity(Gravity.CENTER);
            tv_tips_2.setVisibility(View.GONE);
            tv_is_follow.setText("您是否要结束当前问诊服务？");
            tv_cancel_follow.setText("结束问诊");
            tv_ok_follow.setText("不结束");
        }else if(popType == 8){//信息维护：指明团队
            tv_title.setText("提示");
            tv_tips_1.setText("完善个人信息后，医生可对您提供更加精准的服务，建议您立刻完善个人信息。");
            tv_tips_1.setGravity(Gravity.CENTER);
            tv_tips_2.setVisibility(View.GONE);
            tv_is_follow.setText("请完善个人信息");
            tv_cancel_follow.setText("稍后完善");
            tv_ok_follow.setText("立即完善");
            iv_tip_zhuanjia_jifenjiangli.setVisibility(View.VISIBLE);
        }else if(popType == 9){//正式用户：通知登录进行人脸采集
            tv_title.setText("提示");
            tv_tips_1.setText("");
            tv_tips_1.setGravity(Gravity.CENTER);
            tv_tips_1.setVisibility(View.GONE);
            tv_tips_2.setVisibility(View.GONE);
            tv_is_follow.setText("该用户为正式用户，您可以通知该用户登录公众端APP进行人脸采集！");
            tv_cancel_follow.setText("取消");
            tv_ok_follow.setText("消息通知");
        }
        // dismiss runs first and already fires popupDismiss, so a tap on this button with type 2
        // gives popupDismiss(2) followed by popupOk(2).
        tv_ok_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                popOnClickListener.popupOk(popType);
            }
        });
        tv_cancel_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                popOnClickListener.popupCancel(popType);
            }
        });
    }

    @Override
    public void dismiss() {
        // Every call here, including those from both buttons, forwards popupDismiss with the
        // current type.
        super.dismiss();
        popOnClickListener.popupDismiss(popType);
    }

    @Override
    public View initAnimaView() {
        return null;
    }
}
