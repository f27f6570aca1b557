/*
 * Renders each change-reminder row with an avatar drawn from the patient name, a row of blue
 * bordered tags from the item's label list, and the patient's name, age, address and sex. A header
 * strip shows the total count and is switched on by the owning screen through settop; once on, it
 * appears only above the first row. Taps on the showmore view go to the adapter's child-click
 * listener rather than the row click.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.biangengtixing;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.view.BorderTextView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class BiangengtixingAdapter extends BaseQuickAdapter<BiangengtixingBean.ListBean, AutoViewHolder> {

    boolean showbottom = false;
    /**
     * When true, convert shows the toply header on position 0 only; set through settop.
     */
    boolean showtop = false;
    /**
     * Concatenated as is into the header text, so "25" renders as 共25人.
     */
    public String count = "0";

    public BiangengtixingAdapter(List<BiangengtixingBean.ListBean> data) {
        super(R.layout.fragment_list_biangengtixing, data);
    }

    @Override
    protected void convert(AutoViewHolder baseViewHolder, BiangengtixingBean.ListBean item) {

        QBCUserHeadView qbc_patient_icon = baseViewHolder.getView(R.id.qbc_patient_icon);
        qbc_patient_icon.setheadview(item.getPatientName(), "");

        AutoLinearLayout jichuzidianly = baseViewHolder.getView(R.id.jichuzidianly);
        // Rows are recycled, so the previous tags are cleared first; otherwise a reused row would
        // keep another patient's labels and add new ones after them.
        jichuzidianly.removeAllViews();
        // A null label list leaves the tag row empty.
        if (item.getLabelList() != null) {
            for (int i = 0; i < item.getLabelList().size(); i++) {
                BiangengtixingBean.ListBean.LabelListBean labelListBean = item.getLabelList().get(i);
                //设置字体
                try {
                    BorderTextView mBorderTextView = new BorderTextView(mContext);
                    mBorderTextView.setText(labelListBean.getLabelShortName());
                    int colourcode = Color.parseColor("#4785FF");
                    mBorderTextView.setTextColor(colourcode);
                    mBorderTextView.setTextSize(10);
                    LinearLayout.LayoutParams textparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Ten pixels of spacing to the right of each tag.
                    textparams.rightMargin = 10;
                    jichuzidianly.addView(mBorderTextView, textparams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        baseViewHolder.setText(R.id.patient_name, item.getPatientName());
        baseViewHolder.setText(R.id.patient_age, item.getAge() + "岁");
        baseViewHolder.setText(R.id.patient_address, item.getAddress());
        baseViewHolder.setText(R.id.patient_sex, item.getSex());
        baseViewHolder.setText(R.id.toply_tv, "共" + count + "人");
        // Registers showmore so its taps reach the child-click listener.
        baseViewHolder.addOnClickListener(R.id.showmore);

        if (showtop) {
            // With showtop on, position 0 passes true and shows the header; every other row passes
            // false and hides it.
            if (baseViewHolder.getPosition() == 0) {
                baseViewHolder.setGone(R.id.toply, true);
            } else {
                baseViewHolder.setGone(R.id.toply, false);
            }
        } else {
            // With showtop off, every row hides the header.
            baseViewHolder.setGone(R.id.toply, false);
        }
    }

    public void settop(boolean ishow,String topcount){
        showtop = ishow;
        count = topcount;
    }

}
