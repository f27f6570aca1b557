/*
 * Binds each search result row: head view, patient name and scene name. Without search text the
 * name view shows "name   @scene" and the scene view is cleared. With search text the name view
 * shows only the name, with the first match coloured, and the scene moves to its own view.
 * setLantext redraws all rows so the highlight follows the current query.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing.qbcmb;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCUsersplistBean;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

public class QBCMbPatientSearchListQBCAdapter extends BaseQuickAdapter<QBCUsersplistBean.ListBean, AutoViewHolder> {

    /**
     * Stored and returned, but never read when binding rows.
     */
    public String type = "0";
    public String lantext = "";

    public String getLantext() {
        return lantext;
    }

    /**
     * Redraws every row so highlights follow the new text.
     */
    public void setLantext(String lantext) {
        this.lantext = lantext;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCUsersplistBean.ListBean item) {
        QBCUserHeadView mQBCUserHeadView = helper.getView(R.id.qbc_headview);
        String patientName = "";
        // The head view is set only when the name is not blank.
        if (!StringUtils.isBlank(item.getServiceObjectName())) {
            patientName = item.getServiceObjectName();
            mQBCUserHeadView.setheadview(item.getServiceObjectName(), "");
        }

        // Name "Wang" and scene "Clinic" give "Wang   @Clinic"; a blank name gives "   @Clinic".
        patientName = patientName + "   @" + item.getSceneName();
        helper.setText(R.id.qbc_patient_name, patientName);
        helper.setText(R.id.qbc_patient_fangan, "");


        // With search text the name and scene are split across two views; otherwise the scene view
        // stays empty.
        if (!StringUtils.isBlank(lantext)) {
            // May be null or empty here; a null name is treated as empty.
            String jifutvText = item.getServiceObjectName() == null ? "" : item.getServiceObjectName();

            SpannableString spannableString = new SpannableString(jifutvText);
            // Highlight only when the search text occurs in the name
            int start = jifutvText.indexOf(lantext);
            if (start >= 0) {
                // The match is case-sensitive and only the first one is coloured: in "Zhang San"
                // with "San", start is 6 and the span covers 6 to 9.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4785FF")), start, start + lantext.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }

            TextView qbc_patient_name = helper.getView(R.id.qbc_patient_name);
            qbc_patient_name.setText(spannableString);

            String SceneName = "   @" + item.getSceneName();
            helper.setText(R.id.qbc_patient_fangan, SceneName);
        }


    }

    public QBCMbPatientSearchListQBCAdapter(List<QBCUsersplistBean.ListBean> data) {
        // Every result row uses this layout.
        super(R.layout.qbc_item_qbcmb_search_sel_qbcpatient, data);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        notifyDataSetChanged();
    }

}
