/*
 * Builds the doctor's workbench screen: a pull-to-refresh list of menu groups fetched from the
 * server, cached in SharedPreferences, sorted by sortNo and filtered to resource codes containing
 * "AN-D-M", with one fixed service-order group appended when QBCAppConfig.hashulimenu allows it.
 * getMenu starts the fetch, and both its success and error callbacks end in setMenu, which always
 * rebuilds from the cache, so a failed fetch still shows the last stored menu. Tapping a child
 * item reaches the adapter callback, which opens an H5 page for paths starting with "/" or else
 * dispatches on the child's resource code to an activity or to a server check. onResume and each
 * refresh also query the signature and IS_GongWei flags, store them on the adapter and redraw the
 * list.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.RxPermissionsUtil;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.moban.QBCBingli_MobanActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.moban.QBCChufang_MobanActivity;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCLogisticsActivity;
import com.ak.zjjk.zjjkqbc.activity.logistics.pingjia.QBCPinJIaActivity;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.QBCJiaQian_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCHuanZheActivity;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.lvyuetinxing.QBCLvyuetixingActivity;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.QBCZhuanJIeActivity;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCISQianMingBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCQueryTeamInfoByDoctorIdBean;
import com.ak.zjjk.zjjkqbc.activity.main.myteam.QBCMyTeamActivity;
import com.ak.zjjk.zjjkqbc.activity.main.xvyue.QBCGeXuyueTypeBean;
import com.ak.zjjk.zjjkqbc.activity.main.xvyue.QBCXuYue_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.xvyue.QBCXuyuetixingActivity;
import com.ak.zjjk.zjjkqbc.activity.main.yaopin.QBCFuzhujueceActivity;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.QBCYunZhenShiActivity;
import com.ak.zjjk.zjjkqbc.activity.manbing.qbcmb.QBCMbPatientListActivity_New;
import com.ak.zjjk.zjjkqbc.activity.mypinjia.QBCMyPinJiaActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCFuwufanganYaoqingActivity;
import com.ak.zjjk.zjjkqbc.activity.pingjia.QBCPinJiaActivity;
import com.ak.zjjk.zjjkqbc.activity.setpaiban.QBCSETPaiBanActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCServiceActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.biangengtixing.QBCBiangengtixingActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.chufang.QBCPrescriptionActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.deathinfo.DeathinfoActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.hangyezixun.QBCZiXungActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.send.QBCSendHistoryActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCCFauditActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCInterrogationActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang.QBCYongYaoNoActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCWJActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.QBCXiezuo_ApplyActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.QBCXiezuo_PaibanActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_listActivity;
import com.ak.zjjk.zjjkqbc.activity.xuanjiao.QBCXuanJiaoActivity;
import com.ak.zjjk.zjjkqbc.activity.yddy.QBCCharsActivity;
import com.ak.zjjk.zjjkqbc.activity.yddy.QBCYaoDianOrderZiQvActivity;
import com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong.QBCYuanfanghuodongActivity;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.third.autograph.QBCAutograph_JiaqianActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
import com.google.gson.reflect.TypeToken;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class QBCWorkFragment extends QBCCommonFragment {
    /**
     * Created in onCreateView and then reused; the tap callback reads its current data, and
     * IS_QianMing and IS_GongWei write their flags directly onto it.
     */
    QBCWorkDataAdapter qbcWorkDataAdapter;
    RecyclerView qbc_gzt_RecyclerView;

    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Static and public, so it outlives any one fragment instance and can be read from other
     * classes; setMenu clears and refills this same list object and then passes it to the adapter
     * through setNewData.
     */
    public static List<QBCAPPMenuBean> mQBCAPPMenuBeans = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_work, container, false);
        // Starts with null data; the inflated no-data layout is registered as the adapter's empty
        // view and covers the screen until setMenu supplies groups.
        qbcWorkDataAdapter = new QBCWorkDataAdapter(null);
        View nodataview = View.inflate(getContext(), R.layout.qbc_gongzuotai_nodata, null);
        qbcWorkDataAdapter.setEmptyView(nodataview);

        qbc_gzt_RecyclerView = (RecyclerView) view.findViewById(R.id.qbc_gzt_RecyclerView);
        mSmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.mSmartRefreshLayout);
        qbc_gzt_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbc_gzt_RecyclerView.setAdapter(qbcWorkDataAdapter);
        // Called only after the recycler view, refresh layout and adapter fields are assigned, so
        // any base-class hook it triggers can already use them.
        initCreate();
        return view;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Loads the menu once when the fragment's data is initialised; after that it reloads only
        // on pull-to-refresh.
        getMenu();
    }

    public void getMenu() {
        // A new presenter is built on every call, so concurrent refreshes share no request state.
        QBCStudio_Presenter mQBCStudio_Presenter = new QBCStudio_Presenter(getActivity());
        mQBCStudio_Presenter.appget(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                // Both refresh and load-more are finished on failure as well, otherwise the
                // pull-to-refresh spinner would keep spinning.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // Falls back to whatever a previous successful fetch stored, so the menu stays
                // visible offline.
                setMenu();
            }

            @Override
            public void showNetResult(Object mData) throws JSONException {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                String datajson = mData.toString();
                // The raw response text is written to file "QBCAPPMenuBeans" under key
                // "QBCAPPMenuBeans"; setMenu reads the menu only from here, never from mData
                // directly.
                SPUtils.put(getActivity(), "QBCAPPMenuBeans", "QBCAPPMenuBeans", datajson);
                setMenu();
            }

        });
    }

    /**
     * Reads the cached JSON into the global QBCAppConfig.QBCAPPMenuBeans, sorts groups and their
     * children by sortNo, copies the "AN-D-M" groups into mQBCAPPMenuBeans, appends the fixed
     * group if allowed and hands the list to the adapter.
     */
    public void setMenu() {
        // Any exception from parsing or sorting, such as a sortNo that Long.parseLong cannot read,
        // is caught here and execution continues to the filtering step with whatever the parse
        // left in QBCAppConfig.QBCAPPMenuBeans.
        try {
            String datajson = (String) SPUtils.get(getActivity(), "QBCAPPMenuBeans", "QBCAPPMenuBeans", "");
            QBCAppConfig.QBCAPPMenuBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCAPPMenuBean>>() {
            }.getType());
            // Orders groups by sortNo read as a long, ascending; numeric comparison puts "9"
            // before "10", where plain string comparison would put "10" first.
            Collections.sort(QBCAppConfig.QBCAPPMenuBeans, new Comparator<QBCAPPMenuBean>() {
                @Override
                public int compare(QBCAPPMenuBean o1, QBCAPPMenuBean o2) {
                    return (Long.parseLong(o1.getSortNo()) > Long.parseLong(o2.getSortNo()) ? 1 : (Long.parseLong(o1.getSortNo()) < Long.parseLong(o2.getSortNo()) ? -1 : 0));

                }
            });
            // Children are sorted in place with the same numeric rule, only for groups whose child
            // list exists and is non-empty.
            for (int i = 0; i < QBCAppConfig.QBCAPPMenuBeans.size(); i++) {
                if (QBCAppConfig.QBCAPPMenuBeans.get(i).getChildren() != null && QBCAppConfig.QBCAPPMenuBeans.get(i).getChildren().size() > 0) {
                    Collections.sort(QBCAppConfig.QBCAPPMenuBeans.get(i).getChildren(), new Comparator<QBCAPPMenuBean.ChildrenBean>() {
                        @Override
                        public int compare(QBCAPPMenuBean.ChildrenBean o1, QBCAPPMenuBean.ChildrenBean o2) {
                            return (Long.parseLong(o1.getSortNo()) > Long.parseLong(o2.getSortNo()) ? 1 : (Long.parseLong(o1.getSortNo()) < Long.parseLong(o2.getSortNo()) ? -1 : 0));

                        }
                    });
                }
            }
        } catch (Exception e) {

        }

        // Cleared before refilling so that repeated refreshes do not stack duplicate groups in the
        // shared list.
        mQBCAPPMenuBeans.clear();
        // The null check covers the case where the cache held nothing usable and the parse above
        // left no list.
        if (QBCAppConfig.QBCAPPMenuBeans != null && QBCAppConfig.QBCAPPMenuBeans.size() > 0) {
            for (int i = 0; i < QBCAppConfig.QBCAPPMenuBeans.size(); i++) {
                // Only groups whose resourceCode contains "AN-D-M" are kept; for example "AN-D-M3"
                // passes, while a code without that text is dropped.
                if (QBCAppConfig.QBCAPPMenuBeans.get(i).getResourceCode().contains("AN-D-M")) {
                    mQBCAPPMenuBeans.add(QBCAppConfig.QBCAPPMenuBeans.get(i));
                }
            }
        }

        // A fixed group with code "AN-D-M8" and one child "AN-D-M8-001", written as JSON so Gson
        // builds it in the same shape as server items; the child has an empty path, so a tap on it
        // reaches the code dispatch rather than the H5 branch.
        String s = "{\"parentCode\":\"0\",\"resourceCode\":\"AN-D-M8\",\"name\":\"服务订单\",\"id\":\"1714528893146988547\",\"resourceType\":\"BUTTON\",\"resourceIcon\":\"\",\"resourceDesc\":\"\",\"grantFlag\":1,\"resourceStatus\":1,\"redirectType\":\"N\",\"path\":\"\",\"platform\":\"AN\",\"app\":\"COD-D\",\"sortNo\":0,\"children\":[{\"parentCode\":\"AN-D-M8\",\"resourceCode\":\"AN-D-M8-001\",\"name\":\"服务订单\",\"id\":\"1714528893151182849\",\"resourceType\":\"MENU\",\"resourceIcon\":\"https://assets.example/business/real/20231018141833_845971\",\"resourceDesc\":\"\",\"grantFlag\":1,\"resourceStatus\":1,\"redirectType\":\"N\",\"path\":\"\",\"platform\":\"AN\",\"app\":\"COD-D\",\"sortNo\":1}]}";
        QBCAPPMenuBean mQBCAPPMenuBean = GsonUtils.getGson().fromJson(s, QBCAPPMenuBean.class);

        // Appended after the sorted server groups and not sorted itself, so it always sits last
        // even though its sortNo is 0.
        if(QBCAppConfig.hashulimenu(getActivity())){
            mQBCAPPMenuBeans.add(mQBCAPPMenuBean);
        }

        qbcWorkDataAdapter.setNewData(mQBCAPPMenuBeans);
    }


    @Override
    protected void initListener() {
        // Only pull-to-refresh is enabled; the load-more gesture is switched off for this list.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads the menu and both flags, but only getMenu's callbacks finish
                // the refresh animation.
                getMenu();
                IS_QianMing();
                IS_GongWei();
            }
        });
        // The adapter reports a group position and a child position, which are looked up in the
        // adapter's current data to get that child's code and path.
        qbcWorkDataAdapter.setmInterfaceCallBack(new QBCWorkDataAdapter.InterfaceCallBack() {
            @Override
            public void mInterfaceCallBack(int postion, int childpostion) {
                String code = qbcWorkDataAdapter.getData().get(postion).getChildren().get(childpostion).getResourceCode();
                String h5url = qbcWorkDataAdapter.getData().get(postion).getChildren().get(childpostion).getPath();
                // A path longer than one character that starts with "/" opens the H5 page built by
                // QBCFileUrlUtil.getH5Url with an empty parameter map; for example "/a/b" opens
                // the browser, a path "ab" does nothing at all, and an empty or one-character path
                // falls through to the code checks below.
                if (h5url != null && h5url.length() > 1) {
                    if ("/".equals(h5url.substring(0, 1))) {
                        Map<String, Object> map = new HashMap<>();
                        QBCUrlH5Config.toBrowser(getActivity(), QBCFileUrlUtil.getH5Url(h5url), map);
                    }
                } else if (code.equals("AN-D-M1-001")) {
                    QBCXuanJiaoActivity.toActivityQBCXuanJiaoActivity(getContext(), QBCXuanJiaoActivity.class);
                } else if (code.equals("AN-D-M1-002")) {
                    QBCSendHistoryActivity.toActivityQBCSendHistoryActivity(getContext(), QBCSendHistoryActivity.class);
                } else if (code.equals("AN-D-M1-003")) {
                    QBCWJActivity.toActivityQBCWJActivity("0", getContext(), QBCWJActivity.class);
                } else if (code.equals("AN-D-M1-004")) {
                    QBCFuwufanganYaoqingActivity.toActivity(getContext(), QBCFuwufanganYaoqingActivity.class);
                } else if (code.equals("AN-D-M2-001")) {
                    // Several codes open QBCInterrogationActivity and differ only in the string
                    // passed: M2-001 "0", M2-005 "1", M3-006 "2", M3-008 "3", M2-006 "4", M2-010
                    // "5", M2-014 "6" and M2-015 "7".
                    QBCInterrogationActivity.toActivityQBCInterrogationActivity(getContext(), QBCInterrogationActivity.class, "0");
                } else if (code.equals("AN-D-M2-005")) {
                    QBCInterrogationActivity.toActivityQBCInterrogationActivity(getContext(), QBCInterrogationActivity.class, "1");
                } else if (code.equals("AN-D-M2-002")) {
                    QBCPrescriptionActivity.toActivityQBCPrescriptionActivity(getContext(), QBCPrescriptionActivity.class);
                } else if (code.equals("AN-D-M2-003")) {
                    QBCServiceActivity.toActivityQBCServiceActivity(getContext(), QBCServiceActivity.class);
                } else if (code.equals("AN-D-M3-001")) {
                    // Codes "AN-D-M3-001" and "AN-D-M3-010" both open the same audit screen with
                    // no extra argument.
                    QBCCFauditActivity.toActivityQBCCFauditActivity(getContext(), QBCCFauditActivity.class);
                }else if (code.equals("AN-D-M3-010")) {
                    QBCCFauditActivity.toActivityQBCCFauditActivity(getContext(), QBCCFauditActivity.class);
                } else if (code.equals("AN-D-M3-002")) {
                    // The scanner is opened only after camera permission is granted, and
                    // QBCAppConfig.Scan_Type is set to "1" first so that the global is in place
                    // before the scanner activity starts.
                    RxPermissionsUtil.requestCamera(getActivity(), new RxPermissionsUtil.CameraObserver(getActivity()) {
                        @Override
                        public void granted() {
                            super.granted();
                            QBCAppConfig.Scan_Type = "1";
                            ZJJKQBCScanQrcodeActivity.toActivity(getActivity());
                        }
                    });
                } else if (code.equals("AN-D-M3-003")) {
                    startActivity(new Intent(getContext(), QBCYaoDianOrderZiQvActivity.class));
                } else if (code.equals("AN-D-M3-004")) {
                    startActivity(new Intent(getContext(), QBCLogisticsActivity.class));
                } else if (code.equals("AN-D-M3-005")) {
                    QBCCharsActivity.toActivity(getContext(), QBCCharsActivity.class);
                } else if (code.equals("AN-D-M2-004")) {
                    QBCChufang_MobanActivity.toActivity(getContext(), QBCChufang_MobanActivity.class);
                } else if (code.equals("AN-D-M3-006")) {
                    QBCInterrogationActivity.toActivityQBCInterrogationActivity(getContext(), QBCInterrogationActivity.class, "2");
                } else if (code.equals("AN-D-M2-006")) {
                    QBCInterrogationActivity.toActivityQBCInterrogationActivity(getContext(), QBCInterrogationActivity.class, "4");
                } else if (code.equals("AN-D-M3-007")) {
                    QBCYongYaoNoActivity.toActivity(getContext(), QBCYongYaoNoActivity.class);
                } else if (code.equals("AN-D-M3-008")) {
                    QBCInterrogationActivity.toActivityQBCInterrogationActivity(getContext(), QBCInterrogationActivity.class, "3");
                } else if (code.equals("AN-D-M2-007")) {
                    QBCXiezuo_ApplyActivity.toActivity(getActivity(), QBCXiezuo_ApplyActivity.class);
                } else if (code.equals("AN-D-M2-008")) {
                    QBCXiezuo_workplat_listActivity.toActivity(getActivity(), QBCXiezuo_workplat_listActivity.class);
                } else if (code.equals("AN-D-M4-002")) {
                    QBCXiezuo_PaibanActivity.toActivity(getActivity(), QBCXiezuo_PaibanActivity.class);
                } else if (code.equals("AN-D-M5-001")) {
                    // Both "AN-D-M5-001" and "AN-D-M5-002" open the same patient list, with type
                    // "0" and "1" respectively.
                    QBCMbPatientListActivity_New.toActivitywithType(getActivity(), "0");
                } else if (code.equals("AN-D-M5-002")) {
                    QBCMbPatientListActivity_New.toActivitywithType(getActivity(), "1");
                } else if (code.equals("AN-D-M2-009")) {
                    QBCYunZhenShiActivity.toActivity(getActivity(), QBCYunZhenShiActivity.class);
                } else if (code.equals("AN-D-M2-010")) {
                    QBCInterrogationActivity.toActivityQBCInterrogationActivity(getContext(), QBCInterrogationActivity.class, "5");
                } else if (code.equals("AN-D-M2-014")) {
                    QBCInterrogationActivity.toActivityQBCInterrogationActivity(getContext(), QBCInterrogationActivity.class, "6");
                } else if (code.equals("AN-D-M2-015")) {
                    QBCInterrogationActivity.toActivityQBCInterrogationActivity(getContext(), QBCInterrogationActivity.class, "7");
                } else if (code.equals("AN-D-M2-011")) {
                    QBCPinJiaActivity.toActivity(getContext(), QBCPinJiaActivity.class);
                } else if (code.equals("AN-D-M2-013")) {
                    QBCBingli_MobanActivity.toActivitywithData(getActivity(), "0");
                    //模板列表
                } else if (code.equals("AN-D-M6-001")) {
                    QBCZiXungActivity.toActivity(getContext(), QBCZiXungActivity.class);
                } else if (code.equals("AN-D-M7-002")) {
                    QBCHuanZheActivity.toActivity(getContext(), QBCHuanZheActivity.class);
                } else if (code.equals("AN-D-M7-003")) {
                    QBCLvyuetixingActivity.toActivity(getContext(), QBCLvyuetixingActivity.class);
                } else if (code.equals("AN-D-M7-009")) {
                    QBCBiangengtixingActivity.toActivity(getContext(), QBCBiangengtixingActivity.class);
                } else if (code.equals("AN-D-M7-010")) {
                    DeathinfoActivity.toActivity(getActivity(), DeathinfoActivity.class);
                } else if (code.equals("AN-D-M4-006")) {
                    QBCYuanfanghuodongActivity.toActivity(getContext(), QBCYuanfanghuodongActivity.class);
                } else if (code.equals("AN-D-M3-009")) {
                    QBCPinJIaActivity.toActivity(getContext(), QBCPinJIaActivity.class);
                } else if (code.equals("AN-D-M7-005")) {
                    QBCAutograph_JiaqianActivity.toActivity(getActivity());
                } else if (code.equals("AN-D-M7-007")) {
                    // Does not navigate directly; ISZhuanJie first checks team leadership on the
                    // server and opens the transfer screen only for a team lead.
                    ISZhuanJie();
                } else if (code.equals("AN-D-M8-001")) {
                    // Handles the fixed group's child added in setMenu; the relative path is
                    // turned into a full H5 address the same way as menu paths starting with "/".
                    String url = "/nurse/serve-list?tabIndex=1";
                    Map<String, Object> map = new HashMap<>();
                    QBCUrlH5Config.toBrowser(getActivity(), QBCFileUrlUtil.getH5Url(url), map);
                } else if (code.equals("AN-D-M7-008")) {
                    // Navigation waits for the server's renew type, which IS_XuYueType passes on
                    // to the reminder screen.
                    IS_XuYueType();
                } else if (code.equals("AN-D-M9-001")) {
                    startActivity(new Intent(getContext(),QBCSETPaiBanActivity.class));
                }else if (code.equals("AN-D-M7-012")) {
                    // Codes "AN-D-M7-012" and "AN-D-M7-013" open QBCFuzhujueceActivity with "0"
                    // and "1"; "AN-D-M7-015" and "AN-D-M7-017" do the same for QBCMyTeamActivity.
                    QBCFuzhujueceActivity.toActivity(getContext(),QBCFuzhujueceActivity.class,"0");
                } else if(code.equals("AN-D-M7-013")){
                    QBCFuzhujueceActivity.toActivity(getContext(),QBCFuzhujueceActivity.class,"1");
                }
                else if (code.equals("AN-D-M7-016")) {
                    QBCMyPinJiaActivity.toActivity(getContext(),QBCMyPinJiaActivity.class);
                } else if (code.equals("AN-D-M7-015")) {
                    QBCMyTeamActivity.toActivity(getContext(),QBCMyTeamActivity.class,"0");
                } else if (code.equals("AN-D-M7-017")) {
                    QBCMyTeamActivity.toActivity(getContext(),QBCMyTeamActivity.class,"1");
                }
                else {
                    ToastCenterUtils.toastCentershow("该模块功能暂未开放");
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-queried on every resume, so flags changed on another screen, such as a signature
        // drawn in QBCAutograph_JiaqianActivity, show up when the user comes back.
        IS_QianMing();
        IS_GongWei();
    }

    /**
     * Fetches the doctor's teams and opens QBCZhuanJIeActivity with "1" only when at least one
     * team has leadFlag "2"; an empty list, a null parse or no such team shows the team-lead-only
     * toast, and a request error just closes the dialog with no message.
     */
    private void ISZhuanJie() {
        QBCJiaQian_Presenter mQBCJiaQian_Presenter = new QBCJiaQian_Presenter(getContext());
        showProgressDialog();
        mQBCJiaQian_Presenter.gettuandui(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object mData) throws JSONException {
                dismissProgressDialog();
                List<QBCQueryTeamInfoByDoctorIdBean.ListBean> mListBeans = GsonUtils.getGson().fromJson(mData.toString(), new TypeToken<List<QBCQueryTeamInfoByDoctorIdBean.ListBean>>() {
                }.getType());
                boolean is = false;
                if (mListBeans != null && mListBeans.size() > 0) {
                    for (int i = 0; i < mListBeans.size(); i++) {
                        // The loop keeps scanning after a match; the outcome is the same, since a
                        // single "2" is enough to set the flag.
                        if (!StringUtils.isEmpty(mListBeans.get(i).getLeadFlag()) && mListBeans.get(i).getLeadFlag().equals("2")) {
                            is = true;
                        }
                    }
                    if (is) {
                        QBCZhuanJIeActivity.QBCZhuanJIeActivitytoActivity(getContext(), QBCZhuanJIeActivity.class, "1");
                    } else {
                        ToastCenterUtils.toastCentershow("家庭医生团队长有权访问");
                    }
                } else {
                    ToastCenterUtils.toastCentershow("家庭医生团队长有权访问");
                }
            }
        });
    }

    /**
     * The signature drawn on QBCAutograph_JiaqianActivity, uploaded: its URL is saved as the
     * doctor's signature image, then the flag is read again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ImUrl(QBCEvent.ImUrl event) {
        QBCJiaQian_Presenter mQBCJiaQian_Presenter = new QBCJiaQian_Presenter(getContext());
        showProgressDialog();
        mQBCJiaQian_Presenter.save_QianMing(event.msg, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                // A failed save shows the server's error text; on success the flag is read again
                // below so the adapter reflects the new signature.
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object mData) throws JSONException {
                dismissProgressDialog();
                IS_QianMing();
            }
        });
    }

    /**
     * Sets the adapter's IS_QYANMING to true exactly when the returned doctorSignImageUrl is
     * non-empty, then redraws every row so items depending on the flag update.
     */
    private void IS_QianMing() {
        QBCJiaQian_Presenter mQBCJiaQian_Presenter = new QBCJiaQian_Presenter(getContext());
        showProgressDialog();
        mQBCJiaQian_Presenter.IS_QianMing(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                // On error the flag keeps its previous value; only the progress dialog is closed.
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object mData) throws JSONException {
                dismissProgressDialog();
                QBCISQianMingBean mQBCISQianMingBean = GsonUtils.getGson().fromJson(mData.toString(), QBCISQianMingBean.class);
                if (TextUtils.isEmpty(mQBCISQianMingBean.getDoctorSignImageUrl())) {
                    qbcWorkDataAdapter.IS_QYANMING = false;
                } else {
                    qbcWorkDataAdapter.IS_QYANMING = true;
                }
                qbcWorkDataAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sets the adapter's IS_GONGWEI from the raw response text and redraws the whole list; on
     * error the flag is left unchanged.
     */
    private void IS_GongWei() {
        QBCJiaQian_Presenter mQBCJiaQian_Presenter = new QBCJiaQian_Presenter(getContext());
        showProgressDialog();
        mQBCJiaQian_Presenter.IS_GongWei(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object mData) throws JSONException {
                dismissProgressDialog();
                // This is a substring test on the response text: a response "0" gives false and
                // "1" gives true, and any text containing the character 0 anywhere also gives
                // false.
                if (mData.toString().contains("0")) {
                    qbcWorkDataAdapter.IS_GONGWEI = false;
                } else {
                    qbcWorkDataAdapter.IS_GONGWEI = true;
                }
                qbcWorkDataAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fetches the renew type, parses it as QBCGeXuyueTypeBean and starts QBCXuyuetixingActivity
     * with getRenewType under the extra "type"; on error it shows the message in a toast and does
     * not navigate.
     */
    private void IS_XuYueType() {
        showProgressDialog();
        QBCXuYue_Presenter mQBCXuYue_Presenter = new QBCXuYue_Presenter(getContext());
        mQBCXuYue_Presenter.getQianYue_type(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object mData) throws JSONException {
                // The dialog is closed before parsing, so it is already gone when the next
                // activity starts.
                dismissProgressDialog();
                String ss = mData.toString();
                QBCGeXuyueTypeBean mQBCGeXuyueTypeBean = GsonUtils.getGson().fromJson(ss, QBCGeXuyueTypeBean.class);
                Intent mIntent = new Intent(getContext(), QBCXuyuetixingActivity.class);
                mIntent.putExtra("type", mQBCGeXuyueTypeBean.getRenewType());
                startActivity(mIntent);
            }
        });
    }
}
