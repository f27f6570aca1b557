/*
 * Binds each service entry to a tab-like item. Selected entries get a filled background with white
 * text, and the rest a grey one. The label is cut to two characters, and for type "2" or "3" a
 * count is appended. Taps on the item layout are routed to the host's child-click listener.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body.QBCYungFwBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ZhenShi_TAdapter extends BaseQuickAdapter<QBCYungFwBean, AutoViewHolder> {

    /**
     * Set once at construction; only "2" and "3" turn on the count suffix, and because it is
     * compared with equals, a null type simply means no count.
     */
    String type;
    public ZhenShi_TAdapter(@Nullable List<QBCYungFwBean> data,String type) {
        super(R.layout.yunzhens_t_adapter, data);
        this.type=type;
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCYungFwBean item) {
        if (item.isaBoolean()) {
            helper.setBackgroundRes(R.id.yzs_t_ll, R.drawable.qbc_bk_cfsh_5_lan);
            helper.setTextColor(R.id.yzs_t_tv, Color.parseColor("#ffffff"));
        } else {
            helper.setBackgroundRes(R.id.yzs_t_ll, R.drawable.qbc_hui_yzs10px);
            helper.setTextColor(R.id.yzs_t_tv, Color.parseColor("#777777"));
        }
        // Tab labels are shortened to two characters
        String Name = item.getServiceName();
        // Names that are null, empty or at most two characters long are shown unchanged. Longer
        // names get a fixed label for CONTINUATION_CONSULT and otherwise keep their first two
        // characters, so a four-character name shows only its first two.
        if(!TextUtils.isEmpty(Name)&&Name.length()>2){
            if("CONTINUATION_CONSULT".equals(item.getServiceCode())){
                Name = "续方";
            }else{
                Name = Name.substring(0,2);
            }
        }
        helper.setText(R.id.yzs_t_tv,Name);
        helper.addOnClickListener(R.id.yzs_t_ll);
        // Overwrites the label set above: a count of "5" gives Name(5), while a count of "0"
        // leaves the plain name.
        if("2".equals(type)||"3".equals(type)){
            if (!"0".equals(item.getCount())) {
                helper.setText(R.id.yzs_t_tv,Name + "(" + item.getCount() + ")");
            } else {
                helper.setText(R.id.yzs_t_tv,Name);
            }
        }
    }

}
