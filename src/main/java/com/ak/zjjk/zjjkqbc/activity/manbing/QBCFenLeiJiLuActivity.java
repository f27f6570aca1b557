/*
 * Screen that sets a record-list layout and then hands setup to the base class's initCreate. Among
 * its hooks, initView finds the RecyclerView, and initData creates a row adapter with no data and
 * a vertical linear layout.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;

public class QBCFenLeiJiLuActivity extends QBCCommonAppCompatActivity {

    RecyclerView qbc_jilu_recycleview;
    QBCFenLeiJiLuAdapter qbcFenLeiAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_mbfen_lei_jilu_activity);
        initCreate();
    }


    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        qbc_jilu_recycleview=(RecyclerView)findViewById(R.id.qbc_jilu_recycleview);
    }

    @Override
    protected void initData() {
        // Null data gives the adapter an empty list.
        qbcFenLeiAdapter=new QBCFenLeiJiLuAdapter(null);
        qbc_jilu_recycleview.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initListener() {

    }
}
