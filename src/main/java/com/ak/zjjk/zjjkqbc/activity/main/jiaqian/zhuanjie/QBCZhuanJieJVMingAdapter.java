/*
 * Binds patient rows for referral selection: a checked or unchecked icon, an avatar, the last
 * performance date, colored tag chips, and basic details. Taps on onv and showmore go to the
 * adapter's item-child listener. The showbottom and showtop flags, which both start false, control
 * whether a "show more" row appears on the last item and whether a header with the public count
 * appears on the first item.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCPatientNewBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.view.BorderTextView;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientBiaoqian;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.github.fenlaza.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class QBCZhuanJieJVMingAdapter extends AutoQuickAdapter<QBCPatientNewBean.ListBean, AutoViewHolder> {
    /**
     * With showbottom false, showmore is hidden on every row.
     */
    boolean showbottom=false;
    boolean showtop=false;
    /**
     * Text shown in the first row's header as the total number of people; it is only read when
     * convert runs, so new values show after a rebind.
     */
    public   String count="0";
    public QBCZhuanJieJVMingAdapter(List<QBCPatientNewBean.ListBean> data) {
        super(R.layout.fragment_zhuanjie_jvmin, data);
    }

    @Override
    protected void convert(AutoViewHolder baseViewHolder, QBCPatientNewBean.ListBean item) {
        baseViewHolder.addOnClickListener(R.id.onv);
        ImageView imageView=baseViewHolder.getView(R.id.is);
        // isaBoolean() picks the selected or unselected icon on each bind, so a recycled row never
        // keeps a stale state.
        if (item.isaBoolean()){
            imageView.setImageResource(R.mipmap.qbc_icon_cf_ok);
        }else{
            imageView.setImageResource(R.mipmap.qbc_icon_cf_off);}


        QBCUserHeadView qbc_patient_icon=(QBCUserHeadView)baseViewHolder.getView(R.id.qbc_patient_icon);
        qbc_patient_icon.setheadview(item.getPatientName(),"");

        // An empty date shows a fixed placeholder, padded with full-width spaces, after the label.
        if (StringUtils.isEmpty(item.getPerformeDate())){
            baseViewHolder.setText(R.id.patient_zuihoulvyueshijian, "最后履约时间:暂无　　　");
        }else{
            baseViewHolder.setText(R.id.patient_zuihoulvyueshijian, "最后履约时间:"+item.getPerformeDate());
        }

        AutoLinearLayout jichuzidianly=baseViewHolder.getView(R.id.jichuzidianly);
        // Recycled rows already hold chips from an earlier item, so they are cleared before this
        // item's tags are added.
        jichuzidianly.removeAllViews();
        if (item.getPersonDictList()!=null){
            for (int i = 0; i < item.getPersonDictList().size(); i++) {
                QBCPatientBiaoqian personDictListBean=item.getPersonDictList().get(i);
            try {

                BorderTextView mBorderTextView = new BorderTextView(mContext);
                mBorderTextView.setText(personDictListBean.getLabelShortName());
                int  colourCode= Color.parseColor("#4785FF");
                // Falls back to #4785FF when gradeColor is null or cannot be parsed by
                // Color.parseColor.
                try {
                    colourCode =  Color.parseColor(personDictListBean.getGradeColor());
                }catch (Exception e){ }
                mBorderTextView.setTextColor(colourCode);
                mBorderTextView.setTextSize(10);
                LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = 10;
                jichuzidianly.addView(mBorderTextView,layoutParams);
            }catch (Exception e){
                e.printStackTrace();
            }}
        }


        baseViewHolder
                .setText(R.id.patient_name,  item.getPatientName())
                .setText(R.id.patient_age,   item.getAge()+"岁")
                .setGone(R.id.patient_address,!StringUtils.isBlank(item.getAddress()))
                .setText(R.id.patient_address,   item.getAddress())
                .setText(R.id.patient_sex,   QBCUserUtil.getsex(item.getSex()))
                .setText(R.id.toply_tv,   "共"+count+"人")   ;
        baseViewHolder .addOnClickListener(R.id.showmore);
        baseViewHolder.setGone(R.id.showmore,showbottom);
        // Only the last row shows showmore; for example, with five items only position 4 shows it.
        if (showbottom){
            if (baseViewHolder.getPosition()==getData().size()-1){
                baseViewHolder.setGone(R.id.showmore,true);
            }else{
                baseViewHolder.setGone(R.id.showmore,false);
            }
        }
        // Only position 0 shows the count header; with showtop false, every row hides it.
        if (showtop){
            if (baseViewHolder.getPosition()==0){
                baseViewHolder.setGone(R.id.toply,true);
            }else{
                baseViewHolder.setGone(R.id.toply,false);
            }
        }else{
            baseViewHolder.setGone(R.id.toply,false);
        }
    }
}
