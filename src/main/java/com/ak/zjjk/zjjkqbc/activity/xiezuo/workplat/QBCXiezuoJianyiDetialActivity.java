/*
 * Hosts one read-only collaboration-advice fragment in a frame container and hands it the id the
 * activity was started with. The id goes from the launching intent into init, then into the
 * fragment's arguments in initData. initListener then shows that fragment through a fragment
 * transaction. After the activity is recreated, it reuses the fragment the framework restored
 * instead of building a second one.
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

public class QBCXiezuoJianyiDetialActivity extends QBCCommonAppCompatActivity {

    FrameLayout frameLayout;
    private FragmentManager fragmentManager;
    /**
     * -1 means nothing has been shown yet, so the first selection hides nothing.
     */
    private int previousFragmentPosition = -1;
    Fragment[] mFragments;
    /**
     * Stays empty when the intent has no id extra; if the extra is present but holds null, it
     * becomes null.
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
        // After a configuration change the manager has already re-added the old fragment, and that
        // fragment's saved arguments still hold the id. Reusing it keeps a duplicate from stacking
        // in the same container.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.qbc_zty_FrameLayout);
        if (restored instanceof QBCXiezuo_detial_xiezuojianyi_chakan_Fragment) {
            mFragments[0] = restored;
            return;
        }
        mFragments[0] = new QBCXiezuo_detial_xiezuojianyi_chakan_Fragment();
        Bundle mBundle1 = new Bundle();
        mBundle1.putString("id", id);
        mFragments[0].setArguments(mBundle1);
    }

    @Override
    protected void initListener() {
        // Needs mFragments filled by initData first; index 0 is the only slot, and any other
        // position would go out of bounds.
        onTabItemFragmentSelected(0);
    }

    protected void onTabItemFragmentSelected(int position) {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        // 开启Fragment事务
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Flushes earlier commits so isAdded reflects them and the same fragment is not added
        // twice.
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
     * Starts clx, which need not be this class, with getId stored under the "id" key that init
     * reads back.
     */
    public static void toActivityQBCXiezuoJianyiDetialActivity(@NonNull Context context, @NonNull Class<?> clx, String getId) {
        Intent intent = new Intent(context, clx);
        intent.putExtra("id", getId);
        context.startActivity(intent);
    }

}
