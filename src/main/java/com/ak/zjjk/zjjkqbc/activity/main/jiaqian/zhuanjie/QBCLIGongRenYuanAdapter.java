/*
 * Binds each team member to an item_add_member row: name, department, signed count, organisation,
 * role label and a name-based avatar. Registering the onv view as a clickable child is what routes
 * taps to the listing activity's item-child-click listener.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie;

import android.support.annotation.Nullable;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCDoctorTeamItemBean;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

public class QBCLIGongRenYuanAdapter extends BaseQuickAdapter<QBCDoctorTeamItemBean.ListBean, BaseViewHolder> {
    public QBCLIGongRenYuanAdapter(@Nullable List<QBCDoctorTeamItemBean.ListBean> data) {
        super(R.layout.item_add_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QBCDoctorTeamItemBean.ListBean item) {
        helper.addOnClickListener(R.id.onv);
        // A null name or department becomes an empty string, so a recycled row never keeps the
        // previous member's text.
        helper.setText(R.id.tv_dept_name, item.getName() != null ? item.getName() : "")
                .setText(R.id.tv_sign, item.getDeptName() != null ? item.getDeptName() : "");
        String shenfen = "";
        // A leadFlag of "1" labels the member as captain and any other non-empty value as member.
        // An empty or null flag leaves the label blank, so the row shows just "()".
        if (!StringUtils.isEmpty(item.getLeadFlag())){
            if (item.getLeadFlag().equals("1")){
                shenfen = "队长";
            }else{
                shenfen = "成员";
            }
        }
        // signCount is concatenated as is; for example 5 gives "签约5人".
        helper.setText(R.id.tv_qyuanye,"签约"+item.getSignCount()+"人");
        helper.setText(R.id.tv_jig,"所属机构："+item.getOrgName());
        helper.setText(R.id.tv_dept_position, "(" + shenfen + ")");
        QBCUserHeadView qbcUserHeadView = helper.getView(R.id.UserHeadView);
        // The avatar is drawn from the member's name, with an empty string as the second argument.
        qbcUserHeadView.setheadview(item.getName(), "");
    }
}
