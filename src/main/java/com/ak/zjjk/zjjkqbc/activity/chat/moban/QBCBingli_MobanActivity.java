/*
 * Shows a single-page screen that hosts one template fragment inside a view pager. The "type"
 * string comes in through the launching intent (toActivitywithData puts it there) and is handed to
 * the fragment as an argument. The screen closes itself when a QBCEvent.FuyongBL event arrives on
 * the main thread.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.moban;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCInterrogationVPAdapter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QBCBingli_MobanActivity extends QBCCommonAppCompatActivity {
    List<Fragment> mFragments;
    AutoRelativeLayout nodataly;
    SlidingTabLayout mobanSlidingTabLayout;
    ViewPager mobanViewPager;
    /**
     * Defaults to "0" when the intent carries no "type" extra; it is then passed unchanged to the
     * fragment.
     */
    String type = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcbingli_moban);
        // Read before initCreate is called, so type is already set whatever initCreate goes on to
        // run.
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        initCreate();

    }

    @Override
    protected void init() {


    }


    @Override
    protected void initView() {
        nodataly = (AutoRelativeLayout) findViewById(R.id.nodataly);
        mobanSlidingTabLayout = (SlidingTabLayout) findViewById(R.id.qbc_moban_SlidingTabLayout);
        mobanViewPager = (ViewPager) findViewById(R.id.qbc_moban_ViewPager);

    }

    @Override
    protected void initData() {
        // Starts in the empty state. If anything below throws before the visibility swap, the
        // catch leaves the empty layout showing.
        mobanSlidingTabLayout.setVisibility(View.GONE);
        nodataly.setVisibility(View.VISIBLE);
        try {
            List<String> mTabTitle = new ArrayList<>();
            mFragments = new ArrayList<>();

            QBCMoban_BingliFragment mf2 = new QBCMoban_BingliFragment();
            Bundle args1 = new Bundle();
            args1.putString("type", type);
            mf2.setArguments(args1);
            mTabTitle.add("病历");
            mFragments.add(mf2);

            // With just one page, the tab strip stays hidden even after the empty layout is
            // removed.
            nodataly.setVisibility(View.GONE);
            mobanSlidingTabLayout.setVisibility(View.GONE);

            QBCInterrogationVPAdapter adapter = new QBCInterrogationVPAdapter(getSupportFragmentManager(), mTabTitle, mFragments);
            mobanViewPager.setAdapter(adapter);
            mobanSlidingTabLayout.setViewPager(mobanViewPager);
        } catch (Exception e) {
        }

    }

    @Override
    protected void initListener() {

    }


    /**
     * listBean becomes the "type" extra read in onCreate; it is not parsed here.
     */
    public static void toActivitywithData(Context mContext, String listBean) {
        Intent mIntent = new Intent(mContext, QBCBingli_MobanActivity.class);
        mIntent.putExtra("type", listBean);
        mContext.startActivity(mIntent);
    }

    /**
     * Finishes this screen whenever a FuyongBL event is posted, and does nothing with the event's
     * contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendIMMSG(QBCEvent.FuyongBL event) {
        finish();
    }
}
