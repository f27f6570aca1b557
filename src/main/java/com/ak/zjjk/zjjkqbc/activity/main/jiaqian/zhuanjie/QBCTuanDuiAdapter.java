/*
 * Binds each team to an item_goteam row: name with member count, organisation, the user's role in
 * the team, an optional section and a circular team icon. Registering onv as a clickable child
 * routes taps to the team screen's listener.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ak.commonlibrary.widget.imageloader.ImageLoaderUtil;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCQueryTeamInfoByDoctorIdBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

public class QBCTuanDuiAdapter extends BaseQuickAdapter<QBCQueryTeamInfoByDoctorIdBean.ListBean, BaseViewHolder> {
    public QBCTuanDuiAdapter(@Nullable List<QBCQueryTeamInfoByDoctorIdBean.ListBean> data) {
        super(R.layout.item_goteam, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QBCQueryTeamInfoByDoctorIdBean.ListBean item) {
        helper.addOnClickListener(R.id.onv);
        // For example, teamName "A" with memberCount 3 shows "A(3人)".
        helper.setText(R.id.namecount, item.getTeamName() + "(" + item.getMemberCount() + "人)");
        helper.setText(R.id.tv_org_name, TextUtils.isEmpty(item.getOrgName()) ? "" : item.getOrgName());
        String shenfen = "";

        // BaseViewHolder.setGone(id, false) hides the view, so neirongly is reset to hidden first;
        // rows are recycled, and a row last bound with flag "2" would otherwise keep it visible.
        helper.setGone(R.id.neirongly, false);
        // Flag "0" means member, "1" service-team leader and "2" captain, and only "2" shows
        // neirongly. Any other value, or an empty flag, leaves the role blank and the section
        // hidden.
        if (!StringUtils.isEmpty(item.getLeadFlag())) {
            if (item.getLeadFlag().equals("0")) {
                shenfen = "成员";
                helper.setGone(R.id.neirongly, false);
            }
            if (item.getLeadFlag().equals("1")) {
                helper.setGone(R.id.neirongly, false);
                shenfen = "服务团团长";
            }
            if (item.getLeadFlag().equals("2")) {
                helper.setGone(R.id.neirongly, true);
                shenfen = "队长";
            }
        }

        helper.setText(R.id.zhiwei, "团队身份:" + shenfen);

        // Loads teamIcon as a circular image into iv_teamicon, passing icon_touxiang_tuandui as
        // the drawable resource argument.
        ImageLoaderUtil.getInstance().loadImage(mContext,
                ImageLoaderUtil.getCircleBuilder(item.getTeamIcon(), (ImageView) helper.getView(R.id.iv_teamicon), R.mipmap.icon_touxiang_tuandui));
    }
}
