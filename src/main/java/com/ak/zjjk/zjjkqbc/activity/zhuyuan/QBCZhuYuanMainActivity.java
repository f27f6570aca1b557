/*
 * Hosts two list pages of the same QBCZhuYuanFragment class in one frame, told apart by a "type"
 * argument of "0" or "1", and switches between them with two text tabs. The chronictype extra read
 * from the launching intent goes into both fragments' arguments. Fields set in initView and
 * initData are used by initListener, which selects tab 0 at its end, so those steps must run
 * first. Switching adds a fragment on first use under the tag "zhuyuan" plus its index, then hides
 * the previous fragment and shows the new one; the tags let restored fragments be found again
 * after recreation.
 */
package com.ak.zjjk.zjjkqbc.activity.zhuyuan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;

public class QBCZhuYuanMainActivity extends QBCCommonAppCompatActivity {
    FrameLayout frameLayout;
    Fragment mFragments[];
    private FragmentManager fragmentManager;
    /**
     * Index of the fragment now shown, or -1 before any is shown; the next switch hides the
     * fragment at this index.
     */
    private int previousFragmentPosition = -1;
    TextView textView1, textView2;
    ImageView close;
    /**
     * Stays "0" when the intent carries no chronictype extra; any value the intent does carry is
     * passed through unchanged.
     */
    public String chronictype = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbczhu_yuan_main);
        initCreate();
    }

    @Override
    protected void init() {
        if (getIntent().hasExtra("chronictype"))
            chronictype = getIntent().getStringExtra("chronictype");
    }

    @Override
    protected void initView() {
        frameLayout = findViewById(R.id.qbc_zty_FrameLayout);
        fragmentManager = getSupportFragmentManager();
        textView1 = findViewById(R.id.zhuyuan_tv_1);
        textView2 = findViewById(R.id.zhuyuan_tv_2);
        close = findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Fresh fragments are built on every call, each with its own Bundle; the restore loop
        // below may swap them for instances the FragmentManager already holds.
        mFragments = new Fragment[2];
        mFragments[0] = new QBCZhuYuanFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("type", "0");
        mBundle.putString("chronictype", chronictype);
        mFragments[0].setArguments(mBundle);
        mFragments[1] = new QBCZhuYuanFragment();
        Bundle mBundle1 = new Bundle();
        mBundle1.putString("type", "1");
        mBundle1.putString("chronictype", chronictype);
        mFragments[1].setArguments(mBundle1);
        // After recreation the restored fragments are taken back, and the shown one is hidden
        // when tab 0 is selected below.
        for (int i = 0; i < mFragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("zhuyuan" + i);
            if (restored != null) {
                mFragments[i] = restored;
                if (!restored.isHidden()) {
                    previousFragmentPosition = i;
                }
            }
        }
    }

    @Override
    protected void initListener() {
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTabItemFragmentSelected(0);
                // The selected tab is drawn at 18sp bold and the other at 16sp normal; the second
                // listener mirrors this.
                textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTabItemFragmentSelected(1);
                textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        });
        // Shows tab 0 on start without touching the tab text styles, so the first look of the tabs
        // comes from the layout.
        onTabItemFragmentSelected(0);
    }


    /**
     * Shows the fragment at position (0 or 1) and hides the one shown before; picking the tab
     * already shown hides and then shows it in the same transaction, so it stays visible.
     */
    protected void onTabItemFragmentSelected(int position) {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Runs earlier committed transactions so that isAdded below is current; without it a quick
        // second tap could try to add the same fragment again under the same tag.
        fragmentManager.executePendingTransactions();
        if (!mFragments[position].isAdded()) {
            ft.add(R.id.qbc_zty_FrameLayout, mFragments[position], "zhuyuan" + position);
        }
        if (previousFragmentPosition != -1) {
            ft.hide(mFragments[previousFragmentPosition]);
        }
        previousFragmentPosition = position;
        ft.show(mFragments[position]);
        // commit is asynchronous, so the switch takes effect later on the main thread, not when
        // this method returns.
        ft.commit();
    }

    /**
     * 功能描述:启动指定页面并传入 chronictype
     */
    public static void toActivityQBCZhuYuanMainActivity(@NonNull Context context, @NonNull Class<?> cls, String chronictype) {
        // Starts cls, which need not be this activity, with chronictype under the same key that
        // init reads back.
        Intent intent = new Intent(context, cls);
        intent.putExtra("chronictype", chronictype);
        context.startActivity(intent);
    }

}
