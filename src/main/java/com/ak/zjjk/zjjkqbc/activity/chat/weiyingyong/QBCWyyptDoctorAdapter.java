/*
 * Binds QBCWyyptDoctorBean entries with the same row logic as the HIS doctor list, but matches
 * rows to the logged-in user by uid instead of login name. Each row shows the name and head view,
 * toggles sel_iv according to the type mode, and gets a section label at each boundary between the
 * user's rows and other rows.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

public class QBCWyyptDoctorAdapter extends BaseQuickAdapter<QBCWyyptDoctorBean.ListBean, AutoViewHolder> {
    public QBCWyyptDoctorAdapter(List<QBCWyyptDoctorBean.ListBean> data) {
        super(R.layout.qbc_item_patientlist_fragment, data);
    }
    public String  type="0";

    public String getType() {
        return type;
    }

    /**
     * Calls notifyDataSetChanged so every visible row rebinds and picks up the new sel_iv
     * visibility.
     */
    public void setType(String type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCWyyptDoctorBean.ListBean item) {
        if(type.equals("0")||type.equals("2") ){
            helper.setGone(R.id.sel_iv, false);
        }else{
            helper.setGone(R.id.sel_iv, true);
        }
        QBCUserHeadView mQBCUserHeadView=helper.getView(R.id.qbc_headview);
        helper.setGone(R.id.qbc_count, false);
        String name="";
        if (!StringUtils.isBlank(item.getStaffName())) {
            name =  item.getStaffName() ;
        }
        helper.setText(R.id.qbc_txl_tv, name);
        mQBCUserHeadView.setheadview(name,"");
        try {
            helper.setGone(R.id.top_title, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        helper.setGone(R.id.top_title_isbenren, false);
        // The row flag is the uid match written as "true" or "false"; the previous row's flag is
        // computed the same way below.
        String isbenren="" + item.getUid() .equals(QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid());
        // Any exception in this block is dropped, which leaves the label hidden as set just above.
        try {
            if(isbenren.equals("true")){
                helper.setText(R.id.top_title_isbenren, "本人");
            }else{
                helper.setText(R.id.top_title_isbenren, "其他医生");
            }
            if(helper.getPosition()==0){
                helper.setGone(R.id.top_title_isbenren, true);
            }else{
                // Looks up the previous item in getData(), so the label depends on list order:
                // [other, own, own] shows labels at positions 0 and 1.
                String isbenren_old="" + getData().get((helper.getPosition()-1)).getUid().equals(QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid());
                if(isbenren.equals(isbenren_old)){
                    helper.setGone(R.id.top_title_isbenren, false);
                }else{
                    helper.setGone(R.id.top_title_isbenren, true);
                }
            }
        } catch (Exception e) {

        }


    }
}
