/*
 * Lists drug-check results, one per row, as three labelled lines: drug name, error info and
 * advice, each passed through QBCBeanUtil.getString. A divider view shows under every row except
 * the last.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCEngineasyncengineBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCHeliyongyaoAdapter extends BaseQuickAdapter<QBCEngineasyncengineBean, AutoViewHolder> {
    public QBCHeliyongyaoAdapter(@Nullable List<QBCEngineasyncengineBean> data) {
        super(R.layout.qbc_heliyongyao_item, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCEngineasyncengineBean item) {
        helper.setText(R.id.yaopin_name, "药品名称:" + QBCBeanUtil.getString(item.drug_name));
        helper.setText(R.id.yaopin_tishi, "错误提示:" + QBCBeanUtil.getString(item.error_info));
        helper.setText(R.id.yaopin_jianyi, "用药建议:" + QBCBeanUtil.getString(item.advice));
        TextView mTextView = helper.getView(R.id.line);
        // Visibility is set to VISIBLE first because recycled holders may still carry GONE from an
        // earlier last row.
        mTextView.setVisibility(View.VISIBLE);
        // The last row is the one whose position equals the data size minus one, for example
        // position 2 in a list of 3; it hides its divider.
        if (helper.getPosition() == getData().size() - 1) {
            mTextView.setVisibility(View.GONE);
        }
    }
}
