package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.utils.QBCDecimalFormat;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCZhongyaoTianjiayaopin_xiangqing_allAdapter extends BaseQuickAdapter<QBCPhysiclistBean.ListBean, AutoViewHolder> {


    public QBCZhongyaoTianjiayaopin_xiangqing_allAdapter(List<QBCPhysiclistBean.ListBean> data) {
        super(R.layout.qbc_zhongyao_tianjiayaopin_yaopinxiangqing_all_item, data);

    }

    int fushunum = 1;

    @Override
    protected void convert(AutoViewHolder helper, QBCPhysiclistBean.ListBean item) {
        String price = item.getPhysicPrice();
        // Price per gram times grams times the number of doses, e.g. 0.5 yuan × 10 g × 7 doses =
        // 35 yuan. A missing or non-numeric price or dose is skipped and no total is shown.
        String showname = "";
        try {
            double allprice = fushunum * Double.parseDouble(price) * Double.parseDouble(item.zhongyao_jiliang);
            showname = "/" + QBCDecimalFormat.format(allprice + "") + "元";
        } catch (NumberFormatException | NullPointerException e) {
            showname = "";
        }
        helper.setText(R.id.yaopin_name, item.getPhysicName() + showname);
    }

    public int getFushunum() {
        return fushunum;
    }

    /**
     * This does not refresh the list; the caller must call notifyDataSetChanged for rows to show
     * the new totals.
     */
    public void setFushunum(int fushunum) {
        this.fushunum = fushunum;
    }
}
