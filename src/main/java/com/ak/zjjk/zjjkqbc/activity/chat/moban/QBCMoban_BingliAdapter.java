package com.ak.zjjk.zjjkqbc.activity.chat.moban;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.lieshibingli.QBCLsblDataBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

/**
 * Binds each QBCLsblDataBean into a qbc_moban_bingli_item row, showing the template name, the main
 * diagnosis, the Chinese-medicine diagnosis, the syndrome and the chief complaint. The public type
 * field switches the edit and delete buttons between two visibility states, and setType redraws
 * every row.
 */
public class QBCMoban_BingliAdapter extends BaseQuickAdapter<QBCLsblDataBean, AutoViewHolder> {
    /**
     * "0" is the default mode. Any other string selects the second visibility state for the edit
     * and delete buttons.
     */
    public String type = "0";

    public QBCMoban_BingliAdapter(List<QBCLsblDataBean> data) {
        super(R.layout.qbc_moban_bingli_item, data);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        // Rebinds every row so that the button visibility follows the new type immediately.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCLsblDataBean item) {
        helper.setText(R.id.biaoti_tv, QBCBeanUtil.getString(item.templateName));
        // The delete and edit buttons are registered as child-click targets, so taps reach the
        // adapter's item-child-click listener rather than the row click.
        helper.addOnClickListener(R.id.yaopinxiangqing_shanchu);
        helper.addOnClickListener(R.id.yaopinxiangqing_xiugai);
        // "0" passes true to setGone for both buttons and any other value passes false, so the two
        // buttons always change together.
        if (type.equals("0")) {
            helper.setGone(R.id.yaopinxiangqing_xiugai, true);
            helper.setGone(R.id.yaopinxiangqing_shanchu, true);
        } else {
            helper.setGone(R.id.yaopinxiangqing_xiugai, false);
            helper.setGone(R.id.yaopinxiangqing_shanchu, false);
        }

        // Each field falls back to "--" when blank. For example, a blank icdName shows "主诊断：--",
        // and only the main diagnosis gets a label prefix.
        String zhuzhenduan = "--";
        String zhongyizhenduan = "--";
        String zhengxing = "--";
        String zhusu = "--";

        if (!StringUtils.isBlank(item.getIcdName())) {
            zhuzhenduan = item.getIcdName();
        }
        if (!StringUtils.isBlank(item.getChiDiagnosisName())) {
            zhongyizhenduan = item.getChiDiagnosisName();
        }
        if (!StringUtils.isBlank(item.getChiDiagnoseName())) {
            zhengxing = item.getChiDiagnoseName();
        }
        if (!StringUtils.isBlank(item.getMainDescribe())) {
            zhusu = item.getMainDescribe();
        }

        helper.setText(R.id.zhenduan_content, "主诊断：" + zhuzhenduan);
        helper.setText(R.id.zhongyizhenduan_content, zhongyizhenduan);
        helper.setText(R.id.zhengxing_content, zhengxing);
        helper.setText(R.id.zhusu_content, zhusu);

    }
}
