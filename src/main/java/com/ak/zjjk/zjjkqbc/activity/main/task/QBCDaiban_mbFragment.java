/*
 * Shows a five-category to-do screen: a horizontal RecyclerView of title items drives a ViewPager
 * that cannot be swiped, and the same pager is also bound to a SlidingTabLayout. init builds the
 * five titles, one QBCAllDaibanFragment per title with a scene code as its "Type" argument, and a
 * tap handler that moves the single selected flag and switches the page. initData asks
 * QBCMain_Presenter.tdallpowcount for the counts of the same five scene codes and writes them onto
 * the title items by fixed position. Title order, fragment order and scene codes must therefore
 * stay aligned index by index.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMain_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.QBCTodocountmbBean;
import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCInterrogationVPAdapter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCViewPagerNoScroll;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class QBCDaiban_mbFragment extends QBCCommonFragment {

    /**
     * Views found in onCreateView; they stay null until that runs, so init and initData depend on
     * it having run first.
     */
    SlidingTabLayout qbc_wz_SlidingTabLayout;
    QBCViewPagerNoScroll qbc_wz_ViewPager;
    RecyclerView RecyclerView_t;
    /**
     * Adapter for the horizontal title row; its data list holds the selected flag and the count
     * for each category, and initData writes counts into it by position.
     */
    QBCDaiban_TAdapter tAdapter;

    /**
     * Sets an empty Bundle; nothing in this class reads arguments back.
     */
    public static QBCDaiban_mbFragment newInstance() {
        QBCDaiban_mbFragment fragment = new QBCDaiban_mbFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_mb_daiban, container, false);

        qbc_wz_SlidingTabLayout = view.findViewById(R.id.qbc_wz_SlidingTabLayout);
        qbc_wz_ViewPager = view.findViewById(R.id.qbc_wz_ViewPager);
        RecyclerView_t = view.findViewById(R.id.RecyclerView_t);

        // The three views are assigned above before initCreate is called, so any setup it triggers
        // can use them.
        initCreate();
        return view;
    }

    /**
     * Pager adapter built in init over the titles and child fragments.
     */
    QBCInterrogationVPAdapter adapter;

    @Override
    protected void initView() {

    }

    @Override
    protected void init() {
        List<Fragment> mFragments;
        List<String> mTabTitle;

        mFragments = new ArrayList<>();
        mTabTitle = new ArrayList<>();
        mTabTitle.add("健康随访");
        mTabTitle.add("慢病分级");
        mTabTitle.add("风险评估");
        mTabTitle.add("健康方案");
        mTabTitle.add("管理评估");
        // One title item per tab title; only index 0 starts selected, matching the pager's first
        // page.
        List<QBCDaibantBean> datas=new ArrayList<>();
        for (int i = 0; i <mTabTitle.size() ; i++) {
            QBCDaibantBean qbcDaibantBean=new QBCDaibantBean();
            qbcDaibantBean.setServiceName(mTabTitle.get(i));
            if (i==0)
            {
                qbcDaibantBean.setaBoolean(true);
            }
            datas.add(qbcDaibantBean);
        }
        tAdapter=new QBCDaiban_TAdapter(datas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Horizontal layout makes the title items a scrolling row instead of a vertical list.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView_t.setLayoutManager(linearLayoutManager);
        RecyclerView_t.setAdapter(tAdapter);

        // Each index gets its own QBCAllDaibanFragment whose "Type" argument is the scene code for
        // that position, e.g. i = 2 gets "ChronicRiskAssess"; the same codes, in the same order,
        // are sent to the server in initData.
        for (int i = 0; i < mTabTitle.size(); i++) {
            if (i == 0) {
                QBCAllDaibanFragment fragment=new QBCAllDaibanFragment();
                Bundle bundle =new Bundle();
                bundle.putString("Type","ChronicFollowUp");
                fragment.setArguments(bundle);
                mFragments.add(fragment);
            }
            if (i == 1) {
                QBCAllDaibanFragment fragment=new QBCAllDaibanFragment();
                Bundle bundle =new Bundle();
                bundle.putString("Type","ChronicGrade");
                fragment.setArguments(bundle);
                mFragments.add(fragment);
            }
            if (i == 2) {
                QBCAllDaibanFragment fragment=new QBCAllDaibanFragment();
                Bundle bundle =new Bundle();
                bundle.putString("Type","ChronicRiskAssess");
                fragment.setArguments(bundle);
                mFragments.add(fragment);
            }
            if (i == 3) {
                QBCAllDaibanFragment fragment=new QBCAllDaibanFragment();
                Bundle bundle =new Bundle();
                bundle.putString("Type","ChronicScheme");
                fragment.setArguments(bundle);
                mFragments.add(fragment);
            }
            if (i == 4) {
                QBCAllDaibanFragment fragment=new QBCAllDaibanFragment();
                Bundle bundle =new Bundle();
                bundle.putString("Type","ChronicManageAssess");
                fragment.setArguments(bundle);
                mFragments.add(fragment);
            }
        }
        // Child fragment manager, because the pages are nested inside this fragment.
        adapter = new QBCInterrogationVPAdapter(getChildFragmentManager(), mTabTitle, mFragments);
        qbc_wz_ViewPager.setAdapter(adapter);
        qbc_wz_SlidingTabLayout.setViewPager(qbc_wz_ViewPager);
        tAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Clears every flag first so exactly one item is selected: tapping index 3 leaves
                // only item 3 true.
                for (int j = 0; j < tAdapter.getData().size(); j++) {
                    tAdapter.getData().get(j).setaBoolean(false);
                }
                tAdapter.getData().get(i).setaBoolean(true);
                tAdapter.notifyDataSetChanged();
                // Page index equals item index, so the tapped title and the shown page match only
                // while both lists keep the same order.
                qbc_wz_ViewPager.setCurrentItem(i);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initData() {
        // Scene codes in the same order as the title items, so each code's count belongs at that
        // position.
        List<String> sences=new ArrayList<>();
        sences.add("ChronicFollowUp");//慢病随访
        sences.add("ChronicGrade");//慢病分级;
        sences.add("ChronicRiskAssess");//风险评估;
        sences.add("ChronicScheme");//健康方案;
        sences.add("ChronicManageAssess");//管理评估;
        // The dialog is dismissed in both the error and the result callback.
        showProgressDialog();

        QBCMain_Presenter mQBCMain_Presenter =new QBCMain_Presenter(getActivity());
        mQBCMain_Presenter.tdallpowcount(sences, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String json = o.toString();
                // The result's toString is parsed as a JSON array of scene and count pairs.
                List<QBCTodocountmbBean> mQBCTodocountBeans= GsonUtils.getGson().fromJson(json, new TypeToken<List<QBCTodocountmbBean>>(){}.getType());
                if (tAdapter!=null&&tAdapter.getData()!=null)
                {
                    // Resets all five counts to "0" first, so a scene missing from the response
                    // shows zero instead of a stale count.
                    tAdapter.getData().get(0).setCount("0");
                    tAdapter.getData().get(1).setCount("0");
                    tAdapter.getData().get(2).setCount("0");
                    tAdapter.getData().get(3).setCount("0");
                    tAdapter.getData().get(4).setCount("0");
                    if (mQBCTodocountBeans!=null)
                    {
                        // Each returned entry is matched by scene code to a fixed position; e.g. a
                        // reply holding only {scene "ChronicGrade", count "4"} sets item 1 to "4"
                        // and leaves the others "0". If a scene appears twice, the later entry
                        // wins.
                        for (int j = 0; j <mQBCTodocountBeans.size() ; j++) {
                            if (mQBCTodocountBeans.get(j).getScene().equals("ChronicFollowUp"))
                            {
                                tAdapter.getData().get(0).setCount(mQBCTodocountBeans.get(j).getCount());
                            }
                            if (mQBCTodocountBeans.get(j).getScene().equals("ChronicGrade"))
                            {
                                tAdapter.getData().get(1).setCount(mQBCTodocountBeans.get(j).getCount());
                            }
                            if (mQBCTodocountBeans.get(j).getScene().equals("ChronicRiskAssess"))
                            {
                                tAdapter.getData().get(2).setCount(mQBCTodocountBeans.get(j).getCount());
                            }
                            if (mQBCTodocountBeans.get(j).getScene().equals("ChronicScheme"))
                            {
                                tAdapter.getData().get(3).setCount(mQBCTodocountBeans.get(j).getCount());
                            }
                            if (mQBCTodocountBeans.get(j).getScene().equals("ChronicManageAssess"))
                            {
                                tAdapter.getData().get(4).setCount(mQBCTodocountBeans.get(j).getCount());
                            }
                        }
                    }

                    // One refresh after all counts are written redraws the whole row.
                    tAdapter.notifyDataSetChanged();
                }
            }
        });

    }
    @Override
    public void onResume() {
        super.onResume();
        // counts are loaded on first show; reload only on later resumes
        if (isfirst) {
            isfirst = false;
            return;
        }
        initData();
    }
    /**
     * Starts true and is cleared by the first onResume, so only that first resume skips the
     * reload.
     */
    boolean isfirst=true;
}
