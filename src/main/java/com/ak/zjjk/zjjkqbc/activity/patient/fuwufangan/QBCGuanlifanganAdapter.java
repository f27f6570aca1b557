/*
 * Binds each scheme list item into a card with a title built from scene name and task progress, a
 * start date, a nested plan list, doctor team rows, a chat button state and an optional status
 * description. Two adapter-wide settings, the chat-hiding flag and the patient bean, apply to
 * every card, and each setter rebinds all rows through notifyDataSetChanged. Expand, menu and chat
 * taps are only registered as child clicks here. Nothing in this adapter changes an item's
 * expanded flag, so the toggle only shows after that flag changes and the row is rebound.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.fenlaza.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class QBCGuanlifanganAdapter extends BaseQuickAdapter<QBCPlanusersimplelistBean.ListBean, BaseViewHolder> {

    /**
     * Every row uses the single layout zhuanbingguanlidapter.
     */
    public QBCGuanlifanganAdapter(@Nullable List<QBCPlanusersimplelistBean.ListBean> data) {
        super(R.layout.zhuanbingguanlidapter, data);
    }

    public boolean isHidechat() {
        return hidechat;
    }

    /**
     * The flag applies to all rows at once. After the rebind, convert hides the chat button on
     * every card whatever chatType it computed.
     */
    public void setHidechat(boolean hidechat) {
        this.hidechat = hidechat;
        notifyDataSetChanged();
    }

    public boolean hidechat = false;

    public QBCPatientsimplegetBean getmQBCPatientsimplegetBean() {
        return mQBCPatientsimplegetBean;
    }

    /**
     * The bean is passed to each nested plan adapter created in convert, so the rebind is what
     * carries the new value down to the nested lists.
     */
    public void setmQBCPatientsimplegetBean(QBCPatientsimplegetBean mQBCPatientsimplegetBean) {
        this.mQBCPatientsimplegetBean = mQBCPatientsimplegetBean;
        notifyDataSetChanged();
    }

    QBCPatientsimplegetBean mQBCPatientsimplegetBean;

    @Override
    protected void convert(BaseViewHolder helper, final QBCPlanusersimplelistBean.ListBean item) {
        // Missing fields become empty text. Scene "X" with progress "2/5" gives "X(2/5)", while a
        // blank scene with that progress gives just "(2/5)".
        String name="";
        String name2="";
        if (item!=null&&!StringUtils.isBlank(item.getSceneName())) {
            name=item.getSceneName();
        }
        if (item!=null&&!StringUtils.isBlank(item.getTaskProgress())) {
            name=name+"("+item.getTaskProgress()+")";
        }
        if (item!=null&&!StringUtils.isBlank(item.getStartDate())) {
            name2=item.getStartDate();
        }

        helper.setText(R.id.guanlijihua_name,name);
        helper.setText(R.id.biaotiname,"开始服务日期: "+name2);
        // A fresh single-column manager and nested adapter are built on every bind, because a
        // recycled view may still hold another item's plans. Nested rows are always made
        // clickable.
        RecyclerView rview=helper.getView(R.id.zhuanbingjihuarv);
        GridLayoutManager manager = new GridLayoutManager(mContext, 1);
        rview.setLayoutManager(manager);
        final TextView mline=helper.getView(R.id.line);
        final TextView mfuwujihua_title=helper.getView(R.id.fuwujihua_title);
        QBCGuanlifangan_jihuaAdapter mQBCGuanlifanganjihuaAdapter=new QBCGuanlifangan_jihuaAdapter(item.getJihuaList());
        mQBCGuanlifanganjihuaAdapter.setmQBCPatientsimplegetBean(mQBCPatientsimplegetBean);
        mQBCGuanlifanganjihuaAdapter.setCanclick(true);
        rview.setAdapter(mQBCGuanlifanganjihuaAdapter);

        helper.addOnClickListener(R.id.qbc_cfsh_zhedi);
        helper.addOnClickListener(R.id.zhuanbing_caidan);

        // When collapsed, the title, divider and nested list are gone and the label offers to
        // expand. When expanded, they show and the label offers to collapse.
        if (!item.isIszhankai()) {
            mfuwujihua_title.setVisibility(View.GONE);
            mline.setVisibility(View.GONE);
            rview.setVisibility(View.GONE);
            helper.setText(R.id.qbc_cfsh_zhedi_tv,"展开");
            helper.setImageResource(R.id.qbc_cfsh_zhedi_iv,R.mipmap.qbci_xiala_s);
        }else {
            mfuwujihua_title.setVisibility(View.VISIBLE);
            mline.setVisibility(View.VISIBLE);
            rview.setVisibility(View.VISIBLE);
            helper.setText(R.id.qbc_cfsh_zhedi_tv,"折叠");
            helper.setImageResource(R.id.qbc_cfsh_zhedi_iv,R.mipmap.qbc_i_xiala);
        }

        if (item.getDoctorTeamList() != null && item.getDoctorTeamList().size() > 0) {
            LinearLayout mview=helper.getView(R.id.yishengly);
            // The container is cleared on every bind in both branches, so a recycled view never
            // keeps the previous item's doctors. Each team member adds one row reading "label:
            // name".
            mview.removeAllViews();
            for (int i = 0; i < item.getDoctorTeamList().size(); i++) {
                View mbuju= View.inflate(mContext, R.layout.qbc_fanganlist_yisheng_item,null);
                final int finalI = i;
                TextView mtv=   ((TextView)mbuju.findViewById(R.id.biaotiname));
                mtv.setText(item.getDoctorTeamList().get(finalI).getLabel()+": "+ item.getDoctorTeamList().get(finalI).getDoctorName());
                mview.addView(mbuju);
            }
        }else {
            LinearLayout mview=helper.getView(R.id.yishengly);
            mview.removeAllViews();
        }
        // chatType starts hidden (2) and becomes 1 if any team member's doctor id equals the
        // logged-in user's uid. A match whose item uid or dialogue id is blank drops to 0. For
        // example, if the user is on the team but the dialogue id is empty, the result is 0 and a
        // greyed "未激活" button with no click.
        int chatType=2;
        /**
         * 聊天方式：1.可用 2.隐藏 0.不可用
         */
        if (item.getDoctorTeamList()!=null&&item.getDoctorTeamList().size()>0){
            chatType=2;//1是可以，2是隐藏

            for (int i = 0; i < item.getDoctorTeamList().size(); i++) {
                if (item.getDoctorTeamList().get(i).getDoctorId().equals(QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid())){
                    chatType=1;
                }
            }
        }else {
            chatType=2;
        }
        //dialougid和uid判断可用还是不可用

        if (chatType==1&&(StringUtils.isBlank(item.getUid())||StringUtils.isBlank(item.getDialogueId()))){
            chatType=0;
        }



        AutoLinearLayout faxiaoxily=helper.getView(R.id.faxiaoxily);
        TextView   faxiaoxitv=    helper.getView(R.id.faxiaoxitv);
        ImageView  faxiaoxiiv=helper.getView(R.id.faxiaoxiiv);


        if (chatType==0){
            faxiaoxily.setVisibility(View.VISIBLE);
            faxiaoxily.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_weijihuo_bg_15px));
            faxiaoxitv.setText("未激活");
            faxiaoxiiv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.qbc_fangan_chat_hui));
        }
        if (chatType==1){
            // Only the usable state registers the chat click. The inactive state shows the button
            // but adds no listener here.
            helper.addOnClickListener(R.id.faxiaoxily);
            faxiaoxily.setVisibility(View.VISIBLE);
            faxiaoxily.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_main_15px));
            faxiaoxitv.setText("发消息");
            faxiaoxiiv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.qbc_fangan_chat_lan));
        }
        if(chatType==2){
            // INVISIBLE rather than GONE keeps the button's space, so the card layout does not
            // shift between states.
            faxiaoxily.setVisibility(View.INVISIBLE);
        }

        // This check runs after the chatType branches, so the adapter-wide flag overrides every
        // chat state.
        if(isHidechat()){
            faxiaoxily.setVisibility(View.INVISIBLE);
        }


        // 方案状态为2或3且有状态描述时显示描述
        helper.setGone(R.id.zhuangtai_fangan,false);
        // The description view is reset to gone on each bind and shown only for scheme status "2"
        // or "3" with a non-blank description text.
        if ( QBCBeanUtil.getString(item.getSchemeStatus()).equals("2")||QBCBeanUtil.getString(item.getSchemeStatus()).equals("3")){
            if (StringUtils.isBlank(QBCBeanUtil.getString(item.getSchemeStatusDesc()))) {
                helper.setGone(R.id.zhuangtai_fangan,false);
            }else {
                helper.setGone(R.id.zhuangtai_fangan,true);

                helper.setText(R.id.zhuangtai_fangan,QBCBeanUtil.getString(item.getSchemeStatusDesc()));

            }
        }

    }




}
