/*
 * Binds each ListBean to a patient card. curtype picks the layout variant: "1" shows discharge
 * date and diagnosis, "0" admission date, and "2" visit date with the department in the bed slot.
 * manageStatus chooses the status badge and the action button, ignoreFlag can override both, and
 * chronictype "1" can reveal a further button. Clicks on five child views are registered for the
 * host's item-child click handler.
 */
package com.ak.zjjk.zjjkqbc.activity.zhuyuan;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

public class QBCZhuYuanAdapter extends BaseQuickAdapter<QBC_hospital_patientBean.ListBean, BaseViewHolder> {

    /**
     * Expected to be "0", "1" or "2"; any other value leaves the bed, date and diagnosis views as
     * inflated or as last bound on a recycled row.
     */
    String curtype  ;

    /**
     * When "1", enables naruguanlitv and hides the add-plan button for status "3".
     */
    String chronictype = "0";
    public QBCZhuYuanAdapter(@Nullable List<QBC_hospital_patientBean.ListBean> data, String type,String chronictype) {
        super(R.layout.qbc_zhuyuan_adapter, data);
        this.curtype = type;
        this.chronictype = chronictype;
    }

    @Override
    protected void convert(BaseViewHolder helper, QBC_hospital_patientBean.ListBean item) {
        QBCUserHeadView mQBCUserHeadView =(QBCUserHeadView) helper.getView(R.id.qbc_headview_zy);
        mQBCUserHeadView.setheadview(item.getPatientName(),"");
        helper.setText(R.id.name, QBCBeanUtil.getString(item.getPatientName()));
        helper.setText(R.id.sexage,QBCBeanUtil.getString(item.getPatientSexName()+" "+ QBCUserUtil.getage(item.getPatientAge())));


        // The department is appended only when present, for example doctor "A" and department "B"
        // show "A / B".
        if(TextUtils.isEmpty(item.getInDeptName())){
            helper.setText(R.id.zhuguanyishengtv, QBCBeanUtil.getString(item.getDoctorStaffName()) );
        } else{
            helper.setText(R.id.zhuguanyishengtv, QBCBeanUtil.getString(item.getDoctorStaffName()) + " / " +QBCBeanUtil.getString(item.getInDeptName()));
        }
        // In BaseQuickAdapter the flag of setGone means visible: true shows the view and false
        // sets it GONE. Both views start visible here.
        helper.setGone(R.id.tianjianfangantv,true);
        helper.setGone(R.id.weijiandangtv,true);
        TextView weijiandangtv =(TextView)  helper.getView(R.id.weijiandangtv);

        /*   3 无方案
        2 未报到
            其他 已完成*/
        if(QBCBeanUtil.getString(item.getManageStatus()).equals("3")){
            weijiandangtv.setText("无方案");
            weijiandangtv.setTextColor(Color.parseColor("#4785FF"));
            weijiandangtv.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_zhuyuan_2));

