/*
 * Binds each QBCMyTeamBean to a qbc_myteam_adapter row. A row shows the team name with its member
 * count, the organisation name, the user's team role from leadFlag and a circular team icon with a
 * default image.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myteam;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ak.commonlibrary.widget.imageloader.ImageLoaderUtil;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

public class QBCMyTeamAdapter extends BaseQuickAdapter<QBCMyTeamBean, BaseViewHolder> {


    public QBCMyTeamAdapter(@Nullable List<QBCMyTeamBean> data) {
        super(R.layout.qbc_myteam_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QBCMyTeamBean item) {
        // Registering onv is what lets QBCMyTeamActivity receive row taps through its child-click
        // listener.
        helper.addOnClickListener(R.id.onv);
        helper.setText(R.id.namecount, item.getTeamName() + "(" + item.getMemberCount() + "人)");

        helper.setText(R.id.tv_org_name, TextUtils.isEmpty(item.getOrgName()) ? "" : item.getOrgName());
        String shenfen = "";
        // leadFlag "2" gives 队长 and any other non-empty value gives 成员. An empty or null flag
        // leaves the label as just "团队身份:".
        if (!StringUtils.isEmpty(item.getLeadFlag())) {
            if (item.getLeadFlag().equals("2")) {
                helper.setGone(R.id.neirongly, true);
                shenfen = "队长";
            } else {
                shenfen = "成员";
                helper.setGone(R.id.neirongly, true);
            }
        }
        helper.setText(R.id.zhiwei, "团队身份:" + shenfen);
        ImageLoaderUtil.getInstance().loadImage(mContext, ImageLoaderUtil.getCircleBuilder(item.getTeamIcon(), (ImageView) helper.getView(R.id.iv_teamicon), R.mipmap.icon_touxiang_tuandui));
    }
}
