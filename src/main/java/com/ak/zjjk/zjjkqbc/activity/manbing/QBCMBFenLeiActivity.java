/*
 * Shows a screen whose recycler view lays out QBCFenLeiAdapter items in a grid. The adapter is
 * given no starting data, and no listeners are set.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;

public class QBCMBFenLeiActivity extends QBCCommonAppCompatActivity {

    RecyclerView qbc_rqfl_recycleview;
    QBCFenLeiAdapter qbcFenLeiAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_mbfen_lei_activity);
        this.initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        // Only the view is looked up here; the layout manager and adapter are attached later, in
        // initData.
        qbc_rqfl_recycleview = findViewById(R.id.qbc_rqfl_recycleview);

    }

    @Override
    protected void initData() {
        // The adapter is built here and attached to the recycler view.
        qbcFenLeiAdapter = new QBCFenLeiAdapter(null);
        // Four columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        // This uses the field set in initView, so initView has to run before initData or this call
        // fails on a null field.
        qbc_rqfl_recycleview.setLayoutManager(gridLayoutManager);
        qbc_rqfl_recycleview.setAdapter(qbcFenLeiAdapter);
    }

    @Override
    protected void initListener() {

    }
}
