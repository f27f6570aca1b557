/*
 * Shows one or more check or test request forms as swipeable pages, with one page for each ID in
 * the "DATA" string list extra. The "TYPE" extra, "2" or "3", picks the Chinese label used in the
 * title and in the tab names. onCreate binds the tab strip and the pager, and initView binds the
 * title bar. initData builds one details fragment per ID, names its tab, and hands both lists to
 * the pager adapter, which the tab strip then follows.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCKuaisukaifangVPAdapter;
import com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan.QBCJianCaJIanYanDetailsFragment_srm;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class QBCJianCaJIanYanListActivity extends QBCCommonAppCompatActivity {
    QBCKuaisukaifangVPAdapter adapter;
    SlidingTabLayout qbc_SlidingTabLayout;
    ViewPager qbc_ViewPager;
    QBCTitleView title_view;
    String TYPE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_jianca_list);
        qbc_SlidingTabLayout = (SlidingTabLayout) findViewById(R.id.qbc_SlidingTabLayout);
        qbc_ViewPager = (ViewPager) findViewById(R.id.qbc_ViewPager);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        title_view = (QBCTitleView) findViewById(R.id.title_view);

    }

    @Override
    protected void initData() {
        // The label starts empty, so a TYPE other than "2" or "3" gives the bare title "申请单" and
        // tabs named only by their number; with TYPE "2" the title reads "检查申请单".
        TYPE = "";
        // Without a "DATA" extra nothing below runs: the title keeps its layout text and the pager
        // gets no adapter.
        if (getIntent().hasExtra("DATA")) {
            if (getIntent().hasExtra("TYPE")) {
                if (getIntent().getStringExtra("TYPE").equals("2")) {//检查
                    TYPE = "检查";
                } else if (getIntent().getStringExtra("TYPE").equals("3")) {//检验
                    TYPE = "检验";
                }

            }
            title_view.getTvTitle().setText(TYPE + "申请单");
            List<String> stringList = getIntent().getStringArrayListExtra("DATA");
            // A missing list is treated as empty, which gives no pages and a hidden tab strip.
            if (stringList == null) {
                stringList = new ArrayList<>();
            }
            // A single form needs no tabs, so the strip is hidden while the pager still shows that
            // one page.
            if (stringList.size() <= 1) {
                qbc_SlidingTabLayout.setVisibility(View.GONE);
            }
            List<String> mTabTitle = new ArrayList<>();
            List<Fragment> mFragments = new ArrayList<>();
            String[] array = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十",};
            for (int i = 0; i < stringList.size(); i++) {

                // Each fragment receives the raw TYPE code, its own form ID and the Chinese label.
                QBCJianCaJIanYanDetailsFragment_srm fragment1 = new QBCJianCaJIanYanDetailsFragment_srm();
                Bundle bundle1 = new Bundle();
                bundle1.putString("TYPE", getIntent().getStringExtra("TYPE"));
                bundle1.putString("ID", stringList.get(i));
                bundle1.putString("TYPENAME", TYPE);
                fragment1.setArguments(bundle1);
                // The numeral table covers only the first ten pages (indexes 0 to 9); after that
                // the tab uses digits. For example, with TYPE "2", i = 0 gives "检查一" and i = 10
                // gives "检查11".
                if (i < 10) {
                    mTabTitle.add(TYPE + array[i]);
                } else {
                    mTabTitle.add(TYPE + (i + 1));
                }
                mFragments.add(fragment1);
            }
            // Titles and fragments are added in the same loop, so the adapter gets two lists of
            // equal length that pair up by index.
            adapter = new QBCKuaisukaifangVPAdapter(getSupportFragmentManager(), mTabTitle, mFragments);
            qbc_ViewPager.setAdapter(adapter);
            // The tab strip builds its tabs from the pager's adapter, so the adapter must be set
            // first.
            qbc_SlidingTabLayout.setViewPager(qbc_ViewPager);

        }


    }

    @Override
    protected void initListener() {

    }

    /**
     * Starts the activity class passed as cls, with the form IDs under "DATA" and the type code
     * ("2" for check, "3" for test) under "TYPE".
     */
    public static void toActivityQBCJianCaJIanYanListActivity(@NonNull Context context, @NonNull Class<?> cls, String TYPE, ArrayList<String> list) {
        Intent intent = new Intent(context, cls);
        intent.putStringArrayListExtra("DATA", list);
        intent.putExtra("TYPE", TYPE);
        context.startActivity(intent);
    }
}
