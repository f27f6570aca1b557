/*
 * Binds each death record to a row of item_layout_deathinfoitem, showing name, ID number, death
 * date, sex, age and a name-based avatar. The activity supplies the rows and handles taps.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.deathinfo;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;

import java.util.List;

public class DeathinfoAdapter extends AutoQuickAdapter<DeathInfobean.ListBean, AutoViewHolder> {
    private FollowListener followListener = null;
    private lvseclickListener lvseclickListener;
    boolean isshow = false;

    public void setlvseclickListener(lvseclickListener mlvseclickListener) {
        lvseclickListener = mlvseclickListener;
    }

    public interface lvseclickListener {
        void lvseclickListener(int posi);
    }

    /**
     * Sets the flag and rebinds every visible row.
     */
    public void setshowcheckbox() {
        isshow = true;
        notifyDataSetChanged();
    }

    public void setFollowListener(FollowListener followListener) {
        this.followListener = followListener;
    }

    public interface FollowListener {
        void onFollowListtener(String uuid, int followstate);
    }

    public DeathinfoAdapter(List<DeathInfobean.ListBean> data) {
        super(R.layout.item_layout_deathinfoitem, data);
    }

    @Override
    protected void convert(AutoViewHolder baseViewHolder, DeathInfobean.ListBean item) {
        baseViewHolder.setText(R.id.tv_signpatient_name, item.patientName);
        // Shows the _idCardNo field, not idCardNo; a null value leaves only the label.
        baseViewHolder.setText(R.id.shenfenzhenghao, "身份证号:" + (item.get_idCardNo() == null ? "" : item.get_idCardNo()));
        baseViewHolder.setText(R.id.time, "死亡日期:" + (item.deathDate == null ? "" : item.deathDate));
        // The sex code is turned into display text by QBCUserUtil.getsex.
        baseViewHolder.setText(R.id.tv_patient_sex, QBCUserUtil.getsex(item.sex));
        baseViewHolder.setText(R.id.tv_patient_age, item.age + "岁");
        QBCUserHeadView qbc_patient_icon = (QBCUserHeadView) baseViewHolder.getView(R.id.qbc_patient_icon);
        // The avatar is drawn from the patient name, with an empty second argument.
        qbc_patient_icon.setheadview(item.patientName, "");
    }
}
