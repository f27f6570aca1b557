/*
 * Shows one or more electronic medical records as swipeable tabs. The launching intent carries a
 * list of ids under "DATA". initData builds one QBCXzDzblFragment per id, with TYPE "0" and that
 * id, gives each a title, and hands both lists to a pager adapter that drives the sliding tab
 * layout. toADZBLActivity builds that intent.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCKuaisukaifangVPAdapter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class QBCXzDzBlActivity extends QBCCommonAppCompatActivity {
    SlidingTabLayout qbc_SlidingTabLayout;
    ViewPager qbc_ViewPager;
    QBCKuaisukaifangVPAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_xz_dzblt);
        // The pager and tab layout are found before initCreate, so initData can attach the adapter
        // to them.
        qbc_SlidingTabLayout = (SlidingTabLayout) findViewById(R.id.qbc_SlidingTabLayout);
        qbc_ViewPager = (ViewPager) findViewById(R.id.qbc_ViewPager);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Without the "DATA" extra, the pager never gets an adapter and the screen stays empty.
        if (getIntent().hasExtra("DATA")) {
            List<String> stringList = getIntent().getStringArrayListExtra("DATA");

            List<String> mTabTitle = new ArrayList<>();                 //用来存放tab标题
            List<Fragment> mFragments = new ArrayList<>();

            // Supplies the Chinese numerals for the first ten tab titles.
            String[] caidan = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
            for (int i = 0; i < stringList.size(); i++) {
                QBCXzDzblFragment fragment = new QBCXzDzblFragment();
                Bundle bundle = new Bundle();
                bundle.putString("TYPE", "0");
                bundle.putString("ID", stringList.get(i));
                fragment.setArguments(bundle);

                // Indexes 0 to 9 use the numeral array and later tabs use the 1-based number. For
                // example, three ids give 处方一, 处方二, 处方三, and index 10 gives 处方11.
                if (i < 10) {
                    mTabTitle.add("处方" + caidan[i]);
                } else {
                    mTabTitle.add("处方" + Integer.toString(i + 1));
                }
                mFragments.add(fragment);
            }

            // Titles and fragments are appended in the same pass, so position i in both lists
            // describes the same tab.
            adapter = new QBCKuaisukaifangVPAdapter(getSupportFragmentManager(), mTabTitle, mFragments);

            qbc_ViewPager.setAdapter(adapter);
            qbc_SlidingTabLayout.setViewPager(qbc_ViewPager);
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * The list goes under "DATA", which initData reads back; its order becomes the tab order.
     */
    public static void toADZBLActivity(@NonNull Context context, @NonNull Class<?> cls, ArrayList<String> strings) {
        Intent localIntent = new Intent(context, cls);
        localIntent.putStringArrayListExtra("DATA", strings);
        context.startActivity(localIntent);
    }
}
