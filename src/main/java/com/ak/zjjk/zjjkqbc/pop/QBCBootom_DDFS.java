/*
 * Runs a full-screen order-shipping popup. It loads express carriers into a toggleable list, and
 * setData fills receiver details from the order while sender details are fetched from the server.
 * The user can then either place a logistics order, built from the receiver's address JSON and the
 * sender's area JSON, or submit a delivery with a carrier and a tracking number. The last selected
 * carrier, in list order, is kept in qbcCancel_listBean and used by both actions, and a successful
 * logistics order fills the tracking-number field. setData must run after onCreatePopupView,
 * because it uses the views and presenters created there.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCDDFaHuBody;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCDiZiDataBean;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCGetJJRBean;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCLogIstics_Presenter;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCOrderDataBean;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCWuLiuBody;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCYjtBean;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCYjtBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_DDFS extends BasePopupWindow {
    /**
     * The callback is told 1 after a delivery submission succeeds; the popup always covers the
     * full screen.
     */
    public QBCBootom_DDFS(Activity context, IQBCBootom_onTask iqbcBootom_onTask) {
        super(context);
        this.iqbcBootom_onTask = iqbcBootom_onTask;
        setPopupWindowFullScreen(true);
    }

    private TextView dd_shr_tv1;
    private TextView dd_shr_tv2;
    private TextView dd_shr_tv3;
    private TextView yfxx_tv1;
    private TextView yfxx_tv3;
    private TextView yfxx_tv2;
    private EditText qbc_kd_ddh;
    public ImageView close;
    public TextView queding;
    public TextView neirong;
    public RecyclerView mRecyclerView;
    /**
     * Built from the microservices base URL plus "/express/express/" plus the selected carrier's
     * dict code, and reset to empty on every toggle; getkuiadi posts to it.
     */
    public String HujiaoKuaidi_Url = "";
    QBCBootomDDfsAdapter qbcBootomDDfsAdapter;
    QBCLogIstics_Presenter qbcLogIstics_presenter;
    QBCStudio_Presenter qbcStudio_presenter;
    /**
     * Sender info from getorg_fsr; it stays null until that request succeeds, and while null the
     * logistics-order button returns without doing anything.
     */
    QBCGetJJRBean MqbcGetJJRBean;
    QBCYjtBean qbcYjtBean;
    IQBCBootom_onTask iqbcBootom_onTask;
    AutoRelativeLayout qbc_xd;
    /**
     * The last selected carrier in list order, or null when nothing is selected.
     */
    QBCCancel_listBean qbcCancel_listBean;

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        // Scales both axes from 0 to full size, with the pivot at x=1 and y=0 relative to the view
        // itself, i.e. its right top corner; an alpha fade is added to the same set.
        Animation show = getScaleAnimation(0, 1, 0, 1, 1,
                1f, Animation.RELATIVE_TO_SELF, 0f);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(show);
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        // No Animator is supplied, so showing relies on the Animation set built above.
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // The root popup view is handed to BasePopupWindow as the click-to-dismiss view.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_ddfs);
        AutoUtils.auto(view);
        // Both presenters are created here; setData and the request helpers below depend on them.
        qbcStudio_presenter = new QBCStudio_Presenter(getContext());
        qbcLogIstics_presenter = new QBCLogIstics_Presenter(getContext());
        dd_shr_tv1 = (TextView) view.findViewById(R.id.dd_shr_tv1);
        dd_shr_tv2 = (TextView) view.findViewById(R.id.dd_shr_tv2);
        dd_shr_tv3 = (TextView) view.findViewById(R.id.dd_shr_tv3);
        yfxx_tv1 = (TextView) view.findViewById(R.id.yfxx_tv1);
        yfxx_tv3 = (TextView) view.findViewById(R.id.yfxx_tv3);
        yfxx_tv2 = (TextView) view.findViewById(R.id.yfxx_tv2);
        close = (ImageView) view.findViewById(R.id.close);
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
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.ddfs_b_RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty; the EXPRESS_TYPE request below fills it.
        qbcBootomDDfsAdapter = new QBCBootomDDfsAdapter(null);
        qbcBootomDDfsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping flips only the tapped item and does not clear the others, so several can
                // be on at once. The loop then keeps the last selected one. Example: with A and C
                // selected out of A, B, C, qbcCancel_listBean is C and the URL ends with C's dict
                // code. With none selected, the button is greyed, the bean is null and the URL is
                // empty.
                HujiaoKuaidi_Url = "";
                qbcBootomDDfsAdapter.getData().get(position).setIsok(!qbcBootomDDfsAdapter.getData().get(position).isIsok());
                qbcBootomDDfsAdapter.notifyDataSetChanged();
                qbcCancel_listBean = null;
                // Highlighted only while at least one express is selected
                qbc_xd.setBackgroundResource(R.drawable.qbc_bg_ddd_999);
                for (int i = 0; i < qbcBootomDDfsAdapter.getData().size(); i++) {
                    if (qbcBootomDDfsAdapter.getData().get(i).isIsok()) {
                        qbc_xd.setBackgroundResource(R.drawable.qbc_bg_main_999);
                        qbcCancel_listBean = qbcBootomDDfsAdapter.getData().get(i);
                        HujiaoKuaidi_Url = QBCAppConfig.ApiUrls.microservicesUrl() + "/express/express/" + qbcCancel_listBean.getDictCode();
                        Log.e("onItemChildClick: ", HujiaoKuaidi_Url);
                    }
                }
            }
        });
        recyclerView.setAdapter(qbcBootomDDfsAdapter);
        // Fetches the "EXPRESS_TYPE" list; errors are ignored, so the list stays empty on failure.
        qbcStudio_presenter.cancel_list("EXPRESS_TYPE", new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String errorMsg) {

            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                String datajson = result.toString();
                List<QBCCancel_listBean> showlistBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCCancel_listBean>>() {
                }.getType());
                List<QBCCancel_listBean> listBeans = new ArrayList<>();
                // With the is_shirenmin_zuhu flag set, entries are dropped if their code is "JDL"
                // or their value matches that carrier's name; otherwise every entry is kept. A
                // null response gives an empty list.
                if (QBCAppConfig.is_shirenmin_zuhu) {
                    if (showlistBeans != null) {
                        for (int i = 0; i < showlistBeans.size(); i++) {
                            if (showlistBeans.get(i).getDictCode().equals("JDL")) {//京东物流
                            } else if (showlistBeans.get(i).getDictValue().equals("京东物流")) {
                            } else {
                                listBeans.add(showlistBeans.get(i));
                            }
                        }
                    }
                } else {
                    if (showlistBeans != null){
                        listBeans.addAll(showlistBeans);
                    }
                }
                // Replacing the data discards any earlier selection flags.
                qbcBootomDDfsAdapter.setNewData(listBeans);
                qbcBootomDDfsAdapter.notifyDataSetChanged();
            }
        });
        // Assigned before the view is returned, so the item-click handler and setData can use
        // them.
        qbc_xd = (AutoRelativeLayout) view.findViewById(R.id.qbc_xd);
        qbc_kd_ddh = (EditText) view.findViewById(R.id.qbc_kd_ddh);
        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    /**
     * Fills the receiver fields, starts the sender-info request and installs both button
     * listeners. Calling it again repeats the request and replaces the listeners.
     */
    public void setData(QBCOrderDataBean qbcOrderDataBean) {
        dd_shr_tv1.setText(qbcOrderDataBean.getReceiveName());
        dd_shr_tv2.setText(qbcOrderDataBean.getReceivePhone());
        dd_shr_tv3.setText(qbcOrderDataBean.getReceiveAddress());
        // Errors are ignored, leaving the sender fields blank and MqbcGetJJRBean null.
        qbcLogIstics_presenter.getorg_fsr(new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String errorMsg) {
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                String datajson = result.toString();
                QBCGetJJRBean qbcGetJJRBean = GsonUtils.getGson().fromJson(datajson, QBCGetJJRBean.class);
                MqbcGetJJRBean = qbcGetJJRBean;
                yfxx_tv1.setText(qbcGetJJRBean.getSenderName());
                yfxx_tv2.setText(qbcGetJJRBean.getSenderPhone());
                yfxx_tv3.setText(qbcGetJJRBean.getSenderAddress());
            }
        });
        qbc_xd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when the order has no receive data. Otherwise a selected carrier
                // is required, or a toast asks for one.
                if (qbcOrderDataBean.getReceiveData() != null) {
                    boolean is_kuiadi = false;
                    for (int i = 0; i < qbcBootomDDfsAdapter.getData().size(); i++) {
                        if (qbcBootomDDfsAdapter.getData().get(i).isIsok()) {
                            is_kuiadi = true;
                        }
                    }
                    if (is_kuiadi) {
                        // receiveData is itself JSON and supplies the province, city and county
                        // names.
                        QBCDiZiDataBean qbcDiZiDataBean = GsonUtils.getGson().fromJson(qbcOrderDataBean.getReceiveData(), QBCDiZiDataBean.class);
                        QBCWuLiuBody qbcWuLiuBody = new QBCWuLiuBody();
                        QBCWuLiuBody.ConsigneeInfo consigneeInfo = new QBCWuLiuBody.ConsigneeInfo();
                        consigneeInfo.address = qbcOrderDataBean.getReceiveAddress();
                        consigneeInfo.city = qbcDiZiDataBean.getCityAreaName();
                        consigneeInfo.district = qbcDiZiDataBean.getCountyAreaName();
                        consigneeInfo.name = qbcOrderDataBean.getReceiveName();
                        consigneeInfo.phone = qbcOrderDataBean.getReceivePhone();
                        consigneeInfo.province = qbcDiZiDataBean.getProvinceAreaName();
                        // Package info is sent with its default field values.
                        QBCWuLiuBody.PackageInfo packageInfo = new QBCWuLiuBody.PackageInfo();
                        qbcWuLiuBody.packageInfo = packageInfo;
                        QBCWuLiuBody.SenderInfo senderInfo = new QBCWuLiuBody.SenderInfo();
                        // Returns silently if the sender-info response has not arrived yet.
                        if (MqbcGetJJRBean == null) {
                            return;
                        }
                        // The sender area text is JSON holding a list of area names: index 0 is
                        // province, 1 is city and 2 is district. Province and city need at least
                        // two entries, and district needs three. Example: ["P","C"] sets province
                        // P and city C and leaves district unset; ["P"] sets none of them.
                        String json = MqbcGetJJRBean.getSenderAreaText();
                        QBCGetJJRBean.Data data = GsonUtils.getGson().fromJson(json, QBCGetJJRBean.Data.class);
                        if (data != null) {
                            if (data.getAreaName() != null && data.getAreaName().size() >= 2) {
                                senderInfo.province = data.getAreaName().get(0);
                            }
                            if (data.getAreaName() != null && data.getAreaName().size() >= 2) {
                                senderInfo.city = data.getAreaName().get(1);
                            }
                            if (data.getAreaName() != null && data.getAreaName().size() >= 3) {
                                senderInfo.district = data.getAreaName().get(2);
                            }
                        }
                        senderInfo.address = MqbcGetJJRBean.getSenderAddress();
                        senderInfo.name = MqbcGetJJRBean.getSenderName();
                        senderInfo.phone = MqbcGetJJRBean.getSenderPhone();
                        qbcWuLiuBody.senderInfo = senderInfo;
                        qbcWuLiuBody.consigneeInfo = consigneeInfo;
                        // The carrier code comes from the last selected item, the same one behind
                        // HujiaoKuaidi_Url.
                        qbcWuLiuBody.expressType = qbcCancel_listBean.getDictCode();
                        qbcWuLiuBody.orderId = qbcOrderDataBean.getId();
                        WuLis_xd(qbcWuLiuBody);
                    } else {
                        ToastCenterUtils.toastCentershow("请选择快递！");
                    }
                }
            }
        });
        // Needs a selected carrier, then a non-empty tracking number, either typed in or filled by
        // a logistics-order response; each missing piece shows its own toast.
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qbcCancel_listBean != null) {
                    if (!TextUtils.isEmpty(qbc_kd_ddh.getText().toString())) {
                        QBCDDFaHuBody qbcddFaHuBody = new QBCDDFaHuBody();
                        // The delivery body carries the carrier's code and display value together
                        // with the entered number and the order id.
                        qbcddFaHuBody.expressDelivery = qbcCancel_listBean.getDictCode();
                        qbcddFaHuBody.expressDeliveryNo = qbc_kd_ddh.getText().toString();
                        qbcddFaHuBody.expressDeliveryName = qbcCancel_listBean.getDictValue();
                        qbcddFaHuBody.id = qbcOrderDataBean.getId();
                        delivery(qbcddFaHuBody);
                    } else {
                        ToastCenterUtils.toastCentershow("请呼叫发货");
                    }
                } else {
                    ToastCenterUtils.toastCentershow("请选择发货快递");
                }
            }
        });
    }

    /**
     * Posts to the URL of the currently selected carrier and writes the returned express number
     * into the tracking field; errors are shown as a toast.
     */
    private void getkuiadi(QBCYjtBody qbcYjtBody) {
        qbcLogIstics_presenter.yjt_xd(HujiaoKuaidi_Url, qbcYjtBody, new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String errorMsg) {
                ToastCenterUtils.toastCentershow(errorMsg);
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                String datajson = result.toString();
                QBCYjtBean qbcGetJJRBean = GsonUtils.getGson().fromJson(datajson, QBCYjtBean.class);
                qbcYjtBean = qbcGetJJRBean;
                qbc_kd_ddh.setText(qbcGetJJRBean.getExpressNo());
            }
        });
    }

    /**
     * On success this fills the tracking field, then greys and disables the logistics-order button
     * so a second order is not sent. Errors are ignored.
     */
    private void WuLis_xd(QBCWuLiuBody qbcbody) {
        qbcLogIstics_presenter.WuLis_xd(qbcbody, new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String errorMsg) {
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                String datajson = result.toString();
                QBCYjtBean qbcGetJJRBean = GsonUtils.getGson().fromJson(datajson, QBCYjtBean.class);
                qbcYjtBean = qbcGetJJRBean;
                qbc_kd_ddh.setText(qbcGetJJRBean.getExpressNo());
                qbc_xd.setBackgroundResource(R.drawable.qbc_bg_ddd_999);
                qbc_xd.setClickable(false);
                qbc_xd.setEnabled(false);
            }
        });
    }

    /**
     * On success this toasts and reports 1 to the callback; errors are shown as a toast.
     */
    private void delivery(QBCDDFaHuBody qbcDDFaHuBody) {
        qbcLogIstics_presenter.delivery(qbcDDFaHuBody, new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String errorMsg) {
                ToastCenterUtils.toastCentershow(errorMsg);
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                ToastCenterUtils.toastCentershow("已发货");
                iqbcBootom_onTask.setOnIQBCBootom_onTask(1);
            }
        });
    }

    /**
     * Callback for the popup's owner; this class only ever passes 1.
     */
    public interface IQBCBootom_onTask {
        void setOnIQBCBootom_onTask(int itempostion);
    }
}
