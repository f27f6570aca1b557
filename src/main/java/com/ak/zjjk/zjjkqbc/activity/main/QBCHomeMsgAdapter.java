/*
 * Binds the home list of chats, message boxes and business boxes into one shared row layout.
 * convert branches on the item type and reads imbean, msgbean or ywbean from the row. Each branch
 * fills the same views: name, preview line, time, an unread badge capped at 99, and a head icon.
 * The right and content views are registered as child-click targets, so taps reach whatever
 * item-child click listener the owner sets on the adapter.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatNameBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.third.cos.QBCDateUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import java.util.Date;
import java.util.List;

public class QBCHomeMsgAdapter extends BaseMultiItemQuickAdapter<QBCBeanChatandMsg, AutoViewHolder> {


    public QBCHomeMsgAdapter(List<QBCBeanChatandMsg> data) {
        super(data);
        // All four types use one layout, so only the bound content and the swipe setting differ
        // between them.
        addItemType(QBCBeanChatandMsg.TYPE_IM, R.layout.qbc_activity_imboxmessage_imlist);
        addItemType(QBCBeanChatandMsg.TYPE_MSG, R.layout.qbc_activity_imboxmessage_imlist);
        addItemType(QBCBeanChatandMsg.TYPE_YW, R.layout.qbc_activity_imboxmessage_imlist);
        addItemType(QBCBeanChatandMsg.TYPE_JCZX, R.layout.qbc_activity_imboxmessage_imlist);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCBeanChatandMsg item) {

        EasySwipeMenuLayout easySwipeMenuLayout = helper.getView(R.id.easySwipeMenuLayout);
        // Swiping is switched back on for every row because recycled views may come from a JCZX
        // row, which turns it off further down.
        easySwipeMenuLayout.setCanLeftSwipe(true);
        // Child clicks on the swipe menu (right) and the row body (content) are sent to the
        // adapter's OnItemChildClickListener.
        helper.addOnClickListener(R.id.right);
        helper.addOnClickListener(R.id.content);
        QBCUserHeadView iv_icon = helper.getView(R.id.iv_icon);
        if (QBCBeanChatandMsg.TYPE_IM == item.getItemType()) {
            try {
                // A blank unread count counts as "0", so the badge is hidden. A count such as "5"
                // shows the badge with text "5". A count that is not a number throws here, and the
                // outer catch then skips the rest of this row's binding.
                helper.setVisible(R.id.iv_red_hint, Integer.parseInt(StringUtils.isBlank(item.imbean.getUnreadCount()) ? "0" : item.imbean.getUnreadCount()) > 0 ? true : false);
                helper.setText(R.id.iv_red_hint, StringUtils.isBlank(item.imbean.getUnreadCount()) ? "" : item.imbean.getUnreadCount());
                try {
                    // Caps the displayed count: "120" shows "99". A blank count throws
                    // NumberFormatException here, which this inner catch absorbs so that binding
                    // goes on.
                    if (Integer.parseInt(item.imbean.getUnreadCount()) > 99) {
                        helper.setText(R.id.iv_red_hint, "99");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // The timestamp is read as epoch milliseconds and formatted by QBCDateUtils.
                helper.setText(R.id.tv_time, StringUtils.isBlank("" + item.imbean.getTimestamp()) ? "" : QBCDateUtils.formatDateTime(new Date(item.imbean.getTimestamp())));
                // An unsent draft takes priority over the last received content and is shown with
                // the "[待发送]" prefix.
                if (!StringUtils.isBlank(item.imbean.getNeedSendMsg())) {
                    helper.setText(R.id.tv_dept, "[待发送]" + item.imbean.getNeedSendMsg());
                } else {
                    if (StringUtils.isBlank(item.imbean.getLastcontent())) {
                        helper.setText(R.id.tv_dept, "");
                    } else {
                        helper.setText(R.id.tv_dept, "" + item.imbean.getLastcontent());
                    }
                }

                String opponentname = "";
                String PatientName = "";
                String Doctorlabel = "";
                String applyDoctorName = "";
                String acceptDoctorName = "";
                // The name may be plain text, a comma-separated list, or a JSON QBCChatNameBean.
                // The comma case keeps the first part, so "A,B" gives "A". If the JSON parse
                // succeeds, it overrides that value with patient plus label and fills in the
                // doctor names. A plain name fails to parse, and the empty catch keeps the earlier
                // value.
                if (!StringUtils.isBlank(item.imbean.getName())) {
                    opponentname = item.imbean.getName();
                    if (item.imbean.getName().contains(",")) {
                        opponentname = item.imbean.getName().split(",")[0];
                    }

                    try {
                        QBCChatNameBean mQBCChatNameBean = GsonUtils.getGson().fromJson(item.imbean.getName(), QBCChatNameBean.class);
                        opponentname = mQBCChatNameBean.patient + mQBCChatNameBean.label;
                        Doctorlabel = mQBCChatNameBean.label;
                        PatientName = mQBCChatNameBean.patient;
                        applyDoctorName = mQBCChatNameBean.applyDoctorName;
                        acceptDoctorName = mQBCChatNameBean.acceptDoctorName;
                    } catch (Exception e) {

                    }
                }
                // The title prefers the patient name parsed from JSON, and the label goes on the
                // second line. The same choice then feeds the head icon, which is drawn from the
                // name with no image URL.
                helper.setText(R.id.tv_name, StringUtils.isBlank(PatientName) ? opponentname : PatientName);
                Doctorlabel = StringUtils.isBlank(Doctorlabel) ? "" : Doctorlabel;
                helper.setText(R.id.tv_name2, Doctorlabel);
                opponentname = StringUtils.isBlank(PatientName) ? opponentname : PatientName;
                iv_icon.setheadview(opponentname, "");
                // In cooperative consultations the icon shows the other doctor. That is the
                // applying doctor, unless that name equals the logged-in user's real name, in
                // which case it is the accepting doctor. The title text is left unchanged.
                if (item.imbean.getScene().equals("COOP_CONSULT")) {
                    opponentname = applyDoctorName;
                    if (applyDoctorName.equals(QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName())) {
                        opponentname = acceptDoctorName;
                    }
                    if (StringUtils.isBlank(opponentname)) {
                    }
                    iv_icon.setheadview(opponentname, "");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (QBCBeanChatandMsg.TYPE_MSG == item.getItemType()) {
            // A box with no last message shows an empty time and the "暂无消息" placeholder. Otherwise
            // lastReplyTime fills the preview line and the row timestamp fills the time.
            if (item.msgbean.getLastMSGpullPushListBean() == null) {
                helper.setText(R.id.tv_time, "");
                helper.setText(R.id.tv_dept, "暂无消息");
            } else {
                helper.setText(R.id.tv_dept, item.lastReplyTime);
                try {
                    helper.setText(R.id.tv_time, StringUtils.isBlank("" + item.timestamp) ? "" : QBCDateUtils.formatDateTime(new Date(item.timestamp)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Unread state comes from hasweidu, and weidunum gives the badge text; any count above
            // 99 is shown as "99".
            if (item.msgbean.hasweidu) {
                helper.setVisible(R.id.iv_red_hint, true);
                helper.setText(R.id.iv_red_hint, StringUtils.isBlank("" + item.msgbean.weidunum) ? "" : "" + item.msgbean.weidunum);
                if (item.msgbean.weidunum > 99) {
                    helper.setText(R.id.iv_red_hint, "99");
                }
            } else {
                helper.setVisible(R.id.iv_red_hint, false);
            }

            helper.setText(R.id.tv_name, StringUtils.isBlank(item.msgbean.getBoxName()) ? "" : item.msgbean.getBoxName());

            // The icon URL is resolved through QBCFileUrlUtil, and the box name is passed along
            // with it to the head view.
            iv_icon.setheadview(item.msgbean.getBoxName(), QBCFileUrlUtil.getUrl(item.msgbean.getBoxIcon()));
        } else if (QBCBeanChatandMsg.TYPE_YW == item.getItemType()) {
            // Business rows are bound from ywbean in the same way as message boxes, but only when
            // ywbean is present.
            if (item.ywbean != null) {

                helper.setText(R.id.tv_dept, item.lastReplyTime);
                try {
                    helper.setText(R.id.tv_time, StringUtils.isBlank("" + item.timestamp) ? "" : QBCDateUtils.formatDateTime(new Date(item.timestamp)));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (item.ywbean.hasweidu) {
                    helper.setVisible(R.id.iv_red_hint, true);
                    helper.setText(R.id.iv_red_hint, StringUtils.isBlank("" + item.ywbean.weidunum) ? "" : "" + item.ywbean.weidunum);
                    if (item.ywbean.weidunum > 99) {
                        helper.setText(R.id.iv_red_hint, "99");
                    }
                } else {
                    helper.setVisible(R.id.iv_red_hint, false);
                }
                helper.setText(R.id.tv_name, StringUtils.isBlank(item.ywbean.getBoxName()) ? "" : item.ywbean.getBoxName());

                iv_icon.setheadview(item.ywbean.getBoxName(), QBCFileUrlUtil.getUrl(item.ywbean.getBoxIcon()));
            }
        } else if (QBCBeanChatandMsg.TYPE_JCZX == item.getItemType()) {
            // JCZX rows cannot be swiped open. Apart from that they bind from ywbean just like YW
            // rows.
            easySwipeMenuLayout.setCanLeftSwipe(false);
            if (item.ywbean != null) {
                helper.setText(R.id.tv_dept, item.lastReplyTime);
                try {
                    helper.setText(R.id.tv_time, StringUtils.isBlank("" + item.timestamp) ? "" : QBCDateUtils.formatDateTime(new Date(item.timestamp)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (item.ywbean.hasweidu) {
                    helper.setVisible(R.id.iv_red_hint, true);
                    helper.setText(R.id.iv_red_hint, StringUtils.isBlank("" + item.ywbean.weidunum) ? "" : "" + item.ywbean.weidunum);
                    if (item.ywbean.weidunum > 99) {
                        helper.setText(R.id.iv_red_hint, "99");
                    }
                } else {
                    helper.setVisible(R.id.iv_red_hint, false);
                }
                helper.setText(R.id.tv_name, StringUtils.isBlank(item.ywbean.getBoxName()) ? "" : item.ywbean.getBoxName());
                iv_icon.setheadview(item.ywbean.getBoxName(), QBCFileUrlUtil.getUrl(item.ywbean.getBoxIcon()));
            }
        }
    }


}
