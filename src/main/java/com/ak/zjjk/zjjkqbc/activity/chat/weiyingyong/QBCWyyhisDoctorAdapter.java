/*
 * Lists doctor entries in a shared patient-list row layout, showing each name with a generated
 * head view. Where a row's match with the logged-in user differs from the row before it, the
 * adapter inserts a "本人" or "其他医生" section label. The mode string type controls a selection icon,
 * and setType rebinds every row. The labels only read correctly when the data is ordered so that
 * matching rows sit next to each other.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

public class QBCWyyhisDoctorAdapter extends BaseQuickAdapter<QBCWyyhisDoctorBean.ListBean, AutoViewHolder> {
    public QBCWyyhisDoctorAdapter(List<QBCWyyhisDoctorBean.ListBean> data) {
        super(R.layout.qbc_item_patientlist_fragment, data);
    }

    /**
     * Mode flag: "0" and "2" hide sel_iv, and any other value shows it.
     */
    public String type = "0";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCWyyhisDoctorBean.ListBean item) {
        if (type.equals("0") || type.equals("2")) {
            helper.setGone(R.id.sel_iv, false);
        } else {
            helper.setGone(R.id.sel_iv, true);
        }
        QBCUserHeadView mQBCUserHeadView = helper.getView(R.id.qbc_headview);
        helper.setGone(R.id.qbc_count, false);
        String name = "";
        if (!StringUtils.isBlank(item.getStaffName())) {
            name = item.getStaffName();
        }
        helper.setText(R.id.qbc_txl_tv, name);
        mQBCUserHeadView.setheadview(name, "");
        try {
            helper.setGone(R.id.top_title, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        helper.setGone(R.id.top_title_isbenren, false);
        // Compares the row's login name with the logged-in user's getHisStaffNo value and keeps
        // the result as the text "true" or "false", so it can be compared with the previous row's
        // flag.
        String isbenren = "" + item.getLoginName().equals(QBCUserInfoBean.getQBCUserInfoBean(mContext).getHisStaffNo());
        try {
            if (isbenren.equals("true")) {
                helper.setText(R.id.top_title_isbenren, "本人");
            } else {
                helper.setText(R.id.top_title_isbenren, "其他医生");
            }
            // The label shows on the first row and wherever the flag differs from the previous
            // row: for [own, own, other] labels appear at positions 0 and 2.
            if (helper.getPosition() == 0) {
                helper.setGone(R.id.top_title_isbenren, true);
            } else {
                String isbenren_old = "" + getData().get((helper.getPosition() - 1)).getLoginName().equals(QBCUserInfoBean.getQBCUserInfoBean(mContext).getHisStaffNo());
                if (isbenren.equals(isbenren_old)) {
                    helper.setGone(R.id.top_title_isbenren, false);
                } else {
                    helper.setGone(R.id.top_title_isbenren, true);
                }
            }
        } catch (Exception e) {

        }


    }
}
