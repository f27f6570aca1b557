/*
 * Binds a list of doctor entries to rows of the qbc_item_chatusers layout. BaseQuickAdapter calls
 * convert once per bound row, and convert fills a head view from the doctor's name and avatar,
 * then sets the name and label text fields.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QBCChatUsersAdapter extends BaseQuickAdapter<QBCPlanuserlistbdBean.DialogueDoctorListBean, BaseViewHolder> {

    public QBCChatUsersAdapter(List<QBCPlanuserlistbdBean.DialogueDoctorListBean> data) {
        super(R.layout.qbc_item_chatusers, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QBCPlanuserlistbdBean.DialogueDoctorListBean item) {

        QBCUserHeadView mQBCUserHeadView = baseViewHolder.getView(R.id.qbc_headview);
        // The name reaches the head view directly, while the avatar and both text fields first
        // pass through QBCBeanUtil.getString.
        mQBCUserHeadView.setheadview(item.getDoctorName(), QBCBeanUtil.getString(item.getAvatar()));

        baseViewHolder.setText(R.id.qbc_patient_name, QBCBeanUtil.getString(item.getDoctorName()));
        baseViewHolder.setText(R.id.qbc_patient_lable, QBCBeanUtil.getString(item.getLabel()));
    }


}
