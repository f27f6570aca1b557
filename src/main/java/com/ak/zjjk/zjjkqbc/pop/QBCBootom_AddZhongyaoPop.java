/*
 * Shows a full-screen bottom popup that lists type entries in a two-column grid and opens
 * QBCKaichufang_Zhongyao_AddyaopinActivity for the entry tapped. onCreatePopupView builds the
 * grid, fills it either from QBCAppConfig.zhongyao_type_beans or, when is_xianghe_zuhu is set,
 * from an asynchronous getDrugsType request, and wires the item click. A click first calls getSP
 * to load the items already saved for QBCKaichufangActivity.wz_id and refuses a type that is
 * already among them. Otherwise, depending on QBCAppConfig flags, it asks for a pharmacy in a
 * QBCBootom_List_Pop_Base, or writes the chosen type into QBCAppConfig, before opening the
 * activity.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCKaichufang_Zhongyao_AddyaopinActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCZhongyao_ALLBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_AddZhongyaoPop extends BasePopupWindow {
    public ImageView close;
    public TextView neirong;
    public QBCZhongyao_Type_Adapter mQBCZhongyao_Type_Adapter;
    public RecyclerView mRecyclerView;
    /**
     * Grid source list. It is replaced, not appended to, when the asynchronous request returns.
     */
    List<QBCZhongyao_Type_Bean> datas;
    /**
     * Kept as a field so that the selection callback, which runs after the assignment, can dismiss
     * this same list popup.
     */
    QBCBootom_List_Pop_Base qbcBootom_list_pop_base;

    public QBCBootom_AddZhongyaoPop(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales both axes from 0 to 1. Pivot type 1 is Animation.RELATIVE_TO_SELF, so the pivot
        // (1f, 0f) is the view's top-right corner and the popup grows out from there while it
        // fades in.
        set.addAnimation(getScaleAnimation(0f, 1f, 0f, 1f, 1, 1f, 1, 0f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        // No Animator is supplied, so the show effect comes only from the AnimationSet in
        // initShowAnimation.
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // Passes the popup's own root view to the base class as its click-to-dismiss view.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_add_zhongyao);
        AutoUtils.auto(view);
        close = (ImageView) view.findViewById(R.id.close);
        neirong = (TextView) view.findViewById(R.id.content);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycleview);
        // The adapter starts with no data; rows arrive through setNewData below and again in the
        // network callback.
        mQBCZhongyao_Type_Adapter = new QBCZhongyao_Type_Adapter(null);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.setAdapter(mQBCZhongyao_Type_Adapter);
        datas = new ArrayList<>();
        if(QBCAppConfig.is_xianghe_zuhu) {
            QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(getContext());//初始化presenter
            mQBCKaichufang_Presenter.getDrugsType(new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {

                }

                @Override
                public void showNetResult(Object zhongyaopinleixinbean) throws JSONException {
                    String datajson = zhongyaopinleixinbean.toString();
                    // The response object's toString() is parsed as a JSON array of type beans.
                    List<QBCZhongyao_Type_Bean> curdatas = GsonUtils.getGson().fromJson(datajson, new com.google.gson.reflect.TypeToken<List<QBCZhongyao_Type_Bean>>() {
                    }.getType());
                    // QBCAppConfig.getyaopinleixing narrows the fetched list using the argument
                    // "C".
                    datas = QBCAppConfig.getyaopinleixing(curdatas, "C");
                    // Copies the department fields into name and physicClass and sets one fixed
                    // icon, so the adapter and the click handler can read the same fields as for
                    // the configured entries.
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).name = datas.get(i).deptTypeName;
                        datas.get(i).physicClass = datas.get(i).deptTypeClass;
                        datas.get(i).icon = R.mipmap.qbc_icon_zhongyao_type_zhongyaoyinpian;

                    }

                    mQBCZhongyao_Type_Adapter.setNewData(datas);

                }
            });
        }else{
            // Uses the shared configured list directly; nothing is fetched in this branch.
            datas=QBCAppConfig.zhongyao_type_beans;
        }
        mQBCZhongyao_Type_Adapter.setNewData(datas);
        mQBCZhongyao_Type_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // canadd stays true unless a saved item has the same physicClass. type holds the
                // name shown in the refusal toast.
                boolean canadd=true;
                String type="";
                String physicClass=mQBCZhongyao_Type_Adapter.getData().get(position).physicClass;
                // The duplicate check runs only when a wz_id is set, because wz_id is part of the
                // preference lookup in getSP.
                if (!StringUtils.isBlank(QBCKaichufangActivity.wz_id)) {
                    List<QBCZhongyao_ALLBean> mQBCZhongyao_ALLBean=new ArrayList<>();
                    getSP(mQBCZhongyao_ALLBean);
                    QBCZhongyao_Type_Bean mQBCZhongyao_type_bean=mQBCZhongyao_Type_Adapter.getData().get(position);
                    physicClass=mQBCZhongyao_type_bean.physicClass;
                    // An empty saved list leaves canadd true, so any type may be added.
                    if(mQBCZhongyao_ALLBean==null||mQBCZhongyao_ALLBean.size()==0){

                    }else{
                        // Compares physicClass against each saved item's type. The loop does not
                        // break, so any single match is enough to block the add.
                        for(int i=0;i<mQBCZhongyao_ALLBean.size();i++){
                            String physicClass1=mQBCZhongyao_ALLBean.get(i).mQBCZhongyao_Type_Bean.physicClass;
                           if( physicClass.equals(physicClass1) ){
                               canadd=false;
                               type=mQBCZhongyao_type_bean.name;
                           }
                        }
                    }
                }

                if(canadd) {
                    // is_shirenmin_zuhu is checked first. When both flags are set, this branch
                    // wins and the is_xianghe_zuhu type is never stored.
                    if (QBCAppConfig.is_shirenmin_zuhu) {
                        // This popup closes before the pharmacy list opens, so only one popup is
                        // on screen at a time.
                        dismiss();
                        qbcBootom_list_pop_base = new QBCBootom_List_Pop_Base(getContext(), new QBCBootom_List_Pop_Base.IQBCBootom_Click() {
                            @Override
                            public void setData(QBCCancel_listBean bean) {
                                qbcBootom_list_pop_base.dismiss();
                               // The chosen pharmacy goes into a static field, where the opened
                               // activity can read it.
                               QBCAppConfig.qbcyaofang_single=bean;
                                QBCKaichufang_Zhongyao_AddyaopinActivity.toActivitywithdata(getContext(), mQBCZhongyao_Type_Adapter.getData().get(position), "0","0");

                            }
                        });
                        // The search row is hidden because the list holds only a few fixed
                        // entries.
                        qbcBootom_list_pop_base.search_ly.setVisibility(View.GONE);
                        List<QBCCancel_listBean> qbcCancel_listBeans = new ArrayList<QBCCancel_listBean>();
                        QBCCancel_listBean qbcCancel_listBean1 = new QBCCancel_listBean();
                        qbcCancel_listBean1.setDictValue("免煎药房(建华)");
                        qbcCancel_listBean1.setDictCode("79700");
                        QBCCancel_listBean qbcCancel_listBean2 = new QBCCancel_listBean();
                        qbcCancel_listBean2.setDictValue("建华中药房");
                        qbcCancel_listBean2.setDictCode("79500");
                        QBCCancel_listBean qbcCancel_listBean3 = new QBCCancel_listBean();
                        qbcCancel_listBean3.setDictValue("配方颗粒药房");
                        qbcCancel_listBean3.setDictCode("74808");
                        QBCCancel_listBean qbcCancel_listBean4 = new QBCCancel_listBean();
                        qbcCancel_listBean4.setDictValue("代煎药房（中心）");
                        qbcCancel_listBean4.setDictCode("74800");
                        // Picks pharmacy options by physicClass: C01 gives two entries, C02, C05
                        // and C07 give one each, and any other class gives an empty list.
                        if (physicClass.equals("C01")) {
                            qbcCancel_listBeans.add(qbcCancel_listBean2);
                            qbcCancel_listBeans.add(qbcCancel_listBean4);
                        } else if (physicClass.equals("C02")) {
                            qbcCancel_listBeans.add(qbcCancel_listBean1);
                        } else if (physicClass.equals("C05")) {
                            qbcCancel_listBeans.add(qbcCancel_listBean2);
                        } else if (physicClass.equals("C07")) {
                            qbcCancel_listBeans.add(qbcCancel_listBean3);
                        }

                        qbcBootom_list_pop_base.setAlllistBeans(qbcCancel_listBeans);
                        qbcBootom_list_pop_base.content.setText("选择药房");
                        qbcBootom_list_pop_base.showPopupWindow();
                    } else {
                        if(QBCAppConfig.is_xianghe_zuhu){
                         // Stores the type code and name globally. The code is also part of the
                         // preference key that getSP reads, so later duplicate checks look at this
                         // type's saved list.
                         QBCAppConfig.QBC_Yaopin_Xianghe_Type=   mQBCZhongyao_Type_Adapter.getData().get(position).deptTypeCode;
                         QBCAppConfig.QBC_Yaopin_Xianghe_Name=    mQBCZhongyao_Type_Adapter.getData().get(position).name;
                        }
                        dismiss();
                        QBCKaichufang_Zhongyao_AddyaopinActivity.toActivitywithdata(getContext(), mQBCZhongyao_Type_Adapter.getData().get(position), "0","0");
                    }
                }else{
                    // Example: if a saved item has the same physicClass as the entry named X, the
                    // toast reads X followed by "已添加", and nothing opens.
                    ToastCenterUtils.toastCentershow(type+"已添加");
                }
            }
        });
        return view;
    }

    @Override
    public View initAnimaView() {
        // No separate view is handed to the base class for animation.
        return null;
    }

    /**
     * Fills the caller's list in place with the saved items. The caller creates the list and reads
     * it after this returns.
     */
    private void getSP(List<QBCZhongyao_ALLBean> datas) {

        // The preference name joins "chufangRpList_zy" with the prescribing, channel and xianghe
        // type values, and wz_id is passed as the key, with "" as the default. Changing any of
        // these globals changes which saved list is read.
        String chufangRpList_str = (String) SPUtils.get(getContext(), "chufangRpList_zy"+QBCAppConfig.QBC_Kaifang_Type+ QBCAppConfig.QBC_Shuangtongdao_Type+ QBCAppConfig.QBC_Yaopin_Xianghe_Type, QBCKaichufangActivity.wz_id, "");
        List<QBCZhongyao_ALLBean> cun_chufangRpList = GsonUtils.getGson().fromJson(chufangRpList_str, new com.google.gson.reflect.TypeToken<List<QBCZhongyao_ALLBean>>() {
        }.getType());
        // A result that is null or empty clears the output list, so the caller sees no saved items
        // and allows the add.
        if (cun_chufangRpList == null || cun_chufangRpList.size() == 0) {
            datas.clear();
        } else {

            datas.clear();
            datas.addAll(cun_chufangRpList);
        }
    }
}
