/*
 * Binds one row of a list of past herbal prescriptions from a QBCZhongyao_ALLBean: the dose-count
 * label taken from the bean's usage form rows, the type name, the drug count, the order time, and
 * the western and Chinese diagnosis names joined by " | ". Per-dose and total herb weights are
 * computed from the herb list along the way.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCZhongyaoLishiAdapter extends BaseQuickAdapter<QBCZhongyao_ALLBean, AutoViewHolder> {


    public QBCZhongyaoLishiAdapter(List<QBCZhongyao_ALLBean> data) {
        super(R.layout.qbc_zhongyao_lishiyaopin_item, data);

    }

    @Override
    protected void convert(AutoViewHolder helper, QBCZhongyao_ALLBean item) {
        TextView jifutv = helper.getView(R.id.jifutv);
        String jifu_str = "";
        // Scans all form rows; if several are titled "用药付数" the last one wins, and with none the
        // label stays empty.
        for (int i = 0; i < item.getYfyldatas().size(); i++) {
            if (item.getYfyldatas().get(i).title.equals("用药付数")) {
                jifu_str = item.getYfyldatas().get(i).content;
            }
        }
        // Stays 1 when the label is not an integer once "付" is removed, e.g. "7付" gives 7 but ""
        // keeps 1.
        int fushu_num =1;
        try {
            String fushustr=jifu_str.replace("付","");
            fushu_num = Integer.parseInt(fushustr);
        } catch (Exception e) {
        }
        double jiliangall = 0;
        // Sums the gram amounts of all herbs and skips any that do not parse, so "10", "x" and
        // "5.5" give 15.5.
        for(int i=0;i<item.getYaopinList().size();i++){
            String zhongyao_jiliang= item.getYaopinList().get(i).zhongyao_jiliang;
            try {
                jiliangall+=Double.parseDouble(zhongyao_jiliang);
            } catch (Exception e) {
            }
        }
        String meiji_str =jiliangall+"g";
        String zongzhongliang_str =fushu_num*jiliangall+"g";
        jifutv.setText("剂付:" + jifu_str+"  每剂:" +meiji_str+"  总重量:" +zongzhongliang_str);
        jifutv.setText("剂付:" + jifu_str);
        helper.setText(R.id.qbc_zhongyao_type, QBCBeanUtil.getString(item.getmQBCZhongyao_Type_Bean().name));
        helper.setText(R.id.yaopin_num, QBCBeanUtil.getString(item.getDrugCount()));
        helper.setText(R.id.kaidan_time, "开单时间: " + QBCBeanUtil.getString(item.getRecipeTime()));
        helper.setText(R.id.kaidan_tv, QBCBeanUtil.getString(item.getIcdName()) + " | " + QBCBeanUtil.getString(item.getChiDiagnoseName()));


    }
}
