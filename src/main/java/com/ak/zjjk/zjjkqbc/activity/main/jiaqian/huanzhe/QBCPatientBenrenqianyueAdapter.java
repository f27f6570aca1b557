/*
 * Binds one signed-patient row: head view, name, age, sex, address, last performance date and a
 * row of coloured label chips built from the patient's dictionary tags. The showtop and showbottom
 * flags and the count string control a header showing the total on the first row and a "show more"
 * button on the last row. The fragment only reads data back from it.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.view.BorderTextView;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientBiaoqian;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.github.fenlaza.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class QBCPatientBenrenqianyueAdapter extends AutoQuickAdapter<QBCPatientNewBean.ListBean, AutoViewHolder> {
    /**
     * When true, the showmore button is shown only on the last row; when false it is hidden on
     * every row.
     */
    boolean showbottom = false;
    boolean showtop = false;
    /**
     * Text placed in the top header; kept as a string and shown as "共" + count + "人".
     */
    public String count = "0";

    public QBCPatientBenrenqianyueAdapter(List<QBCPatientNewBean.ListBean> data) {
        super(R.layout.fragment_patient_list_benrenqianyue, data);
    }

    @Override
    protected void convert(AutoViewHolder baseViewHolder, QBCPatientNewBean.ListBean item) {
        QBCUserHeadView qbc_patient_icon = (QBCUserHeadView) baseViewHolder.getView(R.id.qbc_patient_icon);
        // The head view is built from the patient name alone; the second argument is left empty.
        qbc_patient_icon.setheadview(item.getPatientName(), "");
        if (StringUtils.isEmpty(item.getPerformeDate())) {
            baseViewHolder.setText(R.id.patient_zuihoulvyueshijian, "最后履约时间:暂无　　　");
        } else {
            baseViewHolder.setText(R.id.patient_zuihoulvyueshijian, "最后履约时间:" + item.getPerformeDate());
        }
        AutoLinearLayout jichuzidianly = baseViewHolder.getView(R.id.jichuzidianly);
        // Rows are recycled, so chips from a previously bound patient are removed before this
        // patient's tags are added.
        jichuzidianly.removeAllViews();
        if (item.getPersonDictList() != null) {
            for (int i = 0; i < item.getPersonDictList().size(); i++) {
                QBCPatientBiaoqian personDictListBean = item.getPersonDictList().get(i);
                try {
                    BorderTextView mBorderTextView = new BorderTextView(mContext);
                    mBorderTextView.setText(personDictListBean.getLabelShortName());
                    // Default chip colour, used when gradeColor is null or not a colour
                    // Color.parseColor accepts, because the parse exception is swallowed.
                    int colourCode = Color.parseColor("#4785FF");
                    try {
                        colourCode = Color.parseColor(personDictListBean.getGradeColor());
                    } catch (Exception e) {
                        // invalid or missing colour: keep the default
                    }
                    mBorderTextView.setTextColor(colourCode);
                    mBorderTextView.setTextSize(10);
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params1.rightMargin = 10;
                    jichuzidianly.addView(mBorderTextView, params1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        baseViewHolder.setText(R.id.patient_name, item.getPatientName());
        baseViewHolder.setText(R.id.patient_age, item.getAge() + "岁");
        // setGone's second argument means visible, so the address view shows only when the address
        // has non-blank text.
        baseViewHolder.setGone(R.id.patient_address, !StringUtils.isBlank(item.getAddress()));
        baseViewHolder.setText(R.id.patient_address, item.getAddress());
        baseViewHolder.setText(R.id.patient_sex, QBCUserUtil.getsex(item.getSex()));
        // Every row sets the header text, but it only appears where showtop makes toply visible.
        baseViewHolder.setText(R.id.toply_tv, "共" + count + "人");
        baseViewHolder.addOnClickListener(R.id.showmore);
        baseViewHolder.setGone(R.id.showmore, showbottom);

        // Position is compared with the current data size, so after new rows are appended the
        // former last row loses the button only when it is bound again.
        if (showbottom) {
            if (baseViewHolder.getPosition() == getData().size() - 1) {
                baseViewHolder.setGone(R.id.showmore, true);
            } else {
                baseViewHolder.setGone(R.id.showmore, false);
            }
        }

        // The header is visible only on row 0 when showtop is set, and hidden on every row
        // otherwise.
        if (showtop) {
            if (baseViewHolder.getPosition() == 0) {
                baseViewHolder.setGone(R.id.toply, true);
            } else {
                baseViewHolder.setGone(R.id.toply, false);
            }
        } else {
            baseViewHolder.setGone(R.id.toply, false);
        }

    }
}
