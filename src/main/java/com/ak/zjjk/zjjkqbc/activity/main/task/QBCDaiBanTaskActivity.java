/*
 * Builds the pending-task screen: a ViewPager whose tabs come from the cached app menu, each tab
 * backed by its own fragment. onCreate first calls setMenu to reload and sort the menu list held
 * in QBCAppConfig. It then takes the children of the top-level entry with code AN-D-P1, may append
 * a nursing-order entry, and maps each recognised child code to a fragment with its own argument
 * bundle. Titles and fragments are added in pairs between a fixed "全部" tab at the start and a
 * fixed "慢病服务" tab at the end, so index i of one list matches index i of the other. An optional
 * QBCStudioCode extra chooses the tab that opens first, and the QBCStudio extra, which both static
 * launch helpers set to "2", chooses the title.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCLogisticsFragment;
import com.ak.zjjk.zjjkqbc.activity.main.QBCAPPMenuBean;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCCFauditFragment;
import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCInterrogationVPAdapter;
import com.ak.zjjk.zjjkqbc.activity.yddy.QBCYaoDianOrderZiQvFragment;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.flyco.tablayout.SlidingTabLayout;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 待办任务
 */

public class QBCDaiBanTaskActivity extends QBCCommonAppCompatActivity {

    SlidingTabLayout qbc_wz_SlidingTabLayout;
    ViewPager qbc_wz_ViewPager;
    /**
     * Resource code of the tab to open first, taken from the intent extra; when it stays empty the
     * pager remains on its first tab.
     */
    public String QBCStudioCode="";
    /**
     * Index of the tab whose resource code matches QBCStudioCode; it stays 0, the "全部" tab, when
     * no child matches.
     */
    public int QBCStudioCode_p=0;

    public static int CONSULT_Type=0;
    public static int SERVICE_Type=1;//服务申请
    public static int RECIPE_Type=2;//开处方
    public static int WAITING_DRUG_Type=3;//待配药
    public static int WAITING_DRUG2_Type=4;//待配送/送药
    public static int CONTINUED_RECIPE_Type=5;//续方
    public static int COOP=6;//配送自取
    public static int  DualReferral =7;//双向转诊
    public static int JIQQIAN=8;//急救签
    public static int QIANYUE=9;//签约
    public static int XVYUE=10;//续约
    public static int ZHUANJIE=11;//转接待办
    public static int JIEYUE=12;//借阅review
    public static int HULI=13;//护理订单

    QBCInterrogationVPAdapter adapter;

    QBCTitleView title_view;

    /**
     * Children of the AN-D-P1 menu entry in sortNo order after setMenu, plus the nursing entry
     * when that permission exists; each child with a recognised code becomes one tab.
     */
    List<QBCAPPMenuBean.ChildrenBean> daibanQBCAPPMenuBeans;

