/*
 * Shows prescription detail pages in a tabbed pager, with one tab for each id passed in the
 * launching intent. The static starter stores an ArrayList of ids under the "DATA" extra. onCreate
 * binds the tab strip and the pager. initData then reads the list, builds one fragment and one
 * title per id, and links the pager to the tab strip.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCKuaisukaifangVPAdapter;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class QBCDianzichufangListActivity extends QBCCommonAppCompatActivity {
    SlidingTabLayout qbc_SlidingTabLayout;
    ViewPager qbc_ViewPager;
    QBCKuaisukaifangVPAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_dianzibingli_list);
        qbc_SlidingTabLayout = findViewById(R.id.qbc_SlidingTabLayout);
        qbc_ViewPager = findViewById(R.id.qbc_ViewPager);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {

    }

    /**
     * The views have to be bound before this runs, because it sets the pager's adapter and links
     * the tab strip to the pager.
     */
    @Override
    protected void initData() {
        // Without the extra no adapter is set, so the pager stays empty and shows no tabs.
        if (!getIntent().hasExtra("DATA")) {
            return;
        }
        List<String> stringList = getIntent().getStringArrayListExtra("DATA");

        List<String> mTabTitle = new ArrayList<>();     //设置标签的集合
        List<Fragment> mFragments = new ArrayList<>();   //fragment的集合
        // Numerals used for the first ten tab titles only.
        String[] str10 = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
        //设置页面集合
        for (int i = 0; i < stringList.size(); i++) {
            QBCPrescriptionDetailsFragment qbcPrescriptionDetailsFragment = new QBCPrescriptionDetailsFragment();
            Bundle bundle = new Bundle();
            // The same id is passed as both ID and prescribeGroupNo, and TYPE is always "0" for
            // every page.
            bundle.putString("TYPE", "0");
            bundle.putString("ID", stringList.get(i));
            bundle.putString("prescribeGroupNo", stringList.get(i));
            qbcPrescriptionDetailsFragment.setArguments(bundle);
            // Indices 0 to 9 use the numeral table, so i = 2 gives 处方三. From index 10 the title
            // uses digits, so i = 10 gives 处方11, which keeps the one-based count.
            if (i < 10) {
                mTabTitle.add("处方" + str10[i]);
            } else {
                mTabTitle.add("处方" + (i + 1));
            }
            mFragments.add(qbcPrescriptionDetailsFragment);
        }
        // Each loop step adds one title and one fragment, so the two lists stay aligned by index.
        adapter = new QBCKuaisukaifangVPAdapter(getSupportFragmentManager(), mTabTitle, mFragments);
        qbc_ViewPager.setAdapter(adapter);
        // This is called after setAdapter because the tab strip builds its tabs from the pager's
        // adapter.
        qbc_SlidingTabLayout.setViewPager(qbc_ViewPager);
    }

    @Override
    protected void initListener() {
    }

    /**
     * cls picks the activity to start, and the list is put under "DATA", the key initData reads.
     */
    public static void toActivityQBCDianzichufangListActivity(@NonNull Context context, @NonNull Class<?> cls, ArrayList<String> stringList) {
        Intent intent = new Intent(context, cls);
        intent.putStringArrayListExtra("DATA", stringList);
        context.startActivity(intent);
    }
}
