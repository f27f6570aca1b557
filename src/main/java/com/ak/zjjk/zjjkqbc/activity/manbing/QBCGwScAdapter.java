/*
 * Fills each row of the qbc_gwsc_adapter layout from one list item: an icon picked from the item's
 * result code, plus its result value and creation time. The adapter library calls convert once for
 * each row it binds, passing that row's view holder and item.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_bean.QBCGwScBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCGwScAdapter extends BaseQuickAdapter<QBCGwScBean.ListBean, AutoViewHolder> {


    public QBCGwScAdapter(@Nullable List<QBCGwScBean.ListBean> data) {
        super(R.layout.qbc_gwsc_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCGwScBean.ListBean item) {
        // A null or empty code gets the default icon. Otherwise only the first comma-separated
        // segment is read, and its first three characters pick the icon only if the segment is
        // longer than three characters. Example: "0031,002" gives "0031", whose prefix "003"
        // selects qbc_mbgwsc_oo3.
        if (!TextUtils.isEmpty(item.getResultCode())) {
            String[] resultcode = item.getResultCode().split(",");
            if (resultcode != null && resultcode.length > 0) {
                if (resultcode[0].length() > 3)
                    if (resultcode[0].substring(0, 3).equals("003"))
                        helper.setImageResource(R.id.mbsf_iv, R.mipmap.qbc_mbgwsc_oo3);
                    else if (resultcode[0].substring(0, 3).equals("002"))
                        helper.setImageResource(R.id.mbsf_iv, R.mipmap.qbc_mbgwsc_oo2);
                    else if (resultcode[0].substring(0, 3).equals("001"))
                        helper.setImageResource(R.id.mbsf_iv, R.mipmap.qbc_mbgwsc_oo1);
            }
        } else {
            helper.setImageResource(R.id.mbsf_iv, R.mipmap.qbc_gaowei_on);
        }
        helper.setText(R.id.mbsf_tv_1, item.getResultValue());
        helper.setText(R.id.mbsf_tv_2, item.getCreateTime());

    }


}
