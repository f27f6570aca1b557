/*
 * Shows each ManageArrModel as a single time-range row, leaving list storage, holder creation and
 * bind calls to BaseQuickAdapter.
 */
package com.evlalor.unifiedplatform.adapter;

import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlalor.unifiedplatform.model.ManageArrModel;

import java.util.List;

/**
 * @description：号源时间段adapter
 */

public class ManageSourceAdapter extends BaseQuickAdapter<ManageArrModel, BaseViewHolder> {

    public ManageSourceAdapter(List<ManageArrModel> data) {
        super(R.layout.manage_source_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ManageArrModel item) {
        if (item!=null) {
            // Joins start and end with a hyphen; for example, "08:00" and "09:00" give
            // "08:00-09:00".
            helper.setText(com.example.myim.R.id.tv_time, item.getStartTime()+"-"+item.getEndTime());
        }
    }
}
