/*
 * Hosts the prescription review screens as tabs: a ViewPager is paired with a SlidingTabLayout
 * through QBCInterrogationVPAdapter. The tab titles and fragments are built in matching order.
 * First comes a QBCCFauditFragment with Faudit "0". When QBCAppConfig.is_shengertong_zuhu is set,
 * a QBCCDaizuofeiFragment follows. Last comes a QBCCFauditFragment with Faudit "1", titled by the
 * same flag. The static starters launch the activity, optionally with a "curPage" extra that init
 * uses to select the opening tab.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.shenfang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCInterrogationVPAdapter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class QBCCFauditActivity extends QBCCommonAppCompatActivity {
    SlidingTabLayout qbc_wz_SlidingTabLayout;
    ViewPager qbc_wz_ViewPager;

    List<Fragment> mFragments = new ArrayList<>();
    QBCInterrogationVPAdapter adapter;
    /**
     * Holds the tab index as text, and init parses it with Integer.parseInt.
     */
    String curPage = "0";
    int pageType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_cfsh);
        qbc_wz_SlidingTabLayout = findViewById(R.id.qbc_wz_SlidingTabLayout);
        qbc_wz_ViewPager = findViewById(R.id.qbc_wz_ViewPager);
        //数据源
        List<String> mTabTitle = new ArrayList<>();
        // The titles follow the same order as the fragments added below. The flag adds a middle
        // title exactly when it adds the middle fragment, so both lists hold either two or three
        // entries.
        mTabTitle.add("待审核");
        if (QBCAppConfig.is_shengertong_zuhu){
            mTabTitle.add("待作废");
        }
        if (QBCAppConfig.is_shengertong_zuhu){
            mTabTitle.add("处方记录");
        }else {
            mTabTitle.add("已审核");
         }






        // Every fragment gets this value under "pageType" in its arguments.
        pageType = QBCAppConfig.QBC_Jigoujuese;
        QBCCFauditFragment qbcInterrogationFragment0 = new QBCCFauditFragment();
        Bundle args0 = new Bundle();
        args0.putString("Faudit", "0");
        args0.putInt("pageType", pageType);
        qbcInterrogationFragment0.setArguments(args0);
        mFragments.add(qbcInterrogationFragment0);


        // With the flag set, the pages are pending, to-void and record. Without it, they are
        // pending and reviewed.
        if (QBCAppConfig.is_shengertong_zuhu) {
            //该租户版本中间显示待作废列表
            QBCCDaizuofeiFragment qbcInterrogationFragment_zuofei = new QBCCDaizuofeiFragment();
            Bundle args_zuofei = new Bundle();
            args_zuofei.putString("Faudit", "0");
            args_zuofei.putInt("pageType", pageType);
            qbcInterrogationFragment_zuofei.setArguments(args0);
            mFragments.add(qbcInterrogationFragment_zuofei);
        }




        QBCCFauditFragment qbcInterrogationFragment1 = new QBCCFauditFragment();
        Bundle args1 = new Bundle();
        args1.putString("Faudit", "1");
        args1.putInt("pageType", pageType);
        qbcInterrogationFragment1.setArguments(args1);
        mFragments.add(qbcInterrogationFragment1);




        //给ViewPager设置适配器
        adapter = new QBCInterrogationVPAdapter(getSupportFragmentManager(), mTabTitle, mFragments);
        qbc_wz_ViewPager.setAdapter(adapter);
        //ViewPager关联SlidingTabLayout
        qbc_wz_SlidingTabLayout.setViewPager(qbc_wz_ViewPager);

        //绑定字段
        initCreate();
    }

    @Override
    protected void init() {
        eventBusRegister();
        // The extra must be a number string, otherwise parseInt throws NumberFormatException. Its
        // meaning depends on the flag. For example, "1" selects the to-void tab when three tabs
        // exist, but the reviewed tab when only two exist.
        if (getIntent().hasExtra("curPage")) {
            curPage = getIntent().getStringExtra("curPage");
            qbc_wz_SlidingTabLayout.setCurrentTab(Integer.parseInt(curPage));
        }
    }


    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }


    /**
     * @param context 上下文
     * @param cls     activity.class
     */
    public static void toActivityQBCCFauditActivity(@NonNull Context context, @NonNull Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    /**
     * page is stored as the "curPage" string extra that init reads.
     */
    public static void toActivityQBCCFauditActivity(@NonNull Context context, @NonNull Class<?> cls, String page) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("curPage", page);
        context.startActivity(intent);
    }

    //携带pageType跳转
    public static void toActivityQBCCFauditActivitywithType(@NonNull Context context, @NonNull Class<?> cls, int curpageType) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("pageType", curpageType);
        context.startActivity(intent);
    }

}
