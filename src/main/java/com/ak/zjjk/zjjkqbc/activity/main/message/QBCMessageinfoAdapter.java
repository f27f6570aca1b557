/*
 * Binds push-message beans to list rows and picks which parts of one shared row layout are visible
 * from the message's style code and template code. Text fields fall back to an empty string when
 * blank, and the timestamp is read as epoch milliseconds and formatted into three places. Because
 * rows are recycled, each optional view is first set to a default and then switched per item. The
 * call button's click is registered as a child click so that the hosting screen handles it.
 */
package com.ak.zjjk.zjjkqbc.activity.main.message;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.third.cos.QBCDateUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.example.myim.bean.MSGpullPushListBean;
import com.github.fenlaza.util.StringUtils;

import java.util.Date;
import java.util.List;

public class QBCMessageinfoAdapter extends AutoQuickAdapter<MSGpullPushListBean, AutoViewHolder> {
    public QBCMessageinfoAdapter(List<MSGpullPushListBean> data) {
        super(R.layout.qbc_messageadapter_item, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, MSGpullPushListBean item) {
        // A non-blank timestamp must be all digits, or Long.parseLong throws during binding. For
        // example, "60000" becomes one minute after the epoch.
        helper.setText(R.id.messageadapter_item_content, StringUtils.isBlank(item.getContent())?"":item.getContent())
                .setText(R.id.messageadapter_item_time, StringUtils.isBlank(item.getTimestamp())?"":QBCDateUtils.formatDateTime(new Date(Long.parseLong(item.getTimestamp()))))
                .setText(R.id.message_title, StringUtils.isEmpty(item.getTitle())?"":item.getTitle())
                .setText(R.id.message_date, StringUtils.isBlank(item.getTimestamp())?"":QBCDateUtils.formatDateTime(new Date(Long.parseLong(item.getTimestamp()))))
                .setText(R.id.message_date2, StringUtils.isBlank(item.getTimestamp())?"":QBCDateUtils.formatDateTime(new Date(Long.parseLong(item.getTimestamp()))))
        ;
        // Default state is call button hidden, and only the style 8 branch with view SOS turns it
        // back on. setGone(id, true) shows a view and false removes it.
        helper.setGone(R.id.messageadapter_call,false);
        if (item.getStyleJo()!=null&&item.getStyleJo().getStyleCode()!=null&&item.getStyleJo().getStyleCode().equals("8")){
             // A read flag of 1 removes both logos, and any other value shows them.
             if (item.getReadFlag()==1){
                 helper.setGone(R.id.logo,false);
                 helper.setGone(R.id.logo2,false);
             }else {
                 helper.setGone(R.id.logo,true);
                 helper.setGone(R.id.logo2,true);
             }

            helper.setGone(R.id.messageadapter_go,true);
            helper.setGone(R.id.view_horizontal,true);

            // A null style view makes equals throw. The exception is swallowed, and the call
            // button keeps the hidden default set above.
            try {

                if (!item.getStyleJo().getView().equals("SOS")){
                    helper.setGone(R.id.messageadapter_call,false);
                }else {
                    helper.setGone(R.id.messageadapter_call,true);
                }
            }catch (Exception ignored){

            }

            helper.setGone(R.id.messageadapter_go_iv,true);
        }else {
            helper.setGone(R.id.messageadapter_go,false);
            helper.setGone(R.id.view_horizontal,false);
            helper.setGone(R.id.logo,false);
            helper.setGone(R.id.logo2,false);
            helper.setGone(R.id.messageadapter_go_iv,false);
        }
        helper.addOnClickListener(R.id.messageadapter_call);

        // Both template areas are reset here so a recycled row drops the previous item's state,
        // and exactly one of them is shown below.
        helper.setGone(R.id.chakanzhenqianxinxi,false);
        helper.setGone(R.id.zhiyizhulily,false);
      String TmplCode="";
        if ( !StringUtils.isBlank(item.getTmplCode())){
            TmplCode=  item.getTmplCode();
        }
       // A blank template code becomes "", so equals is never called on null. For this template
       // the patient card is filled from paramJo, which must then be non-null.
       if (TmplCode.equals( "B_SCAN_CODE_TO_JOIN_DOCTOR")){
           helper.setGone(R.id.zhiyizhulily,true);
           helper.setText(R.id.zhiyizhulily_p_name,QBCBeanUtil.getString( item.getParamJo().patientName));
           helper.setText(R.id.zhiyizhulily_p_sex, QBCUserUtil.getsex(item.getParamJo().gender));
           helper.setText(R.id.zhiyizhulily_p_age, QBCUserUtil.getage(item.getParamJo().age));
           QBCUserHeadView mQBCUserHeadView = helper.getView(R.id.zhiyizhulily_p_icon);
              // The head view is built from the patient name alone, with an empty second argument.
              mQBCUserHeadView.setheadview(QBCBeanUtil.getString( item.getParamJo().patientName),"");

        }else {
           helper.setGone(R.id.chakanzhenqianxinxi,true);
       }

    }


}