    @Override
    protected void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_daiban_task);

        if (getIntent().hasExtra("QBCStudioCode")) {
            QBCStudioCode= getIntent().getStringExtra("QBCStudioCode");
        }


        qbc_wz_SlidingTabLayout = findViewById(R.id.qbc_wz_SlidingTabLayout);
        qbc_wz_ViewPager = findViewById(R.id.qbc_wz_ViewPager);

        // Must run before QBCAppConfig.QBCAPPMenuBeans is read below, because it replaces that
        // shared list with the cached one and sorts it.
        setMenu();

        List<String> mTabTitle = new ArrayList<>();//设置导航栏标题
        mTabTitle.add("全部");
        if (QBCAppConfig.QBCAPPMenuBeans!=null && QBCAppConfig.QBCAPPMenuBeans.size()>0){
            for (int i = 0; i < QBCAppConfig.QBCAPPMenuBeans.size(); i++) {
                // If several top-level entries carry AN-D-P1, the children of the last one are
                // used.
                if (QBCAppConfig.QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-P1")){
                    daibanQBCAPPMenuBeans=QBCAppConfig.QBCAPPMenuBeans.get(i).getChildren();
                }
            }
        }
        // A missing AN-D-P1 entry, a null children list or a failed menu load all fall back to an
        // empty list, which leaves only the fixed first and last tabs.
        if (daibanQBCAPPMenuBeans==null){
            daibanQBCAPPMenuBeans=new ArrayList<>();
        }

        //判断该医生是否有护理订单待办权限
        //有：护理订单
        //没有：护理订单（删除）
        if (QBCAppConfig.hashulimenu(this)){
            // Appended after setMenu has sorted the children, so this tab follows every tab that
            // comes from the menu; if the cached menu already holds AN-D-P1-099, two nursing tabs
            // appear.
            QBCAPPMenuBean.ChildrenBean hulichildrenBean =new QBCAPPMenuBean.ChildrenBean();
            hulichildrenBean.setResourceCode("AN-D-P1-099");
            hulichildrenBean.setName("护理订单");
            daibanQBCAPPMenuBeans.add(hulichildrenBean);
        }

        List<Fragment> mFragments = new ArrayList<>();//设置适配器中的数据

        // The "全部" tab always sits at index 0 with Type "0"; the other QBCAllDaibanFragment tabs
        // differ only in their Type string.
        QBCAllDaibanFragment mQBCCFauditFragment=new QBCAllDaibanFragment();
        Bundle mQBCCFauditFragmentargs0 =new Bundle();
        mQBCCFauditFragmentargs0.putString("Type","0");
        mQBCCFauditFragment.setArguments(mQBCCFauditFragmentargs0);
        mFragments.add(mQBCCFauditFragment);

        // Children whose code is not listed here get no tab. Each branch records mTabTitle.size()
        // before adding its title, which is the index the new tab will get. For example, children
        // 003 then 001 with QBCStudioCode "AN-D-P1-001" give "全部"=0, 003=1 and 001=2, so
        // QBCStudioCode_p becomes 2. The test uses contains rather than equals, so a shorter code
        // such as "AN-D-P1-01" matches 010 through 014, and the last match in list order wins.
        for (int i=0; i<daibanQBCAPPMenuBeans.size(); i++){
            if (daibanQBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-P1-003")){
                if (daibanQBCAPPMenuBeans.get(i).getResourceCode().contains(QBCStudioCode))
                    QBCStudioCode_p=mTabTitle.size();
                mTabTitle.add(""+daibanQBCAPPMenuBeans.get(i).getName());
                // The prescription-audit tab uses QBCCFauditFragment with a "Faudit" argument
                // instead of a Type.
                QBCCFauditFragment mQBCCFauditFragment1=new QBCCFauditFragment();
                Bundle mQBCCFauditFragmentargs01 =new Bundle();
                mQBCCFauditFragmentargs01.putString("Faudit","0");
                mQBCCFauditFragment1.setArguments(mQBCCFauditFragmentargs01);
                mFragments.add(mQBCCFauditFragment1);
            }
            if (daibanQBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-P1-001")){
                if (daibanQBCAPPMenuBeans.get(i).getResourceCode().contains(QBCStudioCode))
                    QBCStudioCode_p=mTabTitle.size();
                mTabTitle.add(""+daibanQBCAPPMenuBeans.get(i).getName());
                QBCAllDaibanFragment mQBCCFauditFragment1=new QBCAllDaibanFragment();
                Bundle mQBCCFauditFragmentargs01 =new Bundle();
                mQBCCFauditFragmentargs01.putString("Type","consult");
                mQBCCFauditFragment1.setArguments(mQBCCFauditFragmentargs01);
                mFragments.add(mQBCCFauditFragment1);
            }

            //待办取药
            if (daibanQBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-P1-004")){
                if (daibanQBCAPPMenuBeans.get(i).getResourceCode().contains(QBCStudioCode))
                    QBCStudioCode_p=mTabTitle.size();
                mTabTitle.add(""+daibanQBCAPPMenuBeans.get(i).getName());
                // The pick-up tab uses the logistics fragment and passes "121" under the key
                // "logistics".
                QBCLogisticsFragment qbcLogisticsFragment=new QBCLogisticsFragment();
                Bundle args2 =new Bundle();
                args2.putString("logistics","121");
                qbcLogisticsFragment.setArguments(args2);
                mFragments.add(qbcLogisticsFragment);
            }
            //待办购药
            if (daibanQBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-P1-005")){
                if (daibanQBCAPPMenuBeans.get(i).getResourceCode().contains(QBCStudioCode))
                    QBCStudioCode_p=mTabTitle.size();
                mTabTitle.add(""+daibanQBCAPPMenuBeans.get(i).getName());
                // The purchase tab uses the pharmacy self-pickup fragment and passes "124" under
                // its own key.
                QBCYaoDianOrderZiQvFragment qbcYaoDianOrderZiQvFragment=new QBCYaoDianOrderZiQvFragment();
                Bundle args2 =new Bundle();
                args2.putString("qbcYaoDianOrderZiQv","124");
                qbcYaoDianOrderZiQvFragment.setArguments(args2);
                mFragments.add(qbcYaoDianOrderZiQvFragment);
            }
            //待办慢病处方
            if (daibanQBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-P1-006")){
                if (daibanQBCAPPMenuBeans.get(i).getResourceCode().contains(QBCStudioCode))
                    QBCStudioCode_p=mTabTitle.size();
                mTabTitle.add(""+daibanQBCAPPMenuBeans.get(i).getName());
                QBCAllDaibanFragment mQBCCFauditFragment1=new QBCAllDaibanFragment();
                Bundle mQBCCFauditFragmentargs01 =new Bundle();
                mQBCCFauditFragmentargs01.putString("Type","service");
                mQBCCFauditFragment1.setArguments(mQBCCFauditFragmentargs01);
                mFragments.add(mQBCCFauditFragment1);
            }
            //待办随访计划
            if (daibanQBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-P1-007")){
                if (daibanQBCAPPMenuBeans.get(i).getResourceCode().contains(QBCStudioCode))
                    QBCStudioCode_p=mTabTitle.size();
                mTabTitle.add(""+daibanQBCAPPMenuBeans.get(i).getName());
                QBCAllDaibanFragment mQBCCFauditFragment1=new QBCAllDaibanFragment();
                Bundle mQBCCFauditFragmentargs01 =new Bundle();
                mQBCCFauditFragmentargs01.putString("Type","MFConsult");
                mQBCCFauditFragment1.setArguments(mQBCCFauditFragmentargs01);
                mFragments.add(mQBCCFauditFragment1);
            }
            //待办送药（配送、自取）
            if (daibanQBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-P1-008")){
                if (daibanQBCAPPMenuBeans.get(i).getResourceCode().contains(QBCStudioCode))
                    QBCStudioCode_p=mTabTitle.size();
                mTabTitle.add(""+daibanQBCAPPMenuBeans.get(i).getName());
                QBCAllDaibanFragment mQBCCFauditFragment1=new QBCAllDaibanFragment();
                Bundle mQBCCFauditFragmentargs01 =new Bundle();
                mQBCCFauditFragmentargs01.putString("Type","coop");
                mQBCCFauditFragment1.setArguments(mQBCCFauditFragmentargs01);
                mFragments.add(mQBCCFauditFragment1);
            }
            //待办双向转诊
            if (daibanQBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-P1-009")){
                if (daibanQBCAPPMenuBeans.get(i).getResourceCode().contains(QBCStudioCode))
                    QBCStudioCode_p=mTabTitle.size();
                mTabTitle.add(""+daibanQBCAPPMenuBeans.get(i).getName());
                QBCAllDaibanFragment mQBCCFauditFragment1=new QBCAllDaibanFragment();
                Bundle mQBCCFauditFragmentargs01 =new Bundle();
                mQBCCFauditFragmentargs01.putString("Type","DualReferral");
                mQBCCFauditFragment1.setArguments(mQBCCFauditFragmentargs01);
                mFragments.add(mQBCCFauditFragment1);
            }
            //待办签约
            if (daibanQBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-P1-010")){
                if (daibanQBCAPPMenuBeans.get(i).getResourceCode().contains(QBCStudioCode))
                    QBCStudioCode_p=mTabTitle.size();
                mTabTitle.add(""+daibanQBCAPPMenuBeans.get(i).getName());
                QBCAllDaibanFragment mQBCCFauditFragment1=new QBCAllDaibanFragment();
                Bundle mQBCCFauditFragmentargs01 =new Bundle();
                mQBCCFauditFragmentargs01.putString("Type","sign");
                mQBCCFauditFragment1.setArguments(mQBCCFauditFragmentargs01);
                mFragments.add(mQBCCFauditFragment1);
            }
            //待办绩效
            if (daibanQBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-P1-011")){
                if (daibanQBCAPPMenuBeans.get(i).getResourceCode().contains(QBCStudioCode))
                    QBCStudioCode_p=mTabTitle.size();
                mTabTitle.add(""+daibanQBCAPPMenuBeans.get(i).getName());
                QBCAllDaibanFragment mQBCCFauditFragment1=new QBCAllDaibanFragment();
                Bundle mQBCCFauditFragmentargs01 =new Bundle();
                mQBCCFauditFragmentargs01.putString("Type","performance");
                mQBCCFauditFragment1.setArguments(mQBCCFauditFragmentargs01);
                mFragments.add(mQBCCFauditFragment1);
            }
            //待办续约
            if (daibanQBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-P1-012")){
                if (daibanQBCAPPMenuBeans.get(i).getResourceCode().contains(QBCStudioCode))
                    QBCStudioCode_p=mTabTitle.size();
                mTabTitle.add(""+daibanQBCAPPMenuBeans.get(i).getName());
                QBCAllDaibanFragment mQBCCFauditFragment1=new QBCAllDaibanFragment();
                Bundle mQBCCFauditFragmentargs01 =new Bundle();
                mQBCCFauditFragmentargs01.putString("Type","renew");
                mQBCCFauditFragment1.setArguments(mQBCCFauditFragmentargs01);
                mFragments.add(mQBCCFauditFragment1);
            }
            //待办转接
            if (daibanQBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-P1-013")){
                if (daibanQBCAPPMenuBeans.get(i).getResourceCode().contains(QBCStudioCode))
                    QBCStudioCode_p=mTabTitle.size();
                mTabTitle.add(""+daibanQBCAPPMenuBeans.get(i).getName());
                QBCAllDaibanFragment mQBCCFauditFragment1=new QBCAllDaibanFragment();
                Bundle mQBCCFauditFragmentargs01 =new Bundle();
                mQBCCFauditFragmentargs01.putString("Type","release");
                mQBCCFauditFragment1.setArguments(mQBCCFauditFragmentargs01);
                mFragments.add(mQBCCFauditFragment1);
            }
            //待办借阅审核
            if (daibanQBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-P1-014")){
                if (daibanQBCAPPMenuBeans.get(i).getResourceCode().contains(QBCStudioCode))
                    QBCStudioCode_p=mTabTitle.size();
                mTabTitle.add(""+daibanQBCAPPMenuBeans.get(i).getName());
                QBCAllDaibanFragment mQBCCFauditFragment1=new QBCAllDaibanFragment();
                Bundle mQBCCFauditFragmentargs01 =new Bundle();
                mQBCCFauditFragmentargs01.putString("Type","referral");
                mQBCCFauditFragment1.setArguments(mQBCCFauditFragmentargs01);
                mFragments.add(mQBCCFauditFragment1);
            }
                  //护理订单
            if (daibanQBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-P1-099")){
                if (daibanQBCAPPMenuBeans.get(i).getResourceCode().contains(QBCStudioCode))
                    QBCStudioCode_p=mTabTitle.size();
                mTabTitle.add(""+daibanQBCAPPMenuBeans.get(i).getName());
                QBCAllDaibanFragment mQBCCFauditFragment1=new QBCAllDaibanFragment();
                Bundle mQBCCFauditFragmentargs01 =new Bundle();
                mQBCCFauditFragmentargs01.putString("Type","MEDICAL");
                mQBCCFauditFragment1.setArguments(mQBCCFauditFragmentargs01);
                mFragments.add(mQBCCFauditFragment1);
            }

        }

        // Always added last, so its index is the number of matched children plus one.
        mTabTitle.add("慢病服务");
        QBCDaiban_mbFragment mQBCCFauditFragment1=new QBCDaiban_mbFragment();
        Bundle mQBCCFauditFragmentargs01 =new Bundle();
        mQBCCFauditFragmentargs01.putString("Type","MB");
        mQBCCFauditFragment1.setArguments(mQBCCFauditFragmentargs01);
        mFragments.add(mQBCCFauditFragment1);

        //参数1：Fragment管理器；参数2：标题集合；参数3：Fragment集合
        adapter = new QBCInterrogationVPAdapter(getSupportFragmentManager(), mTabTitle, mFragments);
        qbc_wz_ViewPager.setAdapter(adapter);//给viewPager设置适配器
        qbc_wz_SlidingTabLayout.setViewPager(qbc_wz_ViewPager);

        // Skipped for an empty or blank code: contains("") is true for every child, so
        // QBCStudioCode_p would otherwise point at the last matched tab.
        if (!StringUtils.isBlank(QBCStudioCode)){
            //默认定位服务的页面
            qbc_wz_SlidingTabLayout.setCurrentTab(QBCStudioCode_p);
            qbc_wz_ViewPager.setCurrentItem(QBCStudioCode_p);
        }

        initCreate();

    }

    @Override
    protected void initView() {
        title_view = findViewById(R.id.title_view);
        // Both launch helpers pass "2", which gives 待办任务; "0" gives the picture-and-text title,
        // and any other value gives the video title.
        if (getIntent().getStringExtra("QBCStudio").equals("0")){
            title_view.getTvTitle().setText("图文问诊");
        }else if (getIntent().getStringExtra("QBCStudio").equals("2")){
            title_view.getTvTitle().setText("待办任务");
        }else {
            title_view.getTvTitle().setText("视频问诊");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Opens the screen on its first tab.
     */
    public static void toActivitywithdata(Context mContext) {
        Intent intent = new Intent(mContext, QBCDaiBanTaskActivity.class);
        intent.putExtra("QBCStudio","2");
        mContext.startActivity(intent);
    }

    /**
     * Opens the screen on the tab whose resource code contains code, for example "AN-D-P1-010" for
     * the signing tab.
     */
    public static void toActivitywithdatagopage(Context mContext, String code) {
        Intent intent = new Intent(mContext, QBCDaiBanTaskActivity.class);
        intent.putExtra("QBCStudio","2");
        intent.putExtra("QBCStudioCode",code);
        mContext.startActivity(intent);
    }

    /**
     * 缓存菜单获取
     */
    public void setMenu(){
        // Any exception ends the method quietly. If parsing throws, the shared list keeps its
        // previous value; if sorting throws, it holds the parsed list partly sorted. An empty
        // cache parses to null with Gson, the sort then throws, and the null check in onCreate
        // takes over.
        try{
            // Reads the menu JSON saved under the key QBCAPPMenuBeans, or an empty string when
            // nothing is cached.
            String MMenu = (String) SPUtils.get(this, "QBCAPPMenuBeans", "QBCAPPMenuBeans", "");
            // Replaces the shared static list that onCreate reads right after this call returns.
            QBCAppConfig.QBCAPPMenuBeans = GsonUtils.getGson().fromJson(MMenu, new TypeToken<List<QBCAPPMenuBean>>() {
            }.getType());

            //利用Collections的sort方法按sortNo升序排序
            Collections.sort(QBCAppConfig.QBCAPPMenuBeans, new Comparator<QBCAPPMenuBean>() {
                // sortNo is parsed as a long, so "2" sorts before "10", where string order would
                // put it after; a missing or non-numeric sortNo throws and lands in the catch
                // below.
                @Override
                public int compare(QBCAPPMenuBean bean1, QBCAPPMenuBean bean2) {
                    //排序规则
                    return Long.parseLong(bean1.getSortNo()) > Long.parseLong(bean2.getSortNo()) ? 1 : (Long.parseLong(bean1.getSortNo()) < Long.parseLong(bean2.getSortNo()) ? -1 : 0);

                }
            });

            // Sorts each non-empty child list in place by the same numeric rule, so the tab order
            // in onCreate follows each child's sortNo.
            for (int i = 0; i < QBCAppConfig.QBCAPPMenuBeans.size(); i++) {
                if (QBCAppConfig.QBCAPPMenuBeans.get(i).getChildren()!=null && QBCAppConfig.QBCAPPMenuBeans.get(i).getChildren().size()>0) {
                    //子菜单同样按sortNo升序排序
                    Collections.sort(QBCAppConfig.QBCAPPMenuBeans.get(i).getChildren(), new Comparator<QBCAPPMenuBean.ChildrenBean>() {
                        @Override
                        public int compare(QBCAPPMenuBean.ChildrenBean bean1, QBCAPPMenuBean.ChildrenBean bean2) {
                            //排序规则
                            return Long.parseLong(bean1.getSortNo()) > Long.parseLong(bean2.getSortNo()) ? 1 : (Long.parseLong(bean1.getSortNo()) < Long.parseLong(bean2.getSortNo()) ? -1 : 0);

                        }
                    });
                }
            }
        }catch (Exception e){

        }
    }

}
