/*
 * Binds plan items to list rows, showing each item's scene name and its activated/total count. A
 * check icon shows the item's check flag. The mode in type decides whether that icon is visible at
 * all.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.QBCsendfanganBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

public class QBCSendFanganListAdapter extends BaseQuickAdapter<QBCsendfanganBean, AutoViewHolder> {


    /**
     * Mode flag: "0" and "2" hide the selection icon, any other value shows it.
     */
    public String type="0";

    public QBCSendFanganListAdapter(List<QBCsendfanganBean> data) {

        super(R.layout.qbc_item_patientlist_fangansendadapter, data);

    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        // Rebinds every row so icon visibility follows the new mode.
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCsendfanganBean item) {
        if(type.equals("0")||type.equals("2")){
            helper.setGone(R.id.sel_iv,false);
        }else {
            helper.setGone(R.id.sel_iv,true);
        }

        if (item.check) {

            helper.setImageResource(R.id.sel_iv, R.mipmap.qbc_icon_cf_ok);

        } else {


            helper.setImageResource(R.id.sel_iv, R.mipmap.qbc_icon_cf_off);
        }


        String patientName="";
        // A blank scene name shows as empty text.
        if(!StringUtils.isBlank(item.getSceneName()))
            patientName= item.getSceneName();

        helper.setText(R.id.qbc_patient_name,patientName);
        // Activated count over total, e.g. 3 and 10 give "3/10".
        helper.setText(R.id.qbc_patient_num,item.getActivateCount()+"/"+item.getCount());



    }
}
