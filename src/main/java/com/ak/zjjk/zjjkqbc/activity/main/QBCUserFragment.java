/*
 * Builds the user page: a pull-to-refresh list whose adapter holds no items, only two header
 * views. The first header shows the signed-in user's organisation, department, name and avatar.
 * The second is a one-column menu of text labels. onCreateView finds the views, wires the adapters
 * and then calls init, initView and initListener. Each onResume and each pull-down runs initData,
 * which rebuilds the menu from permission checks and fetches the user from the server, storing the
 * result before redrawing the header. Menu taps are routed by comparing label text, so the strings
 * in menudata, the click handler and QBCUserView_2Adapter must match exactly.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.caozuosp.QBCcaoZuoShiPinActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu.QBCKuaijiehuifuActivity;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginStates;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLogin_Presenter;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfo_PingtaiBean;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMySetActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMySetRwmActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMySetYqysActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMySteDataActivity;
import com.ak.zjjk.zjjkqbc.activity.shiping.QBCShiPingActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqActivity;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class QBCUserFragment extends QBCCommonFragment {
    SmartRefreshLayout mSmartRefreshLayout;

    RecyclerView qbc_my_data_RecyclerView;
    RecyclerView qbc_my_3_RecyclerView;

    /**
     * Adapter for the menu header; it is handed list_3 itself, and initData later passes the same
     * list again after refilling it.
     */
    QBCUserView_2Adapter qbcUserView_2Adapte_3;

    /**
     * Menu labels in display order. They are cleared and refilled by menudata, and their text is
     * the key the click listener matches on.
     */
    List<String> list_3 = new ArrayList<>();

    QBCUserHeadView qbc_gzt_tx;
    TextView qbc_gzt_sjh;
    TextView qbc_my_zcv;
    AutoRelativeLayout qbc_gzt_txly;
    ImageView qbc_my_rwm;

    public QBCUserFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_user, container, false);
        qbc_my_data_RecyclerView = (RecyclerView) view.findViewById(R.id.qbc_my_data_RecyclerView);
        mSmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.mSmartRefreshLayout);

        // Inflated against container with attachToRoot false, so it takes layout params from
        // container without being added to it; it is attached as an adapter header instead.
        View HeadView = LayoutInflater.from(getContext()).inflate(R.layout.qbc_uses_adapter, container, false);
        qbc_gzt_tx = (QBCUserHeadView) HeadView.findViewById(R.id.qbc_gzt_tx_QBCUserHeadView);

        qbc_my_rwm = (ImageView) HeadView.findViewById(R.id.qbc_my_rwm);
        qbc_gzt_txly = (AutoRelativeLayout) HeadView.findViewById(R.id.qbc_gzt_tx);
        qbc_gzt_sjh = (TextView) HeadView.findViewById(R.id.qbc_gzt_sjh);
        qbc_my_zcv = (TextView) HeadView.findViewById(R.id.qbc_my_zcv);


        View HeadView_3 = LayoutInflater.from(getContext()).inflate(R.layout.qbc_my_2, container, false);
        qbc_my_3_RecyclerView = (RecyclerView) HeadView_3.findViewById(R.id.qbc_my_2_RecyclerView);

        // The QR code icon shows only when the app type equals QBC_SET. INVISIBLE rather than GONE
        // keeps its space in the layout. The next line copies the same visibility to the icon's
        // caption so the two always match.
        if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_SET)) {
            qbc_my_rwm.setVisibility(View.VISIBLE);
        } else {
            qbc_my_rwm.setVisibility(View.INVISIBLE);
        }
        HeadView.findViewById(R.id.qbc_my_rwm_word).setVisibility(qbc_my_rwm.getVisibility());


        qbcUserView_2Adapte_3 = new QBCUserView_2Adapter(list_3);
        GridLayoutManager manager2_3 = new GridLayoutManager(getActivity(), 1);
        manager2_3.setOrientation(GridLayoutManager.VERTICAL);
        qbc_my_3_RecyclerView.setLayoutManager(manager2_3);
        qbc_my_3_RecyclerView.setAdapter(qbcUserView_2Adapte_3);


        // Built with null data, so the list shows only the two headers: profile first, then the
        // menu, in the order they are added.
        QBCUserDataAdapter qbcUserDataAdapter = new QBCUserDataAdapter(null);
        qbcUserDataAdapter.addHeaderView(HeadView);
        qbcUserDataAdapter.addHeaderView(HeadView_3);
        qbc_my_data_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbc_my_data_RecyclerView.setAdapter(qbcUserDataAdapter);
        // Looks up the label at the tapped position and compares it with fixed strings. A label
        // with no matching branch does nothing.
        qbcUserView_2Adapte_3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (qbcUserView_2Adapte_3.getData().get(position).equals("处方签名")) {
                    // A CANSHUFENFA_CA value of "0" opens YwqActivity from yiwangqianUtils; any
                    // other value opens the one from yiwangqianUtils_beijing.
                    if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {
                        YwqActivity.toActivity(getActivity(), YwqActivity.class);
                    } else {
                        com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils_beijing.YwqActivity.toActivity(getActivity(), com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils_beijing.YwqActivity.class);

                    }
                } else if (qbcUserView_2Adapte_3.getData().get(position).equals("邀请医生")) {
                    QBCMySetYqysActivity.toActivityQBCMySteYqysActivity(getActivity(), QBCMySetYqysActivity.class);

                } else if (qbcUserView_2Adapte_3.getData().get(position).equals("快捷回复")) {
                    QBCKuaijiehuifuActivity.toActivity(getActivity(), QBCKuaijiehuifuActivity.class);
                } else if (qbcUserView_2Adapte_3.getData().get(position).equals("设置")) {
                    QBCMySetActivity.toActivityQBCMySteActivity(getActivity(), QBCMySetActivity.class);
                } else if (qbcUserView_2Adapte_3.getData().get(position).equals("操作视频")) {
                    // The tenant flag chooses QBCcaoZuoShiPinActivity; otherwise
                    // QBCShiPingActivity opens.
                    if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu) {
                        QBCcaoZuoShiPinActivity.toActivity(getActivity(), QBCcaoZuoShiPinActivity.class);
                    } else {
                        QBCShiPingActivity.toActivity(getContext(), QBCShiPingActivity.class);
                    }

                } else if (qbcUserView_2Adapte_3.getData().get(position).equals("劳务钱包")){
                    // The relative path is turned into a full address by QBCFileUrlUtil.getH5Url
                    // and opened with an empty parameter map. The signature branch below works the
                    // same way.
                    String url = "/nurse/wallet";
                    Map<String, Object> map = new HashMap<>();
                    QBCUrlH5Config.toBrowser(getActivity(), QBCFileUrlUtil.getH5Url(url), map);
                     }
                else if (qbcUserView_2Adapte_3.getData().get(position).equals("服务电子签名")) {
                    String url = "/nurse/signature";
                    Map<String, Object> map = new HashMap<>();
                    QBCUrlH5Config.toBrowser(getActivity(), QBCFileUrlUtil.getH5Url(url), map);
                }
            }
        });

        // Runs after all views are found, because initListener attaches listeners to
        // mSmartRefreshLayout, qbc_gzt_txly and qbc_my_rwm and would fail on null fields if called
        // earlier.
        init();
        initView();
        initListener();
        return view;
    }

    /**
     * Rebuilds list_3 from scratch on every call; clearing first stops onResume and refresh from
     * appending duplicates. Example: a test account with no invite, video or nursing permission
     * gets just "快捷回复" then "设置". "设置" is always last.
     */
    public void menudata() {
        list_3.clear();
        if (QBCAppConfig.has_yaoqing_permission()) {
            list_3.add("邀请医生");
        }

        if (!QBCLoginStates.isTest(getActivity())) { //如果不是测试账号
            list_3.add("处方签名");
        }
        list_3.add("快捷回复");

        if (QBCAppConfig.has_UserVideo_permission()) {
            list_3.add("操作视频");
        }

        //护理菜单
        if(QBCAppConfig.hashulimenu(getActivity())){
            list_3.add("服务电子签名");
            list_3.add("劳务钱包");
        }

        list_3.add("设置");

    }

    @Override
    protected void init() {
        eventBusRegister();
    }

    @Override
    protected void initView() {
        try {
            // Header text is organisation, " | ", then department. Any exception from reading the
            // stored bean or setting the views is caught and ignored, leaving the header as it
            // was.
            qbc_my_zcv.setText(QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgName() + " | " + QBCUserInfoBean.getQBCUserInfoBean(getContext()).getDeptName());
            qbc_gzt_tx.setheadview(QBCUserInfoBean.getQBCUserInfoBean(getContext()).getRealName(), QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getAvatar());
            qbc_gzt_sjh.setText(QBCUserInfoBean.getQBCUserInfoBean(getContext()).getRealName());
        } catch (Exception e) {

        }
    }


    /**
     * 更新用户信息，头像
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateYS_UserInfo(QBCEvent.UpdateYS_UserInfo event) {
        // Runs on the main thread when an UpdateYS_UserInfo event is posted to the bus registered
        // in init. It redraws the header from the stored bean the same way initView does.
        try {
            qbc_my_zcv.setText(QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgName() + " | " + QBCUserInfoBean.getQBCUserInfoBean(getContext()).getDeptName());
            qbc_gzt_tx.setheadview(QBCUserInfoBean.getQBCUserInfoBean(getContext()).getRealName(), QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getAvatar());
            qbc_gzt_sjh.setText(QBCUserInfoBean.getQBCUserInfoBean(getContext()).getRealName());
        } catch (Exception e) {

        }
    }


    @Override
    public void onResume() {
        super.onResume();

            // Runs on every resume, so the menu and profile are refreshed after returning from any
            // screen this page opened.
            initData();

    }

    @Override
    protected void initData() {
        menudata();
        // The menu must be rebuilt before this call so the adapter shows the current labels.
        qbcUserView_2Adapte_3.setNewData(list_3);
        QBCLogin_Presenter mQBCLogin_Presenter = new QBCLogin_Presenter(getActivity());
        // The token is captured before the request so it can be put back into the rebuilt bean at
        // the next conversion, since that bean is built only from the server response.
        final String token = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getToken();
        mQBCLogin_Presenter.userget(token, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                // Both callbacks stop the refresh animation and dismiss the progress dialog, so
                // neither stays up whether the call succeeds or fails.
                mSmartRefreshLayout.finishRefresh();
                dismissProgressDialog();
                String datajson = o.toString();
                QBCUserInfo_PingtaiBean mQBCUserInfo_PingtaiBean = null;
                mQBCUserInfo_PingtaiBean = GsonUtils.getGson().fromJson(datajson,
                        QBCUserInfo_PingtaiBean.class);
                QBCUserInfo_PingtaiBean.setQBCUserInfo_PingtaiBean(getActivity(), mQBCUserInfo_PingtaiBean);

                // The platform bean is serialised back to JSON and parsed as QBCUserInfoBean, so
                // only fields whose JSON names match are carried over.
                QBCUserInfoBean mQBCUserInfoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCUserInfo_PingtaiBean), QBCUserInfoBean.class);
                mQBCUserInfoBean.setToken(token);
                QBCUserInfoBean.setQBCUserInfoBean(getActivity(), mQBCUserInfoBean);

                qbc_my_zcv.setText(QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgName() + " | " + QBCUserInfoBean.getQBCUserInfoBean(getContext()).getDeptName());
                qbc_gzt_tx.setheadview(QBCUserInfoBean.getQBCUserInfoBean(getContext()).getRealName(), QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getAvatar());
                qbc_gzt_sjh.setText(QBCUserInfoBean.getQBCUserInfoBean(getContext()).getRealName());
            }

            @Override
            public void showErrorInfo(String s) {
                mSmartRefreshLayout.finishRefresh();
                dismissProgressDialog();

                // On failure the header is redrawn from whatever bean was stored earlier.
                qbc_my_zcv.setText(QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgName() + " | " + QBCUserInfoBean.getQBCUserInfoBean(getContext()).getDeptName());
                qbc_gzt_tx.setheadview(QBCUserInfoBean.getQBCUserInfoBean(getContext()).getRealName(), QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getAvatar());
                qbc_gzt_sjh.setText(QBCUserInfoBean.getQBCUserInfoBean(getContext()).getRealName());
           }
        });
    }


    @Override
    protected void initListener() {
        // Only pull-down refresh is used; load-more is turned off because this list has no paged
        // items.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });

        // Tapping the profile area opens the profile data screen, and tapping the QR icon opens
        // the QR code screen.
        qbc_gzt_txly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCMySteDataActivity.toActivityQBCMySteDataActivity(getContext(), QBCMySteDataActivity.class);
            }
        });

        qbc_my_rwm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCMySetRwmActivity.toActivityQBCMySetRwmActivity(getActivity(), QBCMySetRwmActivity.class);
            }
        });

    }


}