            // Status "3" labels the action button for adding a new plan.
            helper.setText(R.id.tianjianfangantv, QBCBeanUtil.getString("新增方案" ));
        } else if(QBCBeanUtil.getString(item.getManageStatus()).equals("2")){
            weijiandangtv.setText("未报到");
            weijiandangtv.setTextColor(Color.parseColor("#F5AB1E"));
            weijiandangtv.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_zhuyuan_3));
            // Status "2" labels the action button for scan check-in.
            helper.setText(R.id.tianjianfangantv, QBCBeanUtil.getString("扫码报到" ));
        }  else{
            weijiandangtv.setText("已完成");
            weijiandangtv.setTextColor(Color.parseColor("#777777"));
            weijiandangtv.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_zhuyuan_4));
            // Any other status hides the action button.
            helper.setGone(R.id.tianjianfangantv,false);
        }



        helper.addOnClickListener(R.id.tianjianfangantv);
        helper.addOnClickListener(R.id.naruguanlitv);

        // ignoreFlag must be non-null here because equals is called on it; "0" means the row is
        // not ignored.
        if(item.getIgnoreFlag().equals("0")){
            //未忽略
            helper.setText(R.id.right_tv,"忽略");
            helper.setBackgroundRes(R.id.right_tv,R.drawable.qbc_hulue_hl);



            // Reapplies the button rule: shown for status "3" or "2", hidden otherwise.
            if(QBCBeanUtil.getString(item.getManageStatus()).equals("3")||QBCBeanUtil.getString(item.getManageStatus()).equals("2")){
                helper.setGone(R.id.tianjianfangantv,true);
            }else{
                helper.setGone(R.id.tianjianfangantv,false);

            }
        }else{
            //已忽略
            helper.setText(R.id.right_tv,"取消\n忽略");
            // An ignored row always hides the action button and replaces the status badge set
            // above with the ignored label and grey style.
            helper.setBackgroundRes(R.id.right_tv,R.drawable.qbc_hulue_hl_off);
            helper.setGone(R.id.tianjianfangantv, false);
            weijiandangtv.setText("已忽略");
            weijiandangtv.setTextColor(Color.parseColor("#777777"));
            weijiandangtv.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_zhuyuan_4));

        }





        // right and onv clicks are also passed to the host, along with tianjianfangantv and
        // naruguanlitv registered earlier.
        helper.addOnClickListener(R.id.right);
        helper.addOnClickListener(R.id.onv);


        // Inpatient-style variant: shows the bed and the discharge diagnosis row, and switches the
        // date label and value to discharge.
        if("1".equals(curtype)){
            helper.setText(R.id.bed_no, "" + QBCBeanUtil.getString(item.getBedNo()));
            // A blank bed number hides the whole bed row instead of showing an empty badge.
            if (StringUtils.isBlank(item.getBedNo())) {
                helper.setText(R.id.bed_no, "");
                helper.setGone(R.id.bed_no_rv,false);
            }else{
                helper.setGone(R.id.bed_no_rv,true);
            }
            helper.setText(R.id.zhuguanhushitv,QBCBeanUtil.getString(item.getNuserStaffName()));
            helper.setGone( R.id.zhuguanyishengly ,true);
            helper.setGone( R.id.cyzd_ll ,true);
            helper.setText(R.id.zhenduantv,QBCBeanUtil.getString(item.getDiagnoseName()));
            helper.setText(R.id.cyzd_tv,QBCBeanUtil.getString(QBCBeanUtil.getString(item.getOutDiagnoseName())));
            helper.setText(R.id.zyhz_rq,"出院日期：");
            helper.setText(R.id.ruyuanriqitv,QBCBeanUtil.getString(item.getOutTime()));
        }else if("0".equals(curtype)){

            helper.setText(R.id.bed_no, "" + QBCBeanUtil.getString(item.getBedNo()));
            if (StringUtils.isBlank(item.getBedNo())) {
                helper.setText(R.id.bed_no, "");
                helper.setGone(R.id.bed_no_rv,false);
            }else{
                helper.setGone(R.id.bed_no_rv,true);
            }
            helper.setText(R.id.zhuguanhushitv,QBCBeanUtil.getString(item.getNuserStaffName()));
            helper.setGone( R.id.zhuguanyishengly ,true);
            helper.setGone( R.id.cyzd_ll ,false);
            helper.setText(R.id.zhenduantv,QBCBeanUtil.getString(item.getDiagnoseName()));
            helper.setText(R.id.zyhz_rq,"入院日期：");
            helper.setText(R.id.ruyuanriqitv,QBCBeanUtil.getString(item.getInTime()));
        }else if("2".equals(curtype)){
            // The department name takes the bed_no slot, bed_no_chjuang is hidden, and the visit
            // staff name takes the nurse slot, relabelled as attending doctor.
            helper.setText(R.id.bed_no, "" + QBCBeanUtil.getString(item.getDeptName()));
            helper.setGone(R.id.bed_no_chjuang,false);
            helper.setGone(R.id.bed_no_rv,true);
            helper.setText(R.id.zhuguanhushitv,QBCBeanUtil.getString(item.getVisitStaffName()));
            helper.setGone( R.id.zhuguanyishengly ,false);
            helper.setGone( R.id.cyzd_ll ,false);
            helper.setText(R.id.zhenduantv,QBCBeanUtil.getString(item.getDiagnoseName()));
            helper.setText(R.id.zyhz_rq,"就诊日期：");
            helper.setText(R.id.hushioryisheng,"主治医生：");
            helper.setText(R.id.ruyuanriqitv,QBCBeanUtil.getString(item.getVisitTime()));
        }


        // Hidden by default. It is shown only when chronictype is "1", an archive id exists and
        // managedId is blank.
        helper.setGone(R.id.naruguanlitv, false);
        if (chronictype.equals("1")  &&
                !StringUtils.isBlank(item.getArchiveId()) &&
                StringUtils.isBlank(item.managedId)) {
            helper.setGone(R.id.naruguanlitv, true);
        }

        if(QBCBeanUtil.getString(item.getManageStatus()).equals("3") && chronictype.equals("1")){//无方案
            helper.setGone(R.id.tianjianfangantv, false);
        }

    }

}
