/*
 * Renders each search result as the service object's name followed by "   @" and the scene name,
 * so name A with scene B shows as "A   @B". A type string can be stored through setType, which
 * redraws all rows.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

public class QBCPatientSearchListQBCAdapter extends BaseQuickAdapter<QBCUsersplistBean.ListBean, AutoViewHolder> {
    public QBCPatientSearchListQBCAdapter(List<QBCUsersplistBean.ListBean> data) {
        super(R.layout.qbc_item_search_sel_qbcpatient, data);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public String type = "0";


    @Override
    protected void convert(AutoViewHolder helper, QBCUsersplistBean.ListBean item) {
        QBCUserHeadView mQBCUserHeadView = (QBCUserHeadView) helper.getView(R.id.qbc_headview);
        String patientName = "";
        // The head view is updated only when a name is present. With a blank name the label starts
        // from an empty string and shows only the scene suffix.
        if (!StringUtils.isBlank(item.getServiceObjectName())) {
            patientName = item.getServiceObjectName();
            mQBCUserHeadView.setheadview(item.getServiceObjectName(), "");
        }
        patientName = patientName + "   @" + item.getSceneName();
        helper.setText(R.id.qbc_patient_name, patientName);
    }
}
