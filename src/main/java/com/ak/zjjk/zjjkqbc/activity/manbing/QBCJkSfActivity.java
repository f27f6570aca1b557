/*
 * Shows a screen with one vertical list backed by QBCMbSfAdapter. The list starts with no rows,
 * and no data loading, listeners or extra init work are set up here.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;

public class QBCJkSfActivity extends QBCCommonAppCompatActivity {

    RecyclerView recyclerView;
    QBCMbSfAdapter qbcMbSfAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up the recycler view, or findViewById finds
        // nothing.
        setContentView(R.layout.activity_qbcjk_sf);
        this.initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recycleview_mbsf);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbcMbSfAdapter = new QBCMbSfAdapter(null);
        recyclerView.setAdapter(qbcMbSfAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
