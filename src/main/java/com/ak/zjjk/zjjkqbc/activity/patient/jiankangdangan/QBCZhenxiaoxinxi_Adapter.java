/*
 * Binds each event list item to a timeline row of qbc_zhenliaojilu_adapter_item. The row has
 * connector lines above and below, the event time, a Chinese label for the numeric type code, and
 * up to five labelled detail lines (diagnosis, department, doctor, hospital, project) from the
 * item's dynamic content. Details are gathered into local strings first and written into the
 * views, and then each line whose string is blank is hidden. Questionnaire items put their title
 * into the diagnosis line before that visibility pass.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

import android.view.View;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

public class QBCZhenxiaoxinxi_Adapter extends BaseQuickAdapter<QBCEventpagelistBean.ListBean, AutoViewHolder> {
    public QBCZhenxiaoxinxi_Adapter(List<QBCEventpagelistBean.ListBean> data) {
        super(R.layout.qbc_zhenliaojilu_adapter_item, data);
    }


    @Override
    protected void convert(AutoViewHolder helper, QBCEventpagelistBean.ListBean item) {
        View viewb = helper.getView(R.id.linebottom);
        View viewt = helper.getView(R.id.linetop);
        // Both lines are reset before the position checks because rows are recycled.
        viewt.setVisibility(View.INVISIBLE);
        viewb.setVisibility(View.INVISIBLE);

        // The first row hides its top connector so the timeline starts at that row.
        if (helper.getPosition() == 0) {
            viewt.setVisibility(View.INVISIBLE);
        } else {
            viewt.setVisibility(View.VISIBLE);
        }

        // Both branches make the bottom connector visible, so every row shows it, the last
        // included.
        if (helper.getPosition() == (getData().size() - 1)) {
            viewb.setVisibility(View.VISIBLE);
        } else {
            viewb.setVisibility(View.VISIBLE);
        }

        //类型:门诊 住院 随访 检验 检查 健康问卷
        String menzhen_Type = "";
        //门诊时间
        String menzhen_Time = "";
        //诊断
        String zhenduan = "";
        //科室
        String keshi = "";
        //医生
        String yisheng = "";
        //医院
        String yiyuan = "";
        //项目
        String xiangmu = "";
        // Codes "1" to "6" map to outpatient, inpatient, follow-up, lab test, examination and
        // health questionnaire labels; for example, "2" gives 住院. Any other code leaves the type
        // text empty.
        if (!StringUtils.isBlank(item.getType())) {
            if (item.getType().equals("1")) {
                menzhen_Type = "门诊";
            }
            if (item.getType().equals("2")) {
                menzhen_Type = "住院";
            }
            if (item.getType().equals("3")) {
                menzhen_Type = "随访";
            }
            if (item.getType().equals("4")) {
                menzhen_Type = "检验";
            }
            if (item.getType().equals("5")) {
                menzhen_Type = "检查";
            }
            if (item.getType().equals("6")) {
                menzhen_Type = "健康问卷";
            }

        }

        if (!StringUtils.isBlank(item.getEventTime())) {
            menzhen_Time = item.getEventTime();
        }

        // Each read of the dynamic content checks it for null first, so an item without it ends up
        // showing only the event time and type.
        if (item.getDynamicContentJson() != null && !StringUtils.isBlank(item.getDynamicContentJson().getDeptName())) {
            keshi = item.getDynamicContentJson().getDeptName();
        }
        if (item.getDynamicContentJson() != null && !StringUtils.isBlank(item.getDynamicContentJson().getDiagnoseName())) {
            zhenduan = item.getDynamicContentJson().getDiagnoseName();
        }
        if (item.getDynamicContentJson() != null && !StringUtils.isBlank(item.getDynamicContentJson().getDoctorName())) {
            yisheng = item.getDynamicContentJson().getDoctorName();
        }
        if (item.getDynamicContentJson() != null && !StringUtils.isBlank(item.getDynamicContentJson().getOrgName())) {
            // The hospital is filled only for types "4" and "5"; other types leave it empty and
            // its line hidden.
            if ("4".equals(item.getType())) {
                yiyuan = item.getDynamicContentJson().getOrgName();
            }
            if ("5".equals(item.getType())) {
                yiyuan = item.getDynamicContentJson().getOrgName();
            }
        }

        if (item.getDynamicContentJson() != null && !StringUtils.isBlank(item.getDynamicContentJson().getExamClinicName())) {
            xiangmu = item.getDynamicContentJson().getExamClinicName();
        }

        helper.setText(R.id.zhenduantv, "诊断:" + zhenduan);
        helper.setText(R.id.keshitv, "科室:" + keshi);
        helper.setText(R.id.yishengtv, "医生:" + yisheng);
        helper.setText(R.id.yiyuantv, "医院:" + yiyuan);
        helper.setText(R.id.xiangmutv, "项目:" + xiangmu);

        // For a questionnaire, the diagnosis line shows the questionnaire title with no label.
        // Like the earlier checks, this path tests getDynamicContentJson() for null.
        if ("6".equals(item.getType()) && item.getDynamicContentJson() != null) {
            // Reassigning zhenduan makes the blank check below judge the title instead of the
            // diagnosis, so the line's visibility follows what QBCBeanUtil.getString returns for
            // the title.
            zhenduan = QBCBeanUtil.getString(item.getDynamicContentJson().getQuestionnaireTitle());
            helper.setText(R.id.zhenduantv, zhenduan);
        }

        // Here setGone(id, true) shows a line: all five are shown, then each blank one is hidden.
        // For a type "1" item with only a department and a doctor, the diagnosis, hospital and
        // project lines end up gone.
        helper.setGone(R.id.zhenduantv, true);
        helper.setGone(R.id.keshitv, true);
        helper.setGone(R.id.yishengtv, true);
        helper.setGone(R.id.yiyuantv, true);
        helper.setGone(R.id.xiangmutv, true);
        if (StringUtils.isBlank(zhenduan)) {
            helper.setGone(R.id.zhenduantv, false);
        }
        if (StringUtils.isBlank(keshi)) {
            helper.setGone(R.id.keshitv, false);
        }
        if (StringUtils.isBlank(yisheng)) {
            helper.setGone(R.id.yishengtv, false);
        }
        if (StringUtils.isBlank(yiyuan)) {
            helper.setGone(R.id.yiyuantv, false);
        }
        if (StringUtils.isBlank(xiangmu)) {
            helper.setGone(R.id.xiangmutv, false);
        }


        // The event time is printed exactly as received.
        helper.setText(R.id.zhenliaoshijiantv, menzhen_Time);
        helper.setText(R.id.zhenliaoleixingtv, menzhen_Type);


    }
}
