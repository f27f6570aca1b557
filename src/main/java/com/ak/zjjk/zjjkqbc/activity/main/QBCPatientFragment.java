/*
 * Shows a list of patient categories and opens the matching screen when one is tapped. An entry
 * appears only when its permission check in QBCAppConfig passes. Every load runs as one fixed
 * chain. A refresh, a load-more or an UpdateHZ_List event calls getMenu, which fetches and caches
 * the app menu. Then usergetcount fetches one count, and pmscanlist rebuilds the whole list and
 * stops the spinners. Both network steps go on to the next step after a failure as well, so the
 * list is always rebuilt. Names, click codes and icons come from static menu beans in
 * QBCAppConfig, and some of those beans get their names rewritten here.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCHuanZheActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMySetRwmActivity;
import com.ak.zjjk.zjjkqbc.activity.manbing.qbcmb.QBCMbPatientListActivity_New;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.biaoqian_list.QBC_Patient_ListBiaoqian_Activity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCPatient_SearchActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCqitaPatientListActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCFuwuzhongxinListActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCPatientInfo;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBCMenZhenMainActivity;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBCZhuYuanMainActivity;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.ak.zjjk.zjjkqbc.wxapi.WinXinPay;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Fragment whose views are bound in onCreateView. Its presenter, adapter and listeners are set up
 * by the init, initData and initListener overrides.
 */
