/*
 * Binds one signed patient per row: avatar, name, age, sex, an optional address, the last visit
 * time and a row of blue label chips built from the item's label list. A header with the total
 * count can appear on the first row, and a show-more button can appear on the last row. The owning
 * screen turns these on through settop and setbottom, and convert reads the flags each time a row
 * is bound. The type passed in changes only the header text.
 */
package com.ak.zjjk.zjjkqbc.activity.main.xvyue;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.view.BorderTextView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.github.fenlaza.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * 续约本人签约
 */
public class QBCXuyueBenrenqianyueAdapter extends AutoQuickAdapter<QBCGetContractListBean.ListBean, AutoViewHolder> {
    /**
     * When true, only the last row shows the show-more button.
     */
    boolean showbottom = false;
    /**
     * When true, only the first row shows the header, and count is the total it displays.
     */
    boolean showtop = false;
    public String count = "0";

    public QBCXuyueBenrenqianyueAdapter(List<QBCGetContractListBean.ListBean> data, String type) {
        super(R.layout.qbc_xuyue_adapter, data);
        string_type = type;
    }

    private String string_type;

    @Override
    protected void convert(AutoViewHolder baseViewHolder, final QBCGetContractListBean.ListBean item) {
        QBCUserHeadView qbc_patient_icon = (QBCUserHeadView) baseViewHolder.getView(R.id.qbc_patient_icon);
        qbc_patient_icon.setheadview(item.getPatientName(), "");
        if (StringUtils.isEmpty(item.getCreateTime())) {
            baseViewHolder.setText(R.id.patient_zuihoulvyueshijian, "最后履约时间:暂无" + "　　　");
        } else {
            baseViewHolder.setText(R.id.patient_zuihoulvyueshijian, "最后履约时间:" + item.getCreateTime());
        }
        AutoLinearLayout jichuzidianly = baseViewHolder.getView(R.id.jichuzidianly);
        // Rows are recycled, so the old chips are cleared first. Without this, a reused row would
        // keep the previous patient's labels.
        jichuzidianly.removeAllViews();
        if (item.getLabelList() != null) {
            for (int i = 0; i < item.getLabelList().size(); i++) {
                QBCGetContractListBean.ListBean.LabelListBean labelListBean = item.getLabelList().get(i);
                // If building one chip fails, the error is printed and that chip is skipped. The
                // remaining labels are still added.
                try {
                    BorderTextView mBorderTextView = new BorderTextView(mContext);
                    mBorderTextView.setText(labelListBean.getLabelShortName());
                    int colourCode = Color.parseColor("#4785FF");
                    mBorderTextView.setTextColor(colourCode);
                    mBorderTextView.setTextSize(10.0f);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.rightMargin = 10;
                    jichuzidianly.addView(mBorderTextView, params);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        baseViewHolder.setText(R.id.patient_name, item.getPatientName());
        baseViewHolder.setText(R.id.patient_age, item.getAge() + "岁");
        // setGone shows the view when passed true, so the address line appears only when the
        // address is not blank.
        baseViewHolder.setGone(R.id.patient_address, !StringUtils.isBlank(item.getAddress()));
        baseViewHolder.setText(R.id.patient_address, item.getAddress());
        baseViewHolder.setText(R.id.patient_sex, QBCUserUtil.getsex(item.getSex()));
        // For type "3" the header also notes that only one month of data is shown. The count is
        // the string set through settop, for example "12".
        if ("3".equals(string_type)) {
            baseViewHolder.setText(R.id.toply_tv, "共" + count + "人(仅展示1个月数据)");
        } else {
            baseViewHolder.setText(R.id.toply_tv, "共" + count + "人");
        }
        baseViewHolder.addOnClickListener(R.id.showmore);
        // When showbottom is false, the button is hidden on every row. When it is true, the block
        // below keeps the button only on the last row: with 10 items, only position 9 shows it.
        baseViewHolder.setGone(R.id.showmore, showbottom);
        if (showbottom) {
            if (baseViewHolder.getPosition() == getData().size() - 1) {
                baseViewHolder.setGone(R.id.showmore, true);
            } else {
                baseViewHolder.setGone(R.id.showmore, false);
            }
        }
        // The header shows only at position 0. Every other row hides it, and all rows hide it
        // while showtop is false.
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

    public void setbottom(boolean ishow) {
        this.showbottom = ishow;
    }

    /**
     * Stores the flags without refreshing the list, so rows pick them up the next time they are
     * bound.
     */
    public void settop(boolean ishow, String topcount) {
        this.showtop = ishow;
        this.count = topcount;
    }
}
