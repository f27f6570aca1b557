/*
 * Full-screen popup that lists the seven weekdays, Sunday first, lets the user toggle each one,
 * and reports the choice through IQBCBootom_onTask. onCreatePopupView builds the beans, the
 * QBCRqadapter and the listeners. The selection lives in each bean's isIs flag inside the
 * adapter's data, and setData and setDataAll also write to those flags to preselect days. The
 * shijian_bc button passes the whole list back, or null when nothing is picked; the off button
 * dismisses without calling back.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCRqadapter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCShijianBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class QBCRqBootom extends BasePopupWindow{
    QBCRqadapter shijian;
    RecyclerView recyclerView;
    TextView shijian_bc;
    IQBCBootom_onTask iqbcBootom_onTask;

    public QBCRqBootom(Activity context,IQBCBootom_onTask iqbcBootom_onTask) {
        super(context);
        this.iqbcBootom_onTask=iqbcBootom_onTask;

        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        Animation sc=getScaleAnimation(0.0f,1.0f,0.0f,1.0f,Animation.RELATIVE_TO_SELF,1.0f,Animation.RELATIVE_TO_SELF,0);
        set.addAnimation(sc);
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view=createPopupById(R.layout.activity_qbcrq);
        recyclerView=(RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        shijian_bc=(TextView)view.findViewById(R.id.shijian_bc);
        List<QBCShijianBean>list=new ArrayList<>();
        // Index i maps to the labels in order, 0 = Sunday through 6 = Saturday. setData matches
        // incoming days against these exact label strings.
        for (int i=0;i<7;i++){
            QBCShijianBean shijianBean=new QBCShijianBean();
            if (i==0){
                shijianBean.setShijian("周日");
            }else if (i==1){
                shijianBean.setShijian("周一");
            }else if (i==2){
                shijianBean.setShijian("周二");
            }else if (i==3){
                shijianBean.setShijian("周三");
            }else if (i==4){
                shijianBean.setShijian("周四");
            }else if (i==5){
                shijianBean.setShijian("周五");
            }else if (i==6){
                shijianBean.setShijian("周六");
            }
            list.add(shijianBean);
        }
         shijian=new QBCRqadapter(list);
        shijian_bc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // b turns true if at least one day has isIs set. The callback then gets the full
                // seven-item list, selected and unselected alike, so the receiver must filter on
                // isIs. For example, choosing only Monday gives b true and a list with one flag
                // set.
                boolean b=false;
                if (shijian!=null){
                    for (int i=0;i<shijian.getData().size();i++){
                        if (shijian.getData().get(i).isIs()){
                            b=true;
                        }
                    }
                }
                if (b){
                    iqbcBootom_onTask.setOnIQBCBootom_onTask(shijian.getData());
                }else {
                    // With nothing selected the callback still fires, with null, and the toast is
                    // shown. The popup dismisses in both cases.
                    iqbcBootom_onTask.setOnIQBCBootom_onTask(null);
                    ToastCenterUtils.toastCentershow("请选择日期");

                }
                dismiss();
            }
        });
        shijian.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a row's child view flips that day's flag, and notifyDataSetChanged
                // redraws every row.
                shijian.getData().get(position).setIs(!shijian.getData().get(position).isIs());
                shijian.notifyDataSetChanged();
            }
        });

        recyclerView.setAdapter(shijian);
        view.findViewById(R.id.off).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    /**
     * Marks each day whose label equals an entry of data; for example {"周一","周三"} selects Monday
     * and Wednesday. It only sets flags and never clears earlier selections. It does nothing until
     * onCreatePopupView has built the adapter.
     */
    public void setData(String[] data) {
        if (shijian!=null){
            for (int i=0;i<data.length;i++){
                for (int j=0;j<shijian.getData().size();j++){
                    String s = data[i];
                    if (s.equals(shijian.getData().get(j).getShijian())){
                        shijian.getData().get(j).setIs(true);
                    }
                }
            }
            shijian.notifyDataSetChanged();
        }
    }

    /**
     * Selects all seven days. Like setData, it has no effect before the adapter exists.
     */
    public void setDataAll() {
        if (shijian!=null){
            for (int i=0;i<shijian.getData().size();i++){
                shijian.getData().get(i).setIs(true);
            }
            shijian.notifyDataSetChanged();
        }


    }


    /**
     * Callback that receives the full day list when at least one day is selected, or null when
     * none is.
     */
    public interface IQBCBootom_onTask{
        void setOnIQBCBootom_onTask(List<QBCShijianBean> str);
    }
}
