/*
 * Shows a full-screen popup where the user picks a scheduling date for the doctor given to
 * setData, then a time slot, and passes both back through IQBCBootom_onTask. setData requests the
 * date list and fills a four-column grid. Tapping an available date makes it the only selected
 * date, clears any chosen slot and calls getShiJian. getShiJian requests that date's slots and
 * fills two three-column grids from the response's amList and pmList. A slot tapped in either grid
 * clears the selection in both grids, so at most one slot is chosen, and confirm hands it back
 * with the date.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.QBCXieZhuo_Presenter;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.adapter.QBCShiJianDataAdapter;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.adapter.QBChaoyuanshijianAdapter;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCHaoYuan_shiJIan_1Bean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCShiJianDataBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCYiShenBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_XzHy extends BasePopupWindow {

    public TextView close;
    public TextView queding;
    public TextView neirong;
    IQBCBootom_onTask iqbcBootom_onTask;//回调接口
    Activity activity;
    QBChaoyuanshijianAdapter  qbChaoyuanshijianAdapter1;//医生排班日期集合
    QBCShiJianDataAdapter  qbcShiJianDataAdapter_s;//上午
    QBCShiJianDataAdapter qbcShiJianDataAdapter_x;//下午
    QBCYiShenBean.ListBean listBean;//创建一个指定医生的对象
    /**
     * Holds the date row last picked in the first grid. It stays null until a date is tapped, and
     * while it is null confirm only shows a toast.
     */
    QBCHaoYuan_shiJIan_1Bean  qbcHaoYuanShiJIan1Bean;//保存所选的号源时间
    /**
     * Holds the slot picked in either the amList grid or the pmList grid. It is reset to null
     * whenever another date is chosen, so a slot from the previous date cannot be confirmed with
     * the new one.
     */
    QBCShiJianDataBean.Bean ShiJianBean;//所选的上下午时间段

    public QBCBootom_XzHy(Activity context, IQBCBootom_onTask onTask) {
        super(context);
        this.iqbcBootom_onTask=onTask;
        this.activity=context;
        setPopupWindowFullScreen(true);

    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales from 0 to 1 on both axes around the point at x = 1 (right edge) and y = 0 (top)
        // of the popup, so it grows out of its top-right corner while fading in with the default
        // alpha animation.
        set.addAnimation(getScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f));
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
        View view = createPopupById(R.layout.qbc_pop_bottom_xzhy);
        AutoUtils.auto(view);
        close = (TextView) view.findViewById(R.id.close);
        queding = (TextView) view.findViewById(R.id.queding);
        neirong = (TextView) view.findViewById(R.id.content);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both a date and a slot are required. Picking a new date clears ShiJianBean, so a
                // date alone leads to the toast.
                if (ShiJianBean!=null&& qbcHaoYuanShiJIan1Bean!=null){
                    iqbcBootom_onTask.setOnIQBCBootom_onTask(ShiJianBean,qbcHaoYuanShiJIan1Bean);
                    if (isShowing()) {
                        dismiss();
                    }
                }else{
                    ToastCenterUtils.toastCentershow("请选择时间");
                }

            }
        });

        // The adapter starts with no data. setData fills it later through setNewData, and
        // getShiJian does the same for the two slot adapters created below.
        qbChaoyuanshijianAdapter1 = new QBChaoyuanshijianAdapter(null);

        qbChaoyuanshijianAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only dates whose schedulingStatus is 1 can be picked. Tapping the date that is
                // already selected does nothing, so its slots are not reloaded and the chosen slot
                // survives.
                if (qbChaoyuanshijianAdapter1.getData().get(position).getSchedulingStatus()==1){
                    if (qbChaoyuanshijianAdapter1.getData().get(position).isIS()){

                    }else{
                        // Every flag is cleared before the tapped row is set, which keeps a single
                        // selected date. notifyDataSetChanged then redraws every cell, because the
                        // previously selected cell may be anywhere in the list.
                        for (int i = 0; i <qbChaoyuanshijianAdapter1.getData().size() ; i++) {
                            qbChaoyuanshijianAdapter1.getData().get(i).setIS(false);
                        }
                        qbChaoyuanshijianAdapter1.getData().get(position).setIS(true);
                        qbChaoyuanshijianAdapter1.notifyDataSetChanged();
                        qbcHaoYuanShiJIan1Bean=qbChaoyuanshijianAdapter1.getData().get(position);
                        // The slot is cleared before the new slot request, so confirm stays
                        // blocked until the user picks a slot from the new date's lists.
                        ShiJianBean = null;
                        getShiJian(qbChaoyuanshijianAdapter1.getData().get(position));
                    }

                }else{
                    ToastCenterUtils.toastCentershow("当前时间不可用");
                }
            }
        });
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.xzhy_RecyclerView_1);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(qbChaoyuanshijianAdapter1);


        qbcShiJianDataAdapter_s = new QBCShiJianDataAdapter(null);
        qbcShiJianDataAdapter_s.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A slot can only be picked when its sourceStatus is 0. Any other value shows the
                // toast, and tapping the slot that is already selected is a no-op.
                if (qbcShiJianDataAdapter_s.getData().get(position).getSourceStatus()==0){
                    if (qbcShiJianDataAdapter_s.getData().get(position).isIs()){
                    }else{


                        for (int i = 0; i <qbcShiJianDataAdapter_s.getData().size() ; i++) {
                            qbcShiJianDataAdapter_s.getData().get(i).setIs(false);
                        }
                        // The other grid is cleared as well, so only one slot is selected across
                        // both grids. For example, if the pmList slot at index 2 was selected and
                        // amList index 0 is tapped, every pmList flag becomes false and
                        // ShiJianBean becomes amList[0].
                        if (qbcShiJianDataAdapter_x!=null&&qbcShiJianDataAdapter_x.getData()!=null){
                            for (int i = 0; i <qbcShiJianDataAdapter_x.getData().size() ; i++) {
                                qbcShiJianDataAdapter_x.getData().get(i).setIs(false);
                            }
                            qbcShiJianDataAdapter_x.notifyDataSetChanged();
                        }


                        qbcShiJianDataAdapter_s.getData().get(position).setIs(true);

                        ShiJianBean=qbcShiJianDataAdapter_s.getData().get(position);


                        qbcShiJianDataAdapter_s.notifyDataSetChanged();
                    }
                }else{
                    ToastCenterUtils.toastCentershow("当前时间不可用");
                }
            }
        });

        RecyclerView recyclerView_s = (RecyclerView) view.findViewById(R.id.xzhy_RecyclerView_2);
        GridLayoutManager gridLayoutManager_s = new GridLayoutManager(activity, 3);
        recyclerView_s.setLayoutManager(gridLayoutManager_s);
        recyclerView_s.setAdapter(qbcShiJianDataAdapter_s);




        qbcShiJianDataAdapter_x = new QBCShiJianDataAdapter(null);
        qbcShiJianDataAdapter_x.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (qbcShiJianDataAdapter_x.getData().get(position).getSourceStatus()==0){
                    if (qbcShiJianDataAdapter_x.getData().get(position).isIs()){

                    }else{
                        // Mirrors the first slot grid: clearing the amList grid first leaves the
                        // tapped pmList slot as the only selection across both grids.
                        if (qbcShiJianDataAdapter_s!=null&&qbcShiJianDataAdapter_s.getData()!=null){
                            for (int i = 0; i <qbcShiJianDataAdapter_s.getData().size() ; i++) {
                                qbcShiJianDataAdapter_s.getData().get(i).setIs(false);
                            }
                            qbcShiJianDataAdapter_s.notifyDataSetChanged();
                        }


                        for (int i = 0; i <qbcShiJianDataAdapter_x.getData().size() ; i++) {
                            qbcShiJianDataAdapter_x.getData().get(i).setIs(false);
                        }
                        qbcShiJianDataAdapter_x.getData().get(position).setIs(true);
                        ShiJianBean=qbcShiJianDataAdapter_x.getData().get(position);



                        qbcShiJianDataAdapter_x.notifyDataSetChanged();

                    }
                }else{
                    ToastCenterUtils.toastCentershow("当前时间不可用");
                }
            }
        });

        RecyclerView recyclerView_x = (RecyclerView) view.findViewById(R.id.xzhy_RecyclerView_3);
        GridLayoutManager gridLayoutManager_x = new GridLayoutManager(activity, 3);
        recyclerView_x.setLayoutManager(gridLayoutManager_x);
        recyclerView_x.setAdapter(qbcShiJianDataAdapter_x);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView_s.setNestedScrollingEnabled(false);
        recyclerView_x.setNestedScrollingEnabled(false);

        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    //设置传进的医生信息
    public void setData(QBCYiShenBean.ListBean listBean) {

        // The bean is kept because getShiJian later reads the doctor uid from it. Dates only
        // appear once this call has loaded them, so it always runs before any date can be tapped.
        this.listBean=listBean;


        /*
         * 获取时间集合
         * */

        QBCXieZhuo_Presenter presenter = new QBCXieZhuo_Presenter(getContext());

        // Sends the doctor uid, org code and dept code together with the fixed type
        // "COOP_CONSULT". Errors are ignored, so on failure the date grid keeps whatever it showed
        // before.
        presenter.date_list(listBean.getDoctorUid(), listBean.getOrgCode(), listBean.getDeptCode(),"COOP_CONSULT", new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String msg) {

            }


            @Override
            public void showNetResult(Object o) throws JSONException {


                Gson gson = new Gson();
                // Parses the response text as a JSON array of date beans. setNewData then replaces
                // the grid's list, including any selection flags it held.
                List<QBCHaoYuan_shiJIan_1Bean> qbcHaoYuan_shiJIan_1Adapters = gson.fromJson(o.toString(),
                        new TypeToken<List<QBCHaoYuan_shiJIan_1Bean>>() {
                        }.getType());

                if (qbChaoyuanshijianAdapter1 != null) {
                    qbChaoyuanshijianAdapter1.setNewData(qbcHaoYuan_shiJIan_1Adapters);
                }

            }


        });

    }

    /*
     * 联动获取上下午的接口
     * */

    private void getShiJian(QBCHaoYuan_shiJIan_1Bean qbcHaoYuan_shiJIan_1Adapter) {


        QBCXieZhuo_Presenter presenter = new QBCXieZhuo_Presenter(getContext());

        // The scheduling status is sent as a string. This method is only reached from a date whose
        // status is 1, so that argument is "1", followed by the fixed "0".
        presenter.date_list_2(this.listBean.getDoctorUid(),qbcHaoYuan_shiJIan_1Adapter.getSchedulingIds(),qbcHaoYuan_shiJIan_1Adapter.getSchedulingStatus()+"","0", new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String msg) {

                ToastCenterUtils.toastCentershow(msg);
            }


            @Override
            public void showNetResult(Object o) throws JSONException {
                // Reads the response as an object with optional amList and pmList arrays. A
                // missing key empties that grid through setNewData(null), so slots from the
                // previous date never remain in it.
                JSONObject mJSONObject = new JSONObject(o.toString());
                if (mJSONObject.has("amList") && mJSONObject.getString("amList") != null) {
                    Gson gson = new Gson();
                    List<QBCShiJianDataBean.Bean> AmList = gson.fromJson(mJSONObject.getString("amList"),
                            new TypeToken<List<QBCShiJianDataBean.Bean>>() {
                            }.getType());
                    // amList always fills the adapter ending in _s, and pmList always fills the
                    // one ending in _x. The click handlers above rely on this pairing when they
                    // clear the other grid.
                    qbcShiJianDataAdapter_s.setNewData(AmList);

                }else{
                    qbcShiJianDataAdapter_s.setNewData(null);
                }

                if (mJSONObject.has("pmList") && mJSONObject.getString("pmList") != null) {
                    Gson gson = new Gson();
                    List<QBCShiJianDataBean.Bean> PmList = gson.fromJson(mJSONObject.getString("pmList"),
                            new TypeToken<List<QBCShiJianDataBean.Bean>>() {
                            }.getType());

                    qbcShiJianDataAdapter_x.setNewData(PmList);

                }else{
                    qbcShiJianDataAdapter_x.setNewData(null);
                }
                qbcShiJianDataAdapter_s.notifyDataSetChanged();
                qbcShiJianDataAdapter_x.notifyDataSetChanged();

            }


        });



    }


    //回调的接口 外层使用
    public interface IQBCBootom_onTask {
        /**
         * Called once for each successful confirm, with the chosen slot first and the chosen date
         * second, just before the popup dismisses.
         */
        void setOnIQBCBootom_onTask( QBCShiJianDataBean.Bean bean, QBCHaoYuan_shiJIan_1Bean qbcHaoYuan_shiJIan_1Bean);
    }

}
