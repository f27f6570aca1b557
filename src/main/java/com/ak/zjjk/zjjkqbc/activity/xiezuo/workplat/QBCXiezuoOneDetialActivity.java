/*
 * Shows the collaboration project detail fragment inside a frame container, passing along the id
 * the activity was launched with. init reads the id from the intent, and initData puts it into the
 * fragment's arguments. initListener then adds and shows the fragment in one transaction. When the
 * system restores the activity, the detail fragment already in the container is kept rather than
 * replaced.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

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
 * 协作项目 详情
 */
public class QBCXiezuoOneDetialActivity extends QBCCommonAppCompatActivity {

    FrameLayout frameLayout;
    private FragmentManager fragmentManager;
    /**
     * Starts at -1 so the first call to onTabItemFragmentSelected has nothing to hide.
     */
    private int previousFragmentPosition = -1;
    Fragment[] mFragments;
    /**
     * Empty unless the intent carries an id extra.
     */
    String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcmen_xiezuo_onemain);
        initCreate();
    }

    @Override
    protected void init() {
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
    }

    @Override
    protected void initView() {
        frameLayout = this.findViewById(R.id.qbc_zty_FrameLayout);
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void initData() {
        mFragments = new Fragment[1];
        // On recreation the fragment manager has already put the old detail fragment back.
        // Adopting it avoids a second copy in the container, and it still has the arguments it was
        // first given.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.qbc_zty_FrameLayout);
        if (restored instanceof QBCXiezuo_detial_xiezuoxiangqing_Fragment) {
            mFragments[0] = restored;
            return;
        }
        mFragments[0] = new QBCXiezuo_detial_xiezuoxiangqing_Fragment();
        Bundle mBundle1 = new Bundle();
        mBundle1.putString("id", id);
        mFragments[0].setArguments(mBundle1);
    }

    @Override
    protected void initListener() {
        // Relies on initData having filled mFragments; 0 is the only valid position.
        onTabItemFragmentSelected(0);
    }

    protected void onTabItemFragmentSelected(int position) {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        // 开启Fragment事务
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Runs pending transactions first so isAdded sees fragments committed earlier.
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
     * Callers choose the target class; the id travels as the "id" extra, which init reads.
     */
    public static void toActivityQBCXiezuoOneDetialActivity(@NonNull Context context, @NonNull Class<?> clx, String getId) {
        Intent intent = new Intent(context, clx);
        intent.putExtra("id", getId);
        context.startActivity(intent);
    }

}
