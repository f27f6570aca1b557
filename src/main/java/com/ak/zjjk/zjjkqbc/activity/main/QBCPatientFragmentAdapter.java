/*
 * Binds patient rows into one item layout through BaseQuickAdapter. The public type string
 * controls whether the selection icon appears, and setType redraws every row so a change takes
 * effect at once. A row whose spell code is "~" is drawn as a special entry with its own icon and
 * count. Other rows show the patient name and a letter header only where the first letter of the
 * spell code differs from the row above.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCPatientInfo;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

public class QBCPatientFragmentAdapter extends BaseQuickAdapter<QBCPatientInfo,AutoViewHolder> {
    /**
     * Mode string: "0" and "2" hide the selection icon, and any other value shows it. Change it
     * through setType so that the rows are redrawn.
     */
    public String type = "0";
    public QBCPatientFragmentAdapter(List<QBCPatientInfo> data) {
        super(R.layout.qbc_item_patientlist_fragment, data);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCPatientInfo item) {
        if(this.type.equals("0")||this.type.equals("2"))
        {
            // With BaseViewHolder.setGone, false hides the view and true shows it.
            helper.setGone(R.id.sel_iv,false);
        }else{
            helper.setGone(R.id.sel_iv,true);
        }
        if(item.check)
        {
            helper.setImageResource(R.id.sel_iv,R.mipmap.qbc_icon_cf_ok);
        }else{
            helper.setImageResource(R.id.sel_iv,R.mipmap.qbc_icon_cf_off);
        }
        QBCUserHeadView mQBCUserHeadView=(QBCUserHeadView)helper.getView(R.id.qbc_headview);
        helper.setGone(R.id.qbc_count,false);
        // A spell code of "~" marks a special row that shows clickIcon and a count. The count
        // becomes visible only when clickCode is "AN-D-ACCESS-011".
        if(QBCBeanUtil.getString(item.getSpellCode()).equals("~")){
            helper.setGone(R.id.top_title,false);
            helper.setText(R.id.qbc_txl_tv, ""+item.getPatientName());
            helper.setGone(R.id.qbc_count,false);
            helper.setText(R.id.qbc_count, item.getNum_count());
            if(item.clickCode.equals("AN-D-ACCESS-011"))
            {
                helper.setGone(R.id.qbc_count,true);
            }
            mQBCUserHeadView.setheadview(item.clickIcon);
        }else{
            String userStrUserId = "";
            if (!StringUtils.isBlank(item.getPatientName())) {
                userStrUserId = item.getPatientName();
            }
            helper.setText(R.id.qbc_txl_tv, userStrUserId);
            mQBCUserHeadView.setheadview(userStrUserId,"");

            try {
                String tvTitle="";
                helper.setGone(R.id.top_title, false);
                if (!StringUtils.isBlank(item.getSpellCode())) {
                    tvTitle =item.getSpellCode().substring(0,1);
                    helper.setText(R.id.top_title, tvTitle);
                    // Compares with the previous row's first letter, so the header appears only at
                    // the start of each letter group. On the first row the index is -1, the call
                    // throws, and the handler below shows the header.
                    String tempview = "" + getData().get(helper.getPosition() - 1).getSpellCode().substring(0, 1);
                    if (tvTitle.equals(tempview)) {
                        helper.setGone(R.id.top_title, false);
                    } else {
                        helper.setGone(R.id.top_title, true);
                    }
                }
                helper.setText(R.id.top_title, tvTitle);
            }catch(Exception e){
                // the first row has no predecessor, so its group title is shown
                e.printStackTrace();
                helper.setGone(R.id.top_title, true);
            }
        }
    }

}
