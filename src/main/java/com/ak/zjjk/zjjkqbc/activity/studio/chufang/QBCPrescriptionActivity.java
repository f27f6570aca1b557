/*
 * Builds the prescription screen as four fragment pages under a sliding tab bar. Each fragment
 * gets its status through the "type" argument and loads its own list. The parallel TITLES and
 * STATUSES arrays fix the tab order and labels. The optional "type" extra is mapped to an index
 * into STATUSES to choose the opening tab, and init and initListener do nothing here.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.chufang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCInterrogationVPAdapter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Prescription flow of the logged-in doctor, one tab per status: in process (statuses 1 and 4 are
 * both queried as "1"), transferred (5), stopped (6) and failed review (7). A status passed in
 * selects its tab.
 */
public class QBCPrescriptionActivity extends QBCCommonAppCompatActivity {
    SlidingTabLayout qbc_cf_SlidingTabLayout;
    ViewPager qbc_cf_ViewPager;
    QBCInterrogationVPAdapter adapter;

    /**
     * TITLES[i] labels the tab that lists status STATUSES[i]. The loop runs over STATUSES.length,
     * so TITLES must be at least as long, and the two arrays must stay in step when tabs are added
     * or reordered.
     */
    private static final String[] TITLES = {"处理中", "已转方", "已停诊", "审核失败"};
    private static final String[] STATUSES = {"1", "5", "6", "7"};

    /**
     * Without the extra, the pager stays on its first tab.
     */
    public static void toActivityQBCPrescriptionActivity(@NonNull Context context, @NonNull Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    /**
     * @param type the prescription status whose tab opens first
     */
    public static void toActivityQBCPrescriptionActivity(@NonNull Context context, @NonNull Class<?> cls, String type) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_prescription);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        qbc_cf_SlidingTabLayout = (SlidingTabLayout) findViewById(R.id.qbc_cf_SlidingTabLayout);
        qbc_cf_ViewPager = (ViewPager) findViewById(R.id.qbc_cf_ViewPager);
    }

    @Override
    protected void initData() {
        List<String> mTabTitle = new ArrayList<>();
        List<Fragment> mFragments = new ArrayList<>();
        for (int i = 0; i < STATUSES.length; i++) {
            mTabTitle.add(TITLES[i]);
            QBCPrescriptionFragment fragment = new QBCPrescriptionFragment();
            Bundle args = new Bundle();
            args.putString("type", STATUSES[i]);
            fragment.setArguments(args);
            mFragments.add(fragment);
        }
        adapter = new QBCInterrogationVPAdapter(getSupportFragmentManager(), mTabTitle, mFragments);
        qbc_cf_ViewPager.setAdapter(adapter);
        // The tab bar takes its tabs from the pager's adapter, so this call must come after
        // setAdapter.
        qbc_cf_SlidingTabLayout.setViewPager(qbc_cf_ViewPager);

        if (getIntent().hasExtra("type")) {
            String type = getIntent().getStringExtra("type");
            // Status 4 (in process) is listed with status 1.
            if ("4".equals(type)) {
                type = "1";
            }
            // Example: "6" matches index 2 and opens the stopped tab, while "4" becomes "1" and
            // opens index 0. A value found at no index, or null, selects nothing and the first tab
            // stays current.
            for (int i = 0; i < STATUSES.length; i++) {
                if (STATUSES[i].equals(type)) {
                    qbc_cf_SlidingTabLayout.setCurrentTab(i);
                }
            }
        }
    }

    @Override
    protected void initListener() {

    }
}
