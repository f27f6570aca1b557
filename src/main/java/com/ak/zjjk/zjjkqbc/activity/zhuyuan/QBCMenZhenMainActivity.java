/*
 * Hosts one QBCZhuYuanFragment in a frame layout and passes it type "2" plus the chronictype read
 * from the launching intent. init reads the extra, initView finds the container and fragment
 * manager, and initData reuses a fragment already restored into the container or creates one with
 * arguments. initListener then shows it through onTabItemFragmentSelected, which dereferences
 * mFragments and so needs initData to have run first. The static launcher writes the same
 * chronictype extra that init reads.
 */
package com.ak.zjjk.zjjkqbc.activity.zhuyuan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;

/**
 * 门诊
 */

public class QBCMenZhenMainActivity extends QBCCommonAppCompatActivity {


    /**
     * Has length 1, so 0 is the only valid position for onTabItemFragmentSelected.
     */
    Fragment[] mFragments;
    private FragmentManager fragmentManager;
    /**
     * -1 means nothing is shown yet, so the first selection has no previous fragment to hide.
     */
    private int previousFragmentPosition = -1;

    FrameLayout frameLayout;
    /**
     * Stays "0" when the intent has no extra; it is forwarded to the fragment's arguments.
     */
    public String chronictype = "0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcmen_zhen_main);
        initCreate();
    }

    @Override
    protected void init() {
        if(getIntent().hasExtra("chronictype")){
            chronictype =  getIntent().getStringExtra("chronictype");
        }
    }

    @Override
    protected void initView() {
        frameLayout = (FrameLayout) findViewById(R.id.qbc_zty_FrameLayout);
        fragmentManager = getSupportFragmentManager();
    }



    @Override
    protected void initData() {
        mFragments = new Fragment[1];
        // After recreation the fragment manager already holds the fragment in this container;
        // reusing it avoids stacking a second copy, and it keeps its original arguments.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.qbc_zty_FrameLayout);
        if (restored instanceof QBCZhuYuanFragment) {
            mFragments[0] = restored;
            return;
        }
        mFragments[0] = new QBCZhuYuanFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("type","2");
        mBundle.putString("chronictype", chronictype);
        mFragments[0].setArguments(mBundle);
    }

    @Override
    protected void initListener() {
        onTabItemFragmentSelected(0);
    }



    /**
     * Adds the fragment at position if it is not yet attached, hides the previously shown one,
     * then shows and commits. For example, the first call with 0 adds it, skips the hide because
     * the previous value is -1, and shows it.
     */
    protected void onTabItemFragmentSelected(int position) {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Flushes earlier commits so isAdded reflects them; without this, a still-pending add
        // would report false and the fragment would be added twice.
        fragmentManager.executePendingTransactions();
        if (!mFragments[position].isAdded()) {
            fragmentTransaction.add(R.id.qbc_zty_FrameLayout, mFragments[position]);
        }
        if (previousFragmentPosition != -1) {
            fragmentTransaction.hide(mFragments[previousFragmentPosition]);
        }
        previousFragmentPosition = position;
        fragmentTransaction.show(mFragments[position]);
        fragmentTransaction.commit();
    }

    /**
     * Starts whatever class is passed, not necessarily this one, and stores type under the
     * "chronictype" key.
     */
    public static void toActivityQBCMenzhenMainActivity(@NonNull Context context,
                                                   @NonNull Class<?> clazz,String type) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("chronictype",type);
        context.startActivity(intent);
    }
}
