/*
 * Binds service-package entries into rows that show the scene name. The divider is hidden on the
 * last row only. Clicks on the content and right views are reported through the adapter's
 * child-click listener. Both text views are sized by the shared font setting on every bind.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;

import java.util.List;

public class Patient_fuwubao_Adapter extends AutoQuickAdapter<QueryPageBean.ListBean, AutoViewHolder> {

    public Patient_fuwubao_Adapter(List<QueryPageBean.ListBean> data) {
        super(R.layout.item_patient_fuwubao, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QueryPageBean.ListBean item) {
        // Compares the row position with the last index, so only the final row hides its bottom
        // line; setGone with false hides the view.
        if (helper.getPosition() == getData().size() - 1) {
            helper.setGone(R.id.bottomline, false);
        } else {
            helper.setGone(R.id.bottomline, true);
        }
        helper.setText(R.id.tv_item,item.getSceneName());
        // These two view IDs report clicks to whatever child-click listener the host registers on
        // this adapter.
        helper.addOnClickListener(R.id.content);
        helper.addOnClickListener(R.id.right);

        // The row's name goes from 13 to 16 dip and the price from 11 to 16 dip when enlarged
        // fonts are on.
        FontSize.setViewSizeadapter(mContext, (TextView) helper.getView(R.id.tv_item), 13, 3);
        FontSize.setViewSizeadapter(mContext, (TextView) helper.getView(R.id.jiage), 11, 5);
    }
}
