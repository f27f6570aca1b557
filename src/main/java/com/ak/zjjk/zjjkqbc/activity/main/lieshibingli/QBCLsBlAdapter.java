/*
 * Binds each record in the list to a row. The row shows the visit time followed by the label
 * passed to the constructor, then a numbered diagnosis line joined with semicolons. Taps on the
 * row's onv view go to the host's child-click listener.
 */
package com.ak.zjjk.zjjkqbc.activity.main.lieshibingli;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

//病历 适配器
public class QBCLsBlAdapter extends BaseQuickAdapter<QBCLsblBean.ListBean, AutoViewHolder> {


    public QBCLsBlAdapter(@Nullable List<QBCLsblBean.ListBean> data,String dataname) {
        super(R.layout.qbclsbl_adapter, data);
        Name=dataname;
    }

    /**
     * The "" initializer runs before the constructor body, so the constructor's dataname is the
     * value every row uses.
     */
    String Name="";
    @Override
    protected void convert(AutoViewHolder helper, QBCLsblBean.ListBean item) {
        helper.setText(R.id.name,item.getVisitTime()+" "+Name);
        helper.setText(R.id.data,"诊断名称：");

        // Each part is numbered by its position among the non-empty parts, in the order Western,
        // Chinese main, Chinese secondary. For example, an empty Western name with main "A" and
        // secondary "B" gives "1、A; 2、B". If all three are empty, zds stays "" and only the label
        // is shown.
        String zds="";

        if(!TextUtils.isEmpty(item.getIcdName())){
            //西医诊断不为空
            zds="1、"+item.getIcdName();
            //取中医 主要诊断
            if(!TextUtils.isEmpty(item.getChiDiagnosisName())){
                //主要诊断不为空
                zds=zds+"; 2、"+item.getChiDiagnosisName();
                if(!TextUtils.isEmpty(item.getChiDiagnoseName())){
                    zds=zds+"; 3、"+item.getChiDiagnoseName();
                }
            }else {
                //主要诊断为空，兼有诊断不为空
                if(!TextUtils.isEmpty(item.getChiDiagnoseName())){
                    zds=zds+"; 2、"+item.getChiDiagnoseName();
                }
            }
        }else {
            //西医诊断为空
            if(!TextUtils.isEmpty(item.getChiDiagnosisName())) {
                //中医 主要诊断不为空
                zds="1、"+item.getChiDiagnosisName();
                if(!TextUtils.isEmpty(item.getChiDiagnoseName())){
                    zds=zds+"; 2、"+item.getChiDiagnoseName();
                }
            }else {
                //中医 兼有诊断
                if(!TextUtils.isEmpty(item.getChiDiagnoseName())){
                    zds="1、"+item.getChiDiagnoseName();
                }
            }
        }

        helper.setText(R.id.data,"诊断名称："+zds);
        // Registering onv routes taps on it to the OnItemChildClickListener set by the hosting
        // screen.
        helper.addOnClickListener(R.id.onv);
    }


}
