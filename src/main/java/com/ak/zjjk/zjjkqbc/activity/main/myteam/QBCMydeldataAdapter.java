/*
 * Binds QBCMyyishengBean rows into item_del_member. Each row shows the doctor name, the
 * organisation and a check image that follows the bean's isaBoolean flag.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myteam;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QBCMydeldataAdapter extends BaseQuickAdapter<QBCMyyishengBean, BaseViewHolder> {

    public QBCMydeldataAdapter(@Nullable List<QBCMyyishengBean> data) {
        super(R.layout.item_del_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QBCMyyishengBean item) {
        // onv is registered for child clicks so the hosting screen receives taps on it.
        helper.addOnClickListener(R.id.onv);
        helper.setText(R.id.tv_1, item.getDoctorName());
        helper.setText(R.id.tv_2, item.getOrgName());

        ImageView imageView = helper.getView(R.id.is);
        // true shows qbc_img_success and false shows qbc_login_null. The image changes only when
        // the row is bound again.
        if (item.isaBoolean()) {
            imageView.setImageResource(R.mipmap.qbc_img_success);
        } else {
            imageView.setImageResource(R.mipmap.qbc_login_null);
        }
    }
}