public class QBCPatientFragment extends QBCCommonFragment {
    /**
     * Pull-to-refresh container. Its refresh callback starts each reload, and pmscanlist ends it.
     */
    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView qbc_report_RecyclerView;
    AutoRelativeLayout rl_search;
    ImageView goerweimaiv;
    /**
     * Holds QBCPatientInfo rows. Each reload replaces all of them through setNewData, and rows are
     * never appended.
     */
    QBCPatientFragmentAdapter mQBCPatientFragmentAdapter;
    /**
     * Created in init and used by usergetcount, so init must have run before any reload reaches
     * that step.
     */
    QBCPatient_Presenter mQBCPatient_Presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_report, container, false);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_cf_SmartRefreshLayout);
        qbc_report_RecyclerView = (RecyclerView) view.findViewById(R.id.qbc_report_RecyclerView);
        qbc_report_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        rl_search = (AutoRelativeLayout) view.findViewById(R.id.rl_search);
        goerweimaiv = (ImageView) view.findViewById(R.id.goerweimaiv);

        // Hidden first and shown only when the screening-registration permission check passes.
        view.findViewById(R.id.shaichadengji).setVisibility(View.GONE);
        if (QBCAppConfig.has_Shaichadengji_permission()) {
            view.findViewById(R.id.shaichadengji).setVisibility(View.VISIBLE);
        }
        view.findViewById(R.id.shaichadengji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map is empty, so the page opens with only the screening-register path added
                // to the base H5 URL.
                Map<String, Object> map = new HashMap<>();
                String url = QBCAppConfig.ApiUrls.h5Url();
                url += "/chronic/screening-register";
                QBCUrlH5Config.toBrowser(getActivity(), url, map);
            }
        });
        // The view fields above must be bound before this call, because initData and initListener
        // dereference them.
        initCreate();
        return view;
    }

    @Override
    protected void init() {
        // Needed so that UpdateHZ_List below receives events.
        eventBusRegister();
        mQBCPatient_Presenter = new QBCPatient_Presenter(getActivity());
    }

    @Override
    protected void initView() {
    }

    /**
     * Delivered on the main thread, since the chain it starts ends in adapter and refresh-layout
     * updates. It resets the page index and reloads the whole list, the same as a pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateHZ_List(QBCEvent.UpdateHZ_List event) {
        pageIndex = 1;
        getMenu();
    }

    @Override
    protected void initData() {
        // Starts with null data. Rows appear only after the first pmscanlist call.
        mQBCPatientFragmentAdapter = new QBCPatientFragmentAdapter(null);
        qbc_report_RecyclerView.setAdapter(mQBCPatientFragmentAdapter);
        // Load-more is turned off, so in normal use only the refresh listener or an event starts a
        // reload.
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        // Triggers the refresh listener set in initListener, which begins the first getMenu chain.
        qbc_SmartRefreshLayout.autoRefresh();
    }

    /**
     * Second step of the reload chain. The count falls back to "0" when the response parses to
     * null or its count is blank. An error also passes "0", so pmscanlist runs on every outcome.
     * For example, a count of " " gives "0" and a count of "12" gives "12".
     */
    public void usergetcount() {
        mQBCPatient_Presenter.usergetcount(new SubscriberNetWork() {

            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                QBCusergetcountBean mQBCusergetcountBean = GsonUtils.getGson().fromJson(datajson, QBCusergetcountBean.class);
                // The default stays "0" unless the parsed bean and a non-blank count are both
                // present.
                String num = "0";
                if (mQBCusergetcountBean != null && !StringUtils.isBlank(mQBCusergetcountBean.count))
                    num = mQBCusergetcountBean.count;

                pmscanlist(num);
            }

            @Override
            public void showErrorInfo(String error) {
                pmscanlist("0");
            }
        });
    }

    /**
     * First step of the reload chain. It builds a new QBCStudio_Presenter on every call. On
     * success the raw menu JSON is saved through SPUtils, with "QBCAPPMenuBeans" passed as both
     * string arguments, before moving on. On error the saved copy is left as it was, and the chain
     * still goes on to usergetcount.
     */
    public void getMenu() {
        QBCStudio_Presenter mQBCStudio_Presenter = new QBCStudio_Presenter(getActivity());
        mQBCStudio_Presenter.appget(new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String error) {
                usergetcount();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                String json = o.toString();
                // The menu is stored before usergetcount runs, so it is saved by the time
                // pmscanlist rebuilds the list.
                SPUtils.put(getActivity(), "QBCAPPMenuBeans", "QBCAPPMenuBeans", json);
                usergetcount();

            }
        });
    }

    /**
     * Final step of the reload chain. It first ends both the refresh and load-more animations,
     * then builds one bean per category. Each bean gets the same count and the spell code "~".
     * Only beans whose permission check passes are inserted, each at index 0. The list given to
     * QBCUserUtil therefore runs in reverse code order. With every check passing, the inpatient
     * entry built last comes first and the "other patients" entry comes last. With only the
     * outpatient and inpatient checks passing, the list is [inpatient, outpatient].
     */
    public void pmscanlist(String count) {
        qbc_SmartRefreshLayout.finishRefresh();
        qbc_SmartRefreshLayout.finishLoadMore();
        // Rebuilt from scratch on every call, so entries whose permission was revoked disappear on
        // the next reload.
        List<QBCpmscanlistBean.ListBean> listBeans = new ArrayList<>();
        //其他患者
        QBCpmscanlistBean.ListBean qbcPatientInfo_qita = new QBCpmscanlistBean.ListBean();
        qbcPatientInfo_qita.setNum_count(count);
        qbcPatientInfo_qita.setSpellCode("~");
        // The default name is set only inside the permission branch. When the menu bean exists, it
        // overrides the name, click code and icon.
        if (QBCAppConfig.has_Patientqita_permission()) {
            qbcPatientInfo_qita.setPatientName("其他患者");
            if (QBCAppConfig.qitaMenuBean != null) {
                qbcPatientInfo_qita.setPatientName(QBCAppConfig.qitaMenuBean.getName());
                qbcPatientInfo_qita.clickCode = QBCAppConfig.qitaMenuBean.getResourceCode();
                qbcPatientInfo_qita.clickIcon = QBCAppConfig.qitaMenuBean.getResourceIcon();
            }
            listBeans.add(0, qbcPatientInfo_qita);
        }
        //签约
        QBCpmscanlistBean.ListBean bean_qy = new QBCpmscanlistBean.ListBean();
        bean_qy.setNum_count(count);
        bean_qy.setSpellCode("~");
        if (QBCAppConfig.has_ManBing_qy_permission()) {
            // If the QianYue bean is missing, the entry is still added, but nothing here sets its
            // name, click code or icon. The same holds for the chronic, high-risk, management and
            // ward-specific entries below.
            if (QBCAppConfig.QianYue != null) {
                bean_qy.setPatientName(QBCAppConfig.QianYue.getName());
                bean_qy.clickCode = QBCAppConfig.QianYue.getResourceCode();
                bean_qy.clickIcon = QBCAppConfig.QianYue.getResourceIcon();
            }
            listBeans.add(0, bean_qy);
        }
        //慢病
        QBCpmscanlistBean.ListBean bean_mb = new QBCpmscanlistBean.ListBean();
        bean_mb.setNum_count(count);
        bean_mb.setSpellCode("~");
        if (QBCAppConfig.has_ManBing_mb_permission()) {
            if (QBCAppConfig.ManBing != null) {
                bean_mb.setPatientName(QBCAppConfig.ManBing.getName());
                bean_mb.clickCode = QBCAppConfig.ManBing.getResourceCode();
                bean_mb.clickIcon = QBCAppConfig.ManBing.getResourceIcon();
            }
            listBeans.add(0, bean_mb);
        }
        //高危
        QBCpmscanlistBean.ListBean bean_gw = new QBCpmscanlistBean.ListBean();
        bean_gw.setNum_count(count);
        bean_gw.setSpellCode("~");
        if (QBCAppConfig.has_ManBing_gw_permission()) {
            if (QBCAppConfig.GaoWei != null) {
                bean_gw.setPatientName(QBCAppConfig.GaoWei.getName());
                bean_gw.clickCode = QBCAppConfig.GaoWei.getResourceCode();
                bean_gw.clickIcon = QBCAppConfig.GaoWei.getResourceIcon();
            }
            listBeans.add(0, bean_gw);
        }
        //标签
        QBCpmscanlistBean.ListBean qbcPatientInfo = new QBCpmscanlistBean.ListBean();
        qbcPatientInfo.setNum_count(count);
        qbcPatientInfo.setSpellCode("~");
        // The default name is set before the permission branch, so it stays if the menu bean is
        // absent.
        qbcPatientInfo.setPatientName("标签");
        if (QBCAppConfig.has_Patientbiaoqian_permission()) {
            if (QBCAppConfig.biaoqianMenuBean != null) {
                // Rewrites the name on the shared static bean, not only on this entry, when the
                // name is blank or equals the fixed permission label. Later readers of
                // biaoqianMenuBean then see the replacement name as well. The specialty,
                // outpatient and inpatient beans below follow the same pattern.
                if (StringUtils.isBlank(QBCAppConfig.biaoqianMenuBean.getName()) || QBCAppConfig.biaoqianMenuBean.getName().equals("患者标签菜单权限"))
                    QBCAppConfig.biaoqianMenuBean.setName("标签");
                qbcPatientInfo.setPatientName(QBCAppConfig.biaoqianMenuBean.getName());
                qbcPatientInfo.clickCode = QBCAppConfig.biaoqianMenuBean.getResourceCode();
                qbcPatientInfo.clickIcon = QBCAppConfig.biaoqianMenuBean.getResourceIcon();
            }
            listBeans.add(0, qbcPatientInfo);
        }
        QBCpmscanlistBean.ListBean qbcPatientInfohuanzhe = new QBCpmscanlistBean.ListBean();
        qbcPatientInfohuanzhe.setNum_count(count);
        qbcPatientInfohuanzhe.setSpellCode("~");
        qbcPatientInfohuanzhe.setPatientName("患者管理");
        if (QBCAppConfig.has_huanzheguanli_permission_manbing()) {
            if (QBCAppConfig.huanzheguanli != null) {
                qbcPatientInfohuanzhe.setPatientName(QBCAppConfig.huanzheguanli.getName());
                qbcPatientInfohuanzhe.clickCode = QBCAppConfig.huanzheguanli.getResourceCode();
                qbcPatientInfohuanzhe.clickIcon = QBCAppConfig.huanzheguanli.getResourceIcon();
            }
            listBeans.add(0, qbcPatientInfohuanzhe);
        }
        QBCpmscanlistBean.ListBean qbcPatientInfo2 = new QBCpmscanlistBean.ListBean();
        qbcPatientInfo2.setNum_count(count);
        qbcPatientInfo2.setSpellCode("~");
        qbcPatientInfo2.setPatientName("专病患者");
        if (QBCAppConfig.has_Patientzhuanbing_permission()) {
            if (QBCAppConfig.guanliMenuBean != null) {
                if (StringUtils.isBlank(QBCAppConfig.guanliMenuBean.getName()) || QBCAppConfig.guanliMenuBean.getName().equals("患者专病菜单权限"))
                    QBCAppConfig.guanliMenuBean.setName("专病患者");
                qbcPatientInfo2.setPatientName(QBCAppConfig.guanliMenuBean.getName());
                qbcPatientInfo2.clickCode = QBCAppConfig.guanliMenuBean.getResourceCode();
                qbcPatientInfo2.clickIcon = QBCAppConfig.guanliMenuBean.getResourceIcon();
            }
            listBeans.add(0, qbcPatientInfo2);
        }
        // Outpatient entry tied to the _manbing permission and bean. It is separate from the later
        // outpatient entry, and both can appear together.
        QBCpmscanlistBean.ListBean qbcPatientInfo44 = new QBCpmscanlistBean.ListBean();
        qbcPatientInfo44.setPatientName("门诊患者");
        qbcPatientInfo44.setNum_count(count);
        qbcPatientInfo44.setSpellCode("~");
        if (QBCAppConfig.has_Patientmenzhen_permission_manbing()) {
            if (QBCAppConfig.menzhenMenuBean_manbing != null) {
                qbcPatientInfo44.setPatientName(QBCAppConfig.menzhenMenuBean_manbing.getName());
                qbcPatientInfo44.clickCode = QBCAppConfig.menzhenMenuBean_manbing.getResourceCode();
                qbcPatientInfo44.clickIcon = QBCAppConfig.menzhenMenuBean_manbing.getResourceIcon();
            }
            listBeans.add(0, qbcPatientInfo44);
        }

        //住院
        QBCpmscanlistBean.ListBean qbcPatientInfo33 = new QBCpmscanlistBean.ListBean();
        qbcPatientInfo33.setPatientName("住院患者");
        qbcPatientInfo33.setNum_count(count);
        qbcPatientInfo33.setSpellCode("~");
        if (QBCAppConfig.has_Patientzhuyuan_permission_manbing()) {
            if (QBCAppConfig.zhuyuanMenuBean_manbing != null) {
                qbcPatientInfo33.setPatientName(QBCAppConfig.zhuyuanMenuBean_manbing.getName());
                qbcPatientInfo33.clickCode = QBCAppConfig.zhuyuanMenuBean_manbing.getResourceCode();
                qbcPatientInfo33.clickIcon = QBCAppConfig.zhuyuanMenuBean_manbing.getResourceIcon();
            }
            listBeans.add(0, qbcPatientInfo33);
        }


        QBCpmscanlistBean.ListBean qbcPatientInfo4 = new QBCpmscanlistBean.ListBean();
        qbcPatientInfo4.setPatientName("门诊患者");
        qbcPatientInfo4.setNum_count(count);
        qbcPatientInfo4.setSpellCode("~");
        if (QBCAppConfig.has_Patientmenzhen_permission()) {
            if (QBCAppConfig.menzhenMenuBean != null) {
                if (StringUtils.isBlank(QBCAppConfig.menzhenMenuBean.getName()) || QBCAppConfig.menzhenMenuBean.getName().equals("患者门诊菜单权限"))
                    QBCAppConfig.menzhenMenuBean.setName("门诊患者");
                qbcPatientInfo4.setPatientName(QBCAppConfig.menzhenMenuBean.getName());
                qbcPatientInfo4.clickCode = QBCAppConfig.menzhenMenuBean.getResourceCode();
                qbcPatientInfo4.clickIcon = QBCAppConfig.menzhenMenuBean.getResourceIcon();
            }
            listBeans.add(0, qbcPatientInfo4);
        }

        //住院
        QBCpmscanlistBean.ListBean qbcPatientInfo3 = new QBCpmscanlistBean.ListBean();
        qbcPatientInfo3.setPatientName("住院患者");
        qbcPatientInfo3.setNum_count(count);
        qbcPatientInfo3.setSpellCode("~");
        if (QBCAppConfig.has_Patientzhuyuan_permission()) {
            if (QBCAppConfig.zhuyuanMenuBean != null) {
                if (StringUtils.isBlank(QBCAppConfig.zhuyuanMenuBean.getName()) || QBCAppConfig.zhuyuanMenuBean.getName().equals("患者住院菜单权限"))
                    QBCAppConfig.zhuyuanMenuBean.setName("住院患者");
                qbcPatientInfo3.setPatientName(QBCAppConfig.zhuyuanMenuBean.getName());
                qbcPatientInfo3.clickCode = QBCAppConfig.zhuyuanMenuBean.getResourceCode();
                qbcPatientInfo3.clickIcon = QBCAppConfig.zhuyuanMenuBean.getResourceIcon();
            }
            listBeans.add(0, qbcPatientInfo3);
        }


        // Converts the beans into adapter rows. setNewData then replaces every row, so when no
        // permission passes the list is cleared.
        List<QBCPatientInfo> curlistBeans = QBCUserUtil.getQBCPatientInfo(listBeans);

        mQBCPatientFragmentAdapter.setNewData(curlistBeans);
    }

    @Override
    protected void initListener() {
        goerweimaiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCMySetRwmActivity.toActivityQBCMySetRwmActivity(getActivity(), QBCMySetRwmActivity.class);
            }
        });
        // Hidden right after its listener is attached, so the listener fires only if the icon is
        // made visible elsewhere.
        goerweimaiv.setVisibility(View.GONE);
        /*搜索我的患者*/
        rl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCPatient_SearchActivity.toActivity(getActivity(), QBCPatient_SearchActivity.class);
            }
        });

        mQBCPatientFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatch goes by the entry's clickCode, not by its position or name. A code that
                // matches no branch does nothing. Codes 009 and 018 both open
                // QBCZhuYuanMainActivity, and codes 010 and 017 both open QBCMenZhenMainActivity,
                // differing only in the "0" or "1" type argument. M5-001 and M5-002 likewise share
                // QBCMbPatientListActivity_New.
                QBCPatientInfo item = mQBCPatientFragmentAdapter.getData().get(position);
                if (item.clickCode.equals("AN-D-ACCESS-011")) {//服务患者
                    QBCFuwuzhongxinListActivity.toActivitywithType(getActivity(), "0");
                } else if (item.clickCode.equals("AN-D-ACCESS-012")) {//标签
                    QBC_Patient_ListBiaoqian_Activity.toActivity(getActivity(), QBC_Patient_ListBiaoqian_Activity.class);
                } else if (item.clickCode.equals("AN-D-ACCESS-009")) {//住院患者
                    QBCZhuYuanMainActivity.toActivityQBCZhuYuanMainActivity(getActivity(), QBCZhuYuanMainActivity.class, "0");
                } else if (item.clickCode.equals("AN-D-ACCESS-010")) {//门诊患者
                    QBCMenZhenMainActivity.toActivityQBCMenzhenMainActivity(getActivity(), QBCMenZhenMainActivity.class, "0");
                } else if (item.clickCode.equals("AN-D-ACCESS-018")) {
                    QBCZhuYuanMainActivity.toActivityQBCZhuYuanMainActivity(getActivity(), QBCZhuYuanMainActivity.class, "1");
                } else if (item.clickCode.equals("AN-D-ACCESS-017")) {
                    QBCMenZhenMainActivity.toActivityQBCMenzhenMainActivity(getActivity(), QBCMenZhenMainActivity.class, "1");
                } else if (item.clickCode.equals("AN-D-ACCESS-020")) {//打开小程序
                    // Opens a mini program through WinXinPay using a fixed id and the index page
                    // path.
                    WinXinPay mWinXinPay = new WinXinPay(getActivity());
                    mWinXinPay.gosmallapp("gh_placeholder", "pages/index/index", getActivity());
                } else if (item.clickCode.equals("AN-D-ACCESS-016")) {//其它患者
                    QBCqitaPatientListActivity.toActivitywithType(getActivity(), "0");
                } else if (item.clickCode.equals("AN-D-M5-001")) {
                    QBCMbPatientListActivity_New.toActivitywithType(getActivity(), "0");
                } else if (item.clickCode.equals("AN-D-M5-002")) {
                    QBCMbPatientListActivity_New.toActivitywithType(getActivity(), "1");
                } else if (item.clickCode.equals("AN-D-M7-002")) {//患者管理
                    // Uses getContext rather than getActivity, unlike the other branches.
                    QBCHuanZheActivity.toActivity(getContext(), QBCHuanZheActivity.class);
                }
            }
        });
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the page index and runs the full chain, which rebuilds every entry.
                pageIndex = 1;
                getMenu();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page index, then runs the same full chain. That chain replaces the
                // list rather than appending to it, so load-more yields the same rows as a
                // refresh.
                pageIndex = pageIndex + 1;
                getMenu();
            }
        });
    }

}
