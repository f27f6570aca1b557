/*
 * Binds each nested appointment-config entry of a QBCWyydepthisBean to a qbc_wyy_2adapter row. The
 * row's only content is the department name from the entry's nested response, and the adapter adds
 * no styling or clicks of its own.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong;

import android.support.annotation.Nullable;

import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QBCWyy_dept2Adapter extends BaseQuickAdapter<QBCWyydepthisBean.ConvenientHisDeptAppointConfigRecOneRespListBean, BaseViewHolder> {

    public QBCWyy_dept2Adapter(@Nullable List<QBCWyydepthisBean.ConvenientHisDeptAppointConfigRecOneRespListBean> data) {
        super(R.layout.qbc_wyy_2adapter, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, QBCWyydepthisBean.ConvenientHisDeptAppointConfigRecOneRespListBean item) {

        // The nested response must be non-null, because it is read without a check.
        helper.setText(R.id.wyy_tv,item.getConvenientHisDeptRecOneResp().getDeptName());


    }
}
